/*
 * Shows a fixed list of magazine names in a RecyclerView and, when a row is tapped, starts
 * MagazineDetailActivity with that row's code and display name as the "exam" and "exam_1" extras.
 * The back key and every toolbar item just finish the activity, so the screen keeps no state
 * beyond its two arrays.
 */
package teltavo.upsc.ias.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.adapter.BookListAdapter;
import app.ui.helper.RecyclerItemClickListener;

import java.util.Arrays;

import teltavo.upsc.ias.R;

/**
 * The magazine twin of NewsPaperFragment: an activity that lists the magazines.
 */
public class MagazineFragment extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * Parallel arrays: the name at an index pairs with the code at the same index.
     */
    public String magazineNames[] = {"Yojana", "Kurukshetra", "Down To Earth"};
    /**
     * The adapter is built from magazineNames alone and the click position indexes both arrays.
     * Every name therefore needs a code at the same index; tapping row 2 sends the third code and
     * the third name.
     */
    public String magazineCodes[] = {"yojana", "kurukshetra", "down_to_earth"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        recyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only because setSupportActionBar was called on the
        // line before, so these calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Magazines");

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Rows follow the order of magazineNames, so the position passed to onItemClick is the
        // index into both arrays.
        recyclerView.setAdapter(new BookListAdapter(this, Arrays.asList(magazineNames)));
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getApplicationContext(), MagazineDetailActivity.class);
                        intent.putExtra("exam", magazineCodes[position]);
                        intent.putExtra("exam_1", magazineNames[position]);
                        startActivity(intent);
                    }

                    // Long presses are accepted by the listener but do nothing, so they neither
                    // open a screen nor count as a click.
                    @Override public void onItemLongClick(View view, int position) {
                    }
                })
        );
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * No item id is checked, so the home arrow enabled in onCreate and any other menu item all
     * close the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
