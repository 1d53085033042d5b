package app.model;

import c.e.f.b0.b_2;

public class TestCategory {

    @b_2("id")
    public String id;
    @b_2("name")
    public String name;
    @b_2("desc")
    public String desc;
    @b_2("addedon")
    public String addedOn;
    @b_2("totaltime")
    public String totalTime;
    @b_2("total_ques")
    public String totalQuestions;
}
