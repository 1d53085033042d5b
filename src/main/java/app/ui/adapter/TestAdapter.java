/*
 * RecyclerView adapter listing TestCategory entries in the same item_quiz layout QuizAdapter uses:
 * each row shows the category name in txtTitle, and a tap passes the category to
 * TestClickListener, which opens its detail screen and finishes the host.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.TestCategory;

import teltavo.upsc.ias.R;

public class TestAdapter extends RecyclerView.Adapter {
    public List<TestCategory> tests;
    public Context context;

    /**
     * The context has to be an Activity, because TestClickListener casts it before calling finish.
     */
    public TestAdapter(List<TestCategory> tests, Context context) {
        this.tests = tests;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz
                ,viewGroup,false);
        return new TestViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TestViewHolder vh=(TestViewHolder)holder;

        final TestCategory testItem = tests.get(i);
        vh.title.setText(testItem.name);
        // Each bind replaces the click listener, so a recycled row always acts on the category it
        // now shows.
        vh.itemView.setOnClickListener(new TestClickListener(this,testItem));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public TestViewHolder(View v) {
            super(v);

            title =  v.findViewById(R.id.txtTitle);


        }
    }
}
