/*
 * Gson type token that captures List<NewsItem>. Its constructor ignores the listener passed in.
 */
package app.home;

import java.util.List;

import app.model.NewsItem;

public class NewsListTypeToken extends com.google.gson.reflect.TypeToken<List<NewsItem>> {
    public NewsListTypeToken(NewsListResponseListener newsListResponseListener) {

    }
}
