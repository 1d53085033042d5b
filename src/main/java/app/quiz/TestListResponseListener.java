/*
 * Volley success callback that turns the test list response into TestCategory objects with Gson
 * and shows them through a TestAdapter in the activity's recycler view, using a vertical linear
 * layout. The finally block closes the progress dialog whether the parsing succeeds or fails.
 */
package app.quiz;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.TestAdapter;
import app.model.TestCategory;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

import teltavo.upsc.ias.tests.TestFirstActivity;

import org.json.JSONArray;

public class TestListResponseListener implements Response.Listener {

    public final TestFirstActivity activity;

    @Override
    public void onResponse(Object response) {
        String response1 = ((String) response);

        try {
            // The text is parsed as a JSONArray first, so a non-array response fails before Gson is
            // used.
            JSONArray jsonArray = new JSONArray(response1);
            // TestListTypeToken supplies the generic List<TestCategory> type, which Gson cannot
            // read from a plain class at run time; its constructor body is empty.
            List<TestCategory> data = new Gson().fromJson(jsonArray.toString(), new TestListTypeToken(this).getType());
            TestAdapter adapter = new TestAdapter(data,activity);
            // false means items run top to bottom, not reversed.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL,false);
            activity.recyclerView.setLayoutManager(mLayoutManager);
            activity.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Malformed responses are ignored.
        } finally {
            // Runs after the try whether it finished or threw, so the dialog closes after the cast
            // has succeeded.
            activity.progressDialog.hideLoading();
        }
    }

    public TestListResponseListener(TestFirstActivity activity) {
        this.activity = activity;
    }
}
