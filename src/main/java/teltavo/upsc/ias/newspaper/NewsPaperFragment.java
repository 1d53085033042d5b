/*
 * Shows a fixed list of four newspaper names and opens NewsPaperDetailActivity for the tapped one.
 * The names feed BookListAdapter in a vertical RecyclerView. A RecyclerItemClickListener maps the
 * tapped position back into the two parallel arrays to build the intent.
 */
package teltavo.upsc.ias.newspaper;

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
import java.util.List;

import teltavo.upsc.ias.R;

public class NewsPaperFragment extends AppCompatActivity  {

    public RecyclerView recyclerView;

    /**
     * paperNames and paperCodes are matched by index, so they must keep the same length and order;
     * position 1, for example, pairs "Indian Express" with "indian_express".
     */
    public String paperNames[]={"The Hindu","Indian Express","Jansatta","Dainik Jagaran"};
    public String paperCodes[]={"the_hindu","indian_express","jansatta","dainik_jagaran"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        recyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("News Papers");
        // Arrays.asList gives a fixed-size list backed by paperNames, not a copy.
        List<String> papers = Arrays.asList(paperNames);

        BookListAdapter recycler=new BookListAdapter(this, papers);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recycler);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        Intent intent = new Intent(getApplicationContext(), NewsPaperDetailActivity.class);
                        // The code goes under "exam" and the display name under "exam_1", the keys
                        // NewsPaperDetailActivity reads for its request and its toolbar title.
                        intent.putExtra("exam", paperCodes[position]);
                        intent.putExtra("exam_1", paperNames[position]);
                        startActivity(intent);
                    }

                    // Long presses are ignored; only short taps navigate.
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
     * Every menu item, the home arrow included, just finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
