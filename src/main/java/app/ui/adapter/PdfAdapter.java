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

public class PdfAdapter extends RecyclerView.Adapter {

    /**
     * Rows come straight from this list. It is not copied, so later changes need a notify call to
     * show.
     */
    public List<String> pdfs;

    // Provide a suitable constructor (depends on the kind of dataset)
    public PdfAdapter(Context context, List<String> pdfs) {
        // The context argument is not stored.
        this.pdfs = pdfs;
    }


    public class PdfViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView title;
        public ImageView image;

        public PdfViewHolder(View v) {
            super(v);

            // list_item_pdf must declare the same tv_book_title and imgView ids as list_item,
            // since they are looked up here.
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
                .inflate(R.layout.list_item_pdf, parent, false);
        PdfViewHolder vh = new PdfViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfViewHolder vh = (PdfViewHolder) holder;
        vh.title.setText(pdfs.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null pdfs list throws here.
        return this.pdfs.size();
    }
}
