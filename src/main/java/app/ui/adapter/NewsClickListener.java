/*
 * Row click handler for NewsAdapter: starts NewsDetailActivity through the adapter's context,
 * passing the bound NewsItem's title, description and image as the "title", "desc" and "img"
 * extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.model.NewsItem;

import teltavo.upsc.ias.activity.NewsDetailActivity;

public class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsItem newsItem;

    public NewsClickListener(NewsAdapter adapter, NewsItem newsItem) {
        this.adapter = adapter;
        this.newsItem = newsItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(adapter.context, NewsDetailActivity.class);
        intent.putExtra("title", newsItem.title);
        intent.putExtra("desc", newsItem.description);
        intent.putExtra("img", newsItem.image);
        // Unlike the quiz and test listeners, this one leaves the current screen open.
        adapter.context.startActivity(intent);
    }
}
