package app.model;

import c.e.f.b0.b_2;

public class TestStats {

    @b_2("total_minutes")
    public Integer totalMinutes;
    @b_2("add_date")
    public String addDate;
    @b_2("total_asked_question")
    public Integer totalAskedQuestion;
}
