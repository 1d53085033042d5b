/*
 * Gson data holder for test statistics; the minute and question counts are boxed Integers, so they
 * stay null when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TestStats {

    @SerializedName("total_minutes")
    public Integer totalMinutes;
    @SerializedName("add_date")
    public String addDate;
    @SerializedName("total_asked_question")
    public Integer totalAskedQuestion;
}
