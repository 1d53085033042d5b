/*
 * Reads the "main", "name" and "fragmentTitle" extras in onCreate, builds subjects from the JSON
 * asset that "main" names, and shows them through a BookListAdapter in the RecyclerView. The touch
 * listener passes the same three extras on to DemoSubActivity together with the tapped subject,
 * and every way out of this screen ends it with finish().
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import teltavo.upsc.ias.R;

import org.json.JSONArray;

/**
 * Lists the distinct "Subjects" of asset <main>.json in their first order. A tap opens
 * DemoSubActivity with that subject as "value".
 */
public class FirstActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    public String mainKey, name, fragmentTitle;
    /**
     * Filled once in onCreate and shared by the adapter and the click handler, so a row's position
     * indexes straight into this list.
     */
    public List<String> subjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerView = findViewById(R.id.recycler_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // A missing "main" extra gives null, and the asset name becomes "null.json".
        mainKey = intent.getStringExtra("main");
        name = intent.getStringExtra("name");
        fragmentTitle = intent.getStringExtra("fragmentTitle");
        getSupportActionBar().setTitle(name);

        // try-with-resources closes the stream on success and on error.
        try (InputStream is = getAssets().open(mainKey + ".json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            JSONArray arr = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < arr.length(); i++) {
                String subject = arr.getJSONObject(i).getString("Subjects");
                // Keeps first occurrences in order: "History", "Polity", "History" gives [History,
                // Polity]; each contains check scans the list.
                if (!subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }
        } catch (Exception e) {
            // Any failure (no such asset, bad JSON, an element without "Subjects") shows its
            // message, and the subjects added before it stay in the list.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

        // The adapter is built after the try, so it is set even when the list is empty.
        BookListAdapter adapter = new BookListAdapter(this, subjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Taps arrive through RecyclerItemClickListener, which reports the row's adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), DemoSubActivity.class);
                intent.putExtra("value", subjects.get(position));
                intent.putExtra("main", mainKey);
                intent.putExtra("name", name);
                intent.putExtra("fragmentTitle", fragmentTitle);
                startActivity(intent);
                // finish removes this screen, so it is not left under DemoSubActivity.
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, Up included, just ends the screen.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
