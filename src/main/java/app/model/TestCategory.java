/*
 * Gson data holder for one test in the test list; every field is a String, including the total
 * time and question count.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TestCategory {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("addedon")
    public String addedOn;
    @SerializedName("totaltime")
    public String totalTime;
    @SerializedName("total_ques")
    public String totalQuestions;
}
