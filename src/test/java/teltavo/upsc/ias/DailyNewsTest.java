/*
 * Drives the daily news list and detail screens under Robolectric against the server the Host rule
 * starts. The tests check that the list shows the first date's items with images, that a row opens
 * a detail screen with styled text, that an empty date list leaves everything blank, and that
 * choosing another date reloads the list, including a failed request and an image that fails to
 * load. Server replies arrive on other threads, so every wait goes through Host.until, which idles
 * the main looper between checks.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import teltavo.upsc.ias.activity.NewsDetailActivity;
import teltavo.upsc.ias.activity.NewsFirstActivity;

@RunWith(RobolectricTestRunner.class)
public class DailyNewsTest {

    /**
     * The rule starts a fresh server before each test and stops it afterwards, so changes a test
     * makes to host.server.content never carry over.
     */
    @Rule
    public Host host = new Host();

    private static NewsFirstActivity openList() throws Exception {
        NewsFirstActivity list = Robolectric.buildActivity(NewsFirstActivity.class).setup().get();
        // Waits for both the rows and the date list, since they are filled by separate replies and
        // the tests use both.
        Host.until(() -> list.recyclerView.getChildCount() > 0 && !list.dateList.isEmpty());
        return list;
    }

    private static String rowTitle(NewsFirstActivity list, int row) {
        // row is a child index of the RecyclerView, so it only reaches rows that have been laid
        // out.
        return ((TextView) list.recyclerView.getChildAt(row).findViewById(R.id.txt_desc)).getText().toString();
    }

    private static int resource(ImageView image) {
        // Returns 0 when the view has no drawable, otherwise the resource id Robolectric recorded
        // for it, so a drawable not made from a resource cannot match the placeholder id.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Waits until the image loader has replaced the placeholder. */
    private static void loaded(ImageView image) throws Exception {
        // Any drawable other than the placeholder ends the wait, so this returns both for a loaded
        // bitmap and for the error image.
        Host.until(() -> resource(image) != R.drawable.ic_pic_placeholder);
    }

    /** Taps a row and creates the screen it starts (image still loading). */
    private static NewsDetailActivity openDetail(NewsFirstActivity list, int row) {
        // Host.tap sends real touch events through the RecyclerView, which is what its item touch
        // listener reacts to; performClick would not reach it.
        Host.tap(list.recyclerView, list.recyclerView.getChildAt(row));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Only create() runs, so the detail screen is caught while its image is still the
        // placeholder.
        return Robolectric.buildActivity(NewsDetailActivity.class, next).create().get();
    }

    @Test
    public void listShowsFirstDateNewsWithImages() throws Exception {
        NewsFirstActivity list = openList();
        assertEquals("2026-12-15", list.descView.getText().toString());
        assertEquals("(Change Date)", list.changeDateView.getText().toString());
        assertEquals(2, list.recyclerView.getChildCount());
        assertEquals("Monetary policy review", rowTitle(list, 0));
        assertEquals("Cabinet approves river linking plan", rowTitle(list, 1));
        ImageView image = list.recyclerView.getChildAt(0).findViewById(R.id.img_view);
        loaded(image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // The loader dialog must be closed once the list has been filled.
        assertFalse(list.loader.dialog.isShowing());
    }

    @Test
    public void rowOpensDetailWithTitleDescriptionAndImage() throws Exception {
        NewsDetailActivity detail = openDetail(openList(), 0);
        assertEquals("Monetary policy review", detail.titleView.getText().toString());
        Spanned desc = (Spanned) detail.descView.getText();
        assertEquals("The central bank kept the repo rate unchanged.", desc.toString().trim());
        // The description is expected to arrive as styled text with exactly one StyleSpan; trim()
        // drops the whitespace around the text.
        assertEquals(1, desc.getSpans(0, desc.length(), StyleSpan.class).length);
        // Checked before loaded() runs, so this confirms the placeholder is shown while the image
        // request is still pending.
        assertEquals(R.drawable.ic_pic_placeholder, resource(detail.imageView));
        loaded(detail.imageView);
        assertTrue(detail.imageView.getDrawable() instanceof BitmapDrawable);

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // A second screen is built from the same Intent because the first is already finishing
        // after back, and up has to be tested on a live screen.
        NewsDetailActivity up = Robolectric.buildActivity(NewsDetailActivity.class, detail.getIntent()).setup().get();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }

    @Test
    public void emptyDateListLoadsNothing() throws Exception {
        // An empty array stands for a server with no dates, so no news can be requested.
        host.server.content.put("news", new JSONArray());
        NewsFirstActivity list = Robolectric.buildActivity(NewsFirstActivity.class).setup().get();
        // Nothing observable changes in this case, so there is no condition to poll; the sleep
        // gives the reply time to arrive and idle() then runs its hand-over.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.recyclerView.getChildCount());
        // With no dates the date text stays empty instead of showing a default.
        assertEquals("", list.descView.getText().toString());
        assertFalse(list.loader.dialog.isShowing());
        list.changeDateView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The date picker still opens, just with no entries.
        assertEquals(0, dialog.getListView().getCount());
    }

    @Test
    public void changeDateLoadsChosenDateAndFailedImageShowsError() throws Exception {
        NewsFirstActivity list = openList();
        list.changeDateView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView dates = dialog.getListView();
        assertEquals(2, dates.getCount());
        // Dates are listed in the order the server sends them; position 1 is the second date,
        // which is the one chosen below.
        assertEquals("2026-12-14", dates.getItemAtPosition(1));
        // A failed request hides the loader and leaves the list.
        Object news = host.server.content.remove("news");
        // performItemClick takes no view here: position 1 and id 1 pick the second date.
        dates.performItemClick(null, 1, 1);
        // The loader shows as soon as a date is picked, before any reply arrives.
        assertTrue(list.loader.dialog.isShowing());
        Host.until(() -> !list.loader.dialog.isShowing());
        // After the failure the list still holds the first date's two rows.
        assertEquals(2, list.recyclerView.getChildCount());
        host.server.content.put("news", news);
        list.changeDateView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The second date has a single item, so a child count of 1 shows the reload has finished.
        Host.until(() -> list.recyclerView.getChildCount() == 1);
        assertEquals("2026-12-14", list.descView.getText().toString());
        assertTrue(rowTitle(list, 0).contains("New biosphere reserve notified"));
        assertFalse(list.loader.dialog.isShowing());
        ImageView image = list.recyclerView.getChildAt(0).findViewById(R.id.img_view);
        loaded(image);
        // This item's image does not load, so the list row settles on ic_error instead of a
        // bitmap, and the detail screen below does the same.
        assertEquals(R.drawable.ic_error, resource(image));

        NewsDetailActivity detail = openDetail(list, 0);
        loaded(detail.imageView);
        assertEquals(R.drawable.ic_error, resource(detail.imageView));
    }
}
