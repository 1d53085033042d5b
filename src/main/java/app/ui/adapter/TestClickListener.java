/*
 * Row click handler from TestAdapter that starts TestDetailActivity with the category's id and
 * totalTime as the "id" and "time" extras, then finishes the current screen.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.TestCategory;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestClickListener implements View.OnClickListener {

    public final TestAdapter adapter;
    public final TestCategory testItem;

    public TestClickListener(TestAdapter adapter, TestCategory testItem) {
        this.adapter = adapter;
        this.testItem = testItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(adapter.context, TestDetailActivity.class);
        intent.putExtra("id", testItem.id);
        intent.putExtra("time",testItem.totalTime);
        // The finish call after this casts the adapter's context to Activity, so any other Context
        // type fails here with ClassCastException.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).finish();
    }
}
