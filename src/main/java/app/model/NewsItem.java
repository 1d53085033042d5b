package app.model;

import c.e.f.b0.b_2;

public class NewsItem {

    @b_2("title")
    public String title;
    @b_2("description")
    public String description;
    @b_2("full_name")
    public Object fullName;
    @b_2("publish_news_date")
    public String publishNewsDate;
    @b_2("add_date")
    public String addDate;
    @b_2("image")
    public String image;
}
