/*
 * Shows the list of test series: it sets up a toolbar with an Up button, shows the progress helper
 * and requests the list from the server. The response and error listeners both receive this
 * activity, whose recyclerView and progressDialog fields are public.
 */
package teltavo.upsc.ias.tests;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import a.a.b.a.a_2;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.quiz.TestFirstErrorListener;
import app.quiz.TestListResponseListener;
import app.ui.helper.ActivityHelper;

import teltavo.upsc.ias.R;

public class TestFirstActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ActivityHelper progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_first);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        progressDialog = new ActivityHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);                   // Setting toolbar as the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);                        // Enable the Up button
        // Only the Up arrow is shown; the default title text is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressDialog.show();
        String url = "https://quizserver.example/tests/testseries_list.php";
        StringRequest stringRequest =  new StringRequest(Request.Method.GET, url, new TestListResponseListener(this), new TestFirstErrorListener(this));
        a_2.j0(this).add(stringRequest);

    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen, unlike TestDetailActivity, which reopens this one.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish(); // close this activity and return to previous activity (if there is any)
        return true;

    }
}
