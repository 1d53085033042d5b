/*
 * Lists daily quizzes. onCreate sets up the toolbar and RecyclerView, then loadDates fetches a
 * JSON response, converts its "data" array with Gson into TestStats objects and hands them to a
 * QuizAdapter. The loading dialog is shown before the request and hidden after success, a parse
 * failure or a network error. Both the toolbar's menu actions and the back key just finish the
 * activity.
 */
package teltavo.upsc.ias.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import app.home.QuizListTypeToken;
import app.model.TestStats;
import app.ui.adapter.QuizAdapter;

import app.ui.helper.ActivityHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltavo.upsc.ias.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizFirstActivity extends AppCompatActivity  {

    /**
     * Handles the quiz dates response.
     */
    public interface QuizListHandler extends Response.Listener<JSONObject> {
    }

    public RecyclerView recyclerView;

    public ActivityHelper loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_first);

        recyclerView= (RecyclerView)findViewById(R.id.recyclerview);
        loadingDialog = new ActivityHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap arrives in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            // Returns right after queueing; the list is filled later by the response callback.
            loadDates();
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }
    public final void loadDates() throws JSONException {

        JSONObject jsonobject = new JSONObject();
        loadingDialog.show();
        // The URL is fixed, so every call requests the same resource.
        Request jsonObjectRequest = new JsonObjectRequest ( Request.Method.GET, "https://www.quizbackend.example/api/v1/daily-quiz-dates-question/0-10",  jsonobject,
                new QuizListHandler(){
                    @Override
                    public void onResponse(JSONObject datesResponse) {
                        try {


                            JSONArray datesArray = datesResponse.getJSONArray("data");

                            Gson gson = new Gson();
                            // Gson needs the generic List<TestStats> type at runtime, which
                            // erasure removes from a plain class literal; the type token's getType
                            // supplies it.
                            Type listType = new QuizListTypeToken(this).getType();
                            List<TestStats> examList = gson.fromJson(datesArray.toString(), listType);
                            QuizAdapter qAdapter = new QuizAdapter(examList,QuizFirstActivity.this);
                            // The adapter and layout manager are created for each response, so a
                            // repeated load replaces the list rather than appending to it.
                            LinearLayoutManager mLayoutManagerQuiz = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManagerQuiz);
                            recyclerView.setAdapter(qAdapter);


                        } catch (Exception ex) {
                            // Any parse or Gson failure is only printed, and the RecyclerView
                            // keeps whatever adapter it had before.
                            ex.printStackTrace();

                        } finally {
                            loadingDialog.hideLoading();
                        }
                    }



                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error","Error: " + error.getMessage());
                        loadingDialog.hideLoading();
                    }
                }){

            //getting headers for the request
            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");

                return params;
            }

        };

        RequestQueue requestQueue = a.a.b.a.a_2.j0(this);
        // Same 30-second timeout and single retry as the quiz request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));

        requestQueue.add(jsonObjectRequest);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, closes the screen and reports the event as
        // handled.
        finish();
        return true;

    }
    @Override
    public void onBackPressed() {
        finish();
    }

}
