/*
 * RecyclerView adapter listing TestStats entries: each item_quiz row shows only the entry's
 * addDate in txtTitle, and a tap goes to QuestionClickListener, which opens the questions for that
 * date and finishes the host screen through the stored context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.TestStats;

import teltavo.upsc.ias.R;

public class QuizAdapter extends RecyclerView.Adapter {
    public List<TestStats> quizzes;
    public Context context;

    /**
     * The context must be an Activity, because QuestionClickListener casts it to one before
     * calling finish.
     */
    public QuizAdapter(List<TestStats> quizzes, Context context) {
        this.quizzes = quizzes;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz,viewGroup,false);
        return new QuizViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        QuizViewHolder vh=(QuizViewHolder)holder;

        final TestStats quizItem = quizzes.get(i);
        vh.title.setText(quizItem.addDate);
       // Binding a fresh listener each time keeps a recycled row tied to the quiz entry it
       // currently shows.
       vh.itemView.setOnClickListener(new QuestionClickListener(this,quizItem));
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public QuizViewHolder(View v) {
            super(v);
            title =  v.findViewById(R.id.txtTitle);


        }
    }
}
