/*
 * Shows a fixed list of ten coaching-note titles and opens FirstActivity for the row that is
 * tapped. The titles in names feed a BookListAdapter on a vertical RecyclerView. A
 * RecyclerItemClickListener reports taps by position, and the handler maps each position from 0 to
 * 9 to a fixed "main" key and display name, sent as extras. Back and any toolbar item only finish
 * this activity.
 */
package teltavo.upsc.ias.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BookListAdapter;
import app.ui.helper.RecyclerItemClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.Arrays;
import java.util.List;

import teltavo.upsc.ias.R;

public class CoachingActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * The click handler's branches depend on this order: a row's index picks its "main" key, so
     * moving an entry changes which notes the row opens. For positions 0, 8 and 9 the "name" extra
     * sent differs from the row text shown here.
     */
    public static String [] names = {
            "Vajiram & Ravi Notes",
            "Sriram IAS Notes",
            "Chronicle IAS Notes",
            "GK Today Notes",
            "Drishti Printed Notes- Hindi",
            "Drishti Class Notes- Hindi",
            "Vision IAS Notes",
            "BYJU Notes",
            "Mrunal Lec.PPT",
            "InsightsonIndia Notes"

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerView = findViewById(R.id.recycler_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Coaching Notes");

        // A fixed-size list view backed by the static names array.
        List <String> va = Arrays.asList(names);

        final BookListAdapter adapter = new BookListAdapter(this,va);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        // Taps are detected on the RecyclerView itself and reported as adapter positions, not
        // through the adapter's views.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView , new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent;
                String mm = "";
                // Every branch builds the same FirstActivity intent with the same flags; the
                // branches differ only in the "main" extra and mm.
                if (position == 0) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    // CLEAR_TOP reuses an existing FirstActivity in the task and closes any
                    // activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","vajiramcurrentaffairs");
                    mm = "Vajiram Notes";
                }else if (position == 1) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","sriram");
                    mm = "Sriram IAS Notes";
                }else if (position == 2) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","chronicle");
                    mm = "Chronicle IAS Notes";
                }else if (position == 3) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","gktoday");
                    mm = "GK Today Notes";
                }else if (position == 4) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","drishti");
                    mm = "Drishti Printed Notes- Hindi";
                }else if (position == 5) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","hindiclassnotes");
                    mm = "Drishti Class Notes- Hindi";
                }else if (position == 6) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","vision");
                    mm = "Vision IAS Notes";
                }else if (position == 7) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","bjyu");
                    mm = "BYJU Notes";
                }else if (position == 8) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","mrunal_ppt");
                    mm = "Mrunal Lectures PPT";
                }else if (position == 9) {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main","insightsprelims");
                    mm = "InsightsonIndia Class Notes";
                }
                else{
                    // Any position outside 0 to 9 only shows a toast. The return also keeps the
                    // unassigned intent from being used below.
                    Toast.makeText(getApplicationContext(),"Try Again!!",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Extras common to every row: the chosen display name and a fixed screen title.
                intent.putExtra("name",mm);
                intent.putExtra("fragmentTitle","Coaching Notes");
                startActivity(intent);
            }

            // Long presses are deliberately ignored.
            @Override public void onItemLongClick(View view, int position) {
            }
        }));

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the home/up arrow included, closes the screen and is reported as handled.
        finish();
        return true;
    }
}
