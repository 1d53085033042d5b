/*
 * RecyclerView adapter for a list of NewsItem: each item_news row shows the item's title and an
 * image loaded from its image URL through the c.c.a builder chain, and tapping a row hands the
 * item to NewsClickListener. The stored context serves both as the source of the request manager
 * and as the context NewsClickListener uses to start the detail screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.m.w.c.l;

import java.util.List;

import app.model.NewsItem;

import teltavo.upsc.ias.R;

public class NewsAdapter extends RecyclerView.Adapter {
    public List<NewsItem> items;
    public Context context;

    public NewsAdapter(List<NewsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news,viewGroup,false);
        return new NewsViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewsViewHolder vh=(NewsViewHolder)holder;
        final NewsItem newsItem = items.get(i);
        vh.title.setText(newsItem.title);
        c.c.a.i_2 requestManager = c.c.a.b_2.d(context);
        String imageUrl = newsItem.image;
        // The item's image URL, the ic_pic_placeholder and ic_error drawables set on the options
        // object below, and finally the holder's ImageView passed to x(), all feed this one chain.
        c.c.a.h_2 requestBuilder = new c.c.a.h_2(requestManager.c_4, requestManager, Drawable.class, requestManager.d);
        requestBuilder.H = imageUrl;
        requestBuilder.K = true;
        c.c.a.h_2 requestBuilder2 = (c.c.a.h_2) requestBuilder.r(l.c_4, new c.c.a.m.w.c.i_2());
        c.c.a.q.e_2 options = (c.c.a.q.e_2) new c.c.a.q.e_2()
                .j( R.drawable.ic_pic_placeholder)
                .f(R.drawable.ic_error);
        requestBuilder2.b(options).x(((NewsViewHolder)holder).image);


       // A new listener is attached on every bind, so a recycled row opens the item it currently
       // shows, not the one it was first bound to.
       vh.itemView.setOnClickListener(new NewsClickListener(this,newsItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder looks up the txt_desc title and img_view image once, so binding needs no further
     * view lookups.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;


        public NewsViewHolder(View v) {
            super(v);
            title =  v.findViewById(R.id.txt_desc);

            image = v.findViewById(R.id.img_view);

        }
    }
}
