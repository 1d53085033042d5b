/*
 * Shows a fixed list of book categories and opens FirstActivity for the tapped one. The static
 * categories array feeds a BookListAdapter, and a RecyclerItemClickListener callback maps each row
 * position to a key and a display name passed as intent extras. The position branches must stay in
 * the same order as the array, because rows are matched by index and not by text.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.adapter.BookListAdapter;

import app.ui.helper.RecyclerItemClickListener;

import java.util.Arrays;
import java.util.List;

import teltavo.upsc.ias.R;

public class StandardActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * The click handler depends on this order: position 0 is NCERT and 5 is Int. Organisations. A
     * new entry without a matching branch shows the toast when tapped.
     */
    public static String[] categories = new String[]{
            "NCERT",
            "Standard Books",
            "Art & Culture",
            "IGNOU",
            "NCERT- Hindi",
            "Int. Organisations"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerView=(RecyclerView) findViewById(R.id.recycler_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Standard Books");


        // Arrays.asList wraps the static array without copying, so the list has a fixed size and
        // shares its elements.
        List<String> fragmentList = Arrays.asList(categories);
        BookListAdapter adapter = new BookListAdapter(StandardActivity.this, fragmentList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),recyclerView,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent;
                // Each branch sets "main", the key string for FirstActivity, and "name", a display
                // string. Position 5 passes "International Organisations" rather than its shorter
                // list label.
                if(position==0)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","ncert");
                    intent.putExtra("name","NCERT");

                }
                else if(position==1)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","standard_books");
                    intent.putExtra("name","Standard Books");
                }
                else if(position==2)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","art");
                    intent.putExtra("name","Art & Culture");
                }
                else if(position==3)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","ignou");
                    intent.putExtra("name","IGNOU");
                }
                else if(position==4)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","ncerthindi");
                    intent.putExtra("name","NCERT- Hindi");
                }
                else if(position==5)
                {
                    intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main","international_organisations");
                    intent.putExtra("name","International Organisations");
                }


                else{
                    // The return is required: intent is unassigned on this path, and the compiler
                    // rejects the uses below without it.
                    Toast.makeText(getApplicationContext(), "Come Again..", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every category sends the same "fragmentTitle" value, whichever row was tapped.
                intent.putExtra("fragmentTitle", "Standard Books");
                startActivity(intent);


            }

            @Override
            public void onItemLongClick(View view, int position) {


            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled above, closes this screen.
        finish();
        return true;

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
