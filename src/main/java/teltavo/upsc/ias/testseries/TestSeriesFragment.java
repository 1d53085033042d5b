/*
 * Runs as an AppCompatActivity that lists the test-series providers and opens the one tapped. The
 * display names fill a BookListAdapter shown in a vertical RecyclerView. A tap at a position sends
 * the key and name at that same position to TestSeriesDetailActivity as "exam" and "exam_1". Long
 * presses do nothing, and back or any toolbar item finishes the screen.
 */
package teltavo.upsc.ias.testseries;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BookListAdapter;
import app.ui.helper.RecyclerItemClickListener;

import java.util.Arrays;
import java.util.List;

import teltavo.upsc.ias.R;

public class TestSeriesFragment extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * examNames and examKeys are parallel arrays indexed by the same tap position, so they must
     * stay the same length and order; position 0 sends examKeys[0] with examNames[0].
     */
    public String[] examNames = {"Vison IAS- Prelims", "Insights- Prelims", "Vajiram- Prelims", "Drishti IAS- Prelims", "IAS Baba Prelims", "GS Score", "Vision IAS Mains", "Insights Mains", "Shubhra Ranjan IAS"};

    public String[] examKeys = {"vision_prelims", "insight_prelims", "vajiram_prelims", "drishti_prelims", "ias_prelims", "gs_score", "vision_mains", "insight_mains", "shubhra_ranjan"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Test Series");

        // Arrays.asList wraps examNames as a fixed-size list backed by the array, so the adapter
        // cannot add or remove rows.
        List<String> arrayList = Arrays.asList(examNames);

        BookListAdapter adapter = new BookListAdapter(this, arrayList);

        // The default LinearLayoutManager lays rows out vertically in a single column.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext
                ());

        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent i = new Intent(getApplicationContext(), TestSeriesDetailActivity.class);
                                i.putExtra("exam", examKeys[position]);
                                i.putExtra("exam_1", examNames[position]);
                                // This screen is not finished, so closing the detail screen with
                                // back returns here.
                                startActivity(i);


                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        }

                )
        );


    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the home arrow, closes the list the same way back does.
        finish();
        return true;
    }


}
