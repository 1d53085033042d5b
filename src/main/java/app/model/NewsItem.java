/*
 * Gson data holder for one news entry, each field filled from the JSON key in its annotation;
 * fullName is typed Object, so it accepts any JSON value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("full_name")
    public Object fullName;
    @SerializedName("publish_news_date")
    public String publishNewsDate;
    @SerializedName("add_date")
    public String addDate;
    @SerializedName("image")
    public String image;
}
