/*
 * Shows a fixed list of ten optional subjects in a vertical RecyclerView through BookListAdapter.
 * A tap maps the row position to a "main" key and a display name, then starts FirstActivity with
 * "main", "name" and "fragmentTitle" set to "Optional Notes". The link between a row and its notes
 * exists only through the shared order of the subjects array and the position branches in
 * onItemClick. Back and every toolbar item finish the screen.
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

public class OptionalActivity extends AppCompatActivity {


    public RecyclerView recyclerView;

    /**
     * Order here must match the position branches in onItemClick: index 0 "Anthropology" maps to
     * "anthropology" and index 9, the Hindi geography entry, maps to "geo_hindi". Reordering or
     * inserting an entry without changing those branches opens the wrong notes.
     */
    public static String[] subjects = {
            "Anthropology",
            "Economics",
            "Geography",
            "History",
            "Philosophy",
            "Physics",
            "Political Science",
            "Public Administration",
            "Sociology",
            "Geograpgy- In Hindi"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Optional");
// Creating the List or Array Adapter*****************//

        List<String> subjectList = Arrays.asList(subjects);
        BookListAdapter bookListAdapter = new BookListAdapter(OptionalActivity.this, subjectList);

// Creating the Layout Manager of RecyclerView******************//
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

//setting adapter to the RecyclerView
        recyclerView.setAdapter(bookListAdapter);

// Setting onItemTouchListener to the RecyclerView********************//

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                String name;
                // For example, position 6 selects "psir_main" with the name "Political Science
                // Optional Notes". The keys do not follow the labels ("pubad", "sociology_notes"),
                // so they must be copied exactly.
                if (position == 0) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "anthropology");
                    name = "Anthropology Optional Notes";

                } else if (position == 1) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "economics");
                    name = "Economics Optional Notes";

                } else if (position == 2) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "geo_main");
                    name = "Geography Optional Notes";

                } else if (position == 3) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "history");
                    name = "History Optional Notes";

                } else if (position == 4) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "philosophy");
                    name = "Philosophy Optional Notes";

                } else if (position == 5) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "physics");
                    name = "Physics Optional Notes";

                } else if (position == 6) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "psir_main");
                    name = "Political Science Optional Notes";

                } else if (position == 7) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "pubad");
                    name = "Public Administration Optional Notes";

                } else if (position == 8) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "sociology_notes");
                    name = "Sociology Optional Notes";

                } else if (position == 9) {
                    intent = new Intent(OptionalActivity.this.getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", "geo_hindi");
                    name = "Geography Optional Notes- Hindi ";

                } else {
                    // Any position outside 0 to 9 shows this toast and returns before an intent is
                    // used, which also keeps intent and name from being read unassigned.
                    Toast.makeText(OptionalActivity.this.getApplicationContext(), "Come Again..", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set after the branch so all ten cases share it; the Hindi name keeps its
                // trailing space as written.
                intent.putExtra("name", name);
                intent.putExtra("fragmentTitle", "Optional Notes");

                // The intent was built with the application context but is started from this
                // activity, so no new-task flag is needed.
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // Back and every toolbar item, including the Up arrow, simply finish this screen.
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();

        return true;
    }
}
