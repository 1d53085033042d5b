package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import teltavo.upsc.ias.R;

public class BookListAdapter extends RecyclerView.Adapter {

    /**
     * Rows come straight from this list. It is not copied, so changes made after construction show
     * only after a notify call.
     */
    public List<String> books;

    // Provide a suitable constructor (depends on the kind of dataset)
    public BookListAdapter(Context context, List<String> books) {
        // The context argument is not stored.
        this.books = books;
    }


    public class BookViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView title;
        public ImageView image;

        public BookViewHolder(View v) {
            super(v);

            // These casts rely on list_item declaring these ids with these types. A missing id
            // yields null, and the next bind throws.
            title = (TextView) v.findViewById(R.id.tv_book_title);
            image = (ImageView) v.findViewById(R.id.imgView);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        BookViewHolder vh = new BookViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        BookViewHolder vh = (BookViewHolder) holder;
        // A null entry is passed to setText as is.
        vh.title.setText(books.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null books list throws here.
        return this.books.size();
    }
}
