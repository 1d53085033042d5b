/*
 * Walks the three PDF flows (newspaper, magazine, test series) from a home list through a detail
 * list and a download list to the Intent that opens a PDF viewer. It also checks failing and empty
 * server tables on all six list screens, that each download screen lists only the rows for its
 * name extra, the download branch shared with StudyNotesTest, and that back and up from a download
 * screen start the matching detail screen again. Helpers here are also called from other tests, so
 * they stay static.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import teltavo.upsc.ias.magazine.MagazineDetailActivity;
import teltavo.upsc.ias.magazine.MagazineDownloadActivity;
import teltavo.upsc.ias.magazine.MagazineFragment;
import teltavo.upsc.ias.newspaper.NewsPaperDetailActivity;
import teltavo.upsc.ias.newspaper.NewsPaperFragment;
import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;
import teltavo.upsc.ias.testseries.TestSeriesDetailActivity;
import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;
import teltavo.upsc.ias.testseries.TestSeriesFragment;

@RunWith(RobolectricTestRunner.class)
public class PdfListsTest {

    @Rule
    public Host host = new Host();

    /**
     * setup() runs the whole start-up lifecycle, so the screen has already sent its request when
     * it is returned.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The rows' texts of a server-fed list, once they have arrived. */
    static List<String> rows(Activity activity, int id) throws Exception {
        ListView list = activity.findViewById(id);
        // Waits for at least one row, so callers only see the list once the reply has filled it.
        Host.until(() -> list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, so rows scrolled out of view are not included.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
        }
        return texts;
    }

    /** Taps row i of a server-fed list as a finger would and returns the Intent started. */
    static Intent tapRow(Activity activity, int id, int i) throws Exception {
        // Called for its wait alone: tapping before the rows exist would hit a missing child.
        rows(activity, id);
        ListView list = activity.findViewById(id);
        Host.tap(list, list.getChildAt(i));
        // Advances the looper clock by 600 ms, so tasks posted with a delay also run before the
        // started Intent is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Home list row → detail list (loading shown until the rows arrive) → download list → tap. */
    static Intent walk(Class<? extends Activity> home, int row, Class<? extends Activity> detail, String detailRow,
                       Class<? extends Activity> download, String pdfRow) throws Exception {
        // The row index picks an entry in the home list; for MagazineFragment, row 2 is its third
        // name, so the download list is expected to show that magazine.
        Intent toDetail = StudyNotesTest.tapRow(Robolectric.buildActivity(home).setup().get(), row);
        assertEquals(detail.getName(), toDetail.getComponent().getClassName());
        // Only create() runs first, so the loading dialog can be seen before any reply arrives.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(detail, toDetail).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The rest of the lifecycle runs after the dialog check, as setup() would have done.
        Activity list = controller.start().postCreate(null).resume().visible().get();
        assertEquals(Arrays.asList(detailRow), rows(list, R.id.listView));
        assertFalse(loading.isShowing());
        Intent toDownload = tapRow(list, R.id.listView, 0);
        // The detail screen finishes itself when it opens the download list.
        assertTrue(list.isFinishing());
        Activity pdfs = start(download, toDownload);
        assertEquals(Arrays.asList(pdfRow), rows(pdfs, R.id.sub_listView));
        Intent view = tapRow(pdfs, R.id.sub_listView, 0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void newspaperPdfOpensInAViewer() throws Exception {
        Intent view = walk(NewsPaperFragment.class, 1, NewsPaperDetailActivity.class, "December 2026",
                NewspaperDownloadActivity.class, "Indian Express 15 December");
        assertEquals("http://content.example/material/newspaper/indian_express_2026_12_15.pdf", view.getDataString());
    }

    @Test
    public void magazinePdfOpensInAViewer() throws Exception {
        Intent view = walk(MagazineFragment.class, 2, MagazineDetailActivity.class, "December 2026",
                MagazineDownloadActivity.class, "Down To Earth December 2026");
        assertEquals("http://content.example/material/magazine/down_to_earth_2026_12.pdf", view.getDataString());
    }

    @Test
    public void testSeriesPdfOpensInAViewer() throws Exception {
        Intent view = walk(TestSeriesFragment.class, 5, TestSeriesDetailActivity.class, "2026 English",
                TestSeriesDownloadActivity.class, "Test 1");
        assertEquals("http://content.example/material/testseries/gs_score_2026_english_1.pdf", view.getDataString());
    }

    static void tapPdf(Activity pdfs) throws Exception {
        tapRow(pdfs, R.id.sub_listView, 0);
    }

    static Intent paper(String name) {
        // Download screens read "name" and "exam_main"; the newspaper one also reads "newspaper".
        return new Intent().putExtra("name", name).putExtra("newspaper", "jansatta").putExtra("exam_main", "Jansatta");
    }

    static Intent magazine(String name) {
        return new Intent().putExtra("name", name).putExtra("magazine", "yojana").putExtra("exam_main", "Yojana");
    }

    static Intent testSeries(String name) {
        // The test series screen also uses the "newspaper" key for its code, as the Intent built
        // here shows.
        return new Intent().putExtra("name", name).putExtra("newspaper", "gs_score").putExtra("exam_main", "GS Score");
    }

    /**
     * One list table and one PDF table per kind; the failure and empty tests change all six at
     * once.
     */
    static final String[] TABLES = {"/news/news_list.php", "/news/news_pdf.php", "/magazine/magazine_list.php",
            "/magazine/magazine_pdf.php", "/testseries/testseries_list.php", "/testseries/testseries_pdf.php"};

    /** The six detail and download screens, each started when asked. */
    static List<Supplier<Activity>> listScreens() {
        // All three detail screens accept the same "exam" and "exam_1" extras, so one Intent
        // serves them.
        Intent detail = new Intent().putExtra("exam", "yojana").putExtra("exam_1", "Yojana");
        // Suppliers delay creating each screen until the loop asks, after the tables have already
        // been changed.
        return Arrays.asList(() -> start(NewsPaperDetailActivity.class, detail),
                () -> start(NewspaperDownloadActivity.class, paper("December 2026")),
                () -> start(MagazineDetailActivity.class, detail), () -> start(MagazineDownloadActivity.class, magazine("December 2026")),
                () -> start(TestSeriesDetailActivity.class, detail), () -> start(TestSeriesDownloadActivity.class, testSeries("2026 English")));
    }

    @Test
    public void failedRequestsCloseTheLoader() throws Exception {
        for (String table : TABLES) {
            // Without its table every request fails, which must close the loader and keep the
            // screen open.
            host.server.content.remove(table);
        }
        for (Supplier<Activity> screen : listScreens()) {
            Activity activity = screen.get();
            Dialog loading = ShadowDialog.getLatestDialog();
            Host.until(() -> !loading.isShowing());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void emptyListsSayNoValue() throws Exception {
        for (String table : TABLES) {
            // An empty array is a successful reply with no rows.
            host.server.content.put(table, new JSONArray());
        }
        for (Supplier<Activity> screen : listScreens()) {
            ShadowToast.reset();
            Activity activity = screen.get();
            Host.until(() -> ShadowToast.shownToastCount() > 0);
            // The screen's toString is the assertion message, so a failure names the screen that
            // did not show "No Value".
            assertEquals(activity.toString(), "No Value", ShadowToast.getTextOfLatestToast());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // With no rows the loader stays open, and back must still close it.
            loading.onBackPressed();
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void downloadScreensQueryByTheirName() throws Exception {
        // org.json accepts unquoted keys and values, so these lines are parsed as ordinary objects
        // with string fields.
        host.server.content.getJSONArray("/news/news_pdf.php").put(new JSONObject("{news:jansatta,year:'2025',month:November,name:'Jansatta 30 November',url:j}"));
        host.server.content.getJSONArray("/magazine/magazine_pdf.php").put(new JSONObject("{magazine:yojana,year:'2025',month:November,name:'Yojana November 2025',url:y}"));
        host.server.content.getJSONArray("/testseries/testseries_pdf.php").put(new JSONObject("{news:gs_score,year:'2025',medium:Hindi,name:'Test 9',url:t}"));
        assertEquals(Arrays.asList("Jansatta 30 November"), rows(start(NewspaperDownloadActivity.class, paper("November 2025")), R.id.sub_listView));
        assertEquals(Arrays.asList("Yojana November 2025"), rows(start(MagazineDownloadActivity.class, magazine("November 2025")), R.id.sub_listView));
        // Each added row has different year and month or medium values from the existing rows, and
        // only it is listed, so the name extra decides which rows a download screen shows.
        assertEquals(Arrays.asList("Test 9"), rows(start(TestSeriesDownloadActivity.class, testSeries("2025 Hindi Set")), R.id.sub_listView));
    }

    @Test
    public void newspaperDownloadBranch() throws Exception {
        // tapPdf is passed as the action that taps the first PDF row; the URL is that row's file.
        StudyNotesTest.downloadBranch(start(NewspaperDownloadActivity.class, paper("December 2026")), PdfListsTest::tapPdf,
                "http://content.example/material/newspaper/jansatta_2026_12_15.pdf", "Download");
    }

    @Test
    public void magazineDownloadBranch() throws Exception {
        StudyNotesTest.downloadBranch(start(MagazineDownloadActivity.class, magazine("December 2026")), PdfListsTest::tapPdf,
                "http://content.example/material/magazine/yojana_2026_12.pdf", "yojana_2026_12.pdf");
    }

    @Test
    public void testSeriesDownloadBranch() throws Exception {
        StudyNotesTest.downloadBranch(start(TestSeriesDownloadActivity.class, testSeries("2026 English")), PdfListsTest::tapPdf,
                "http://content.example/material/testseries/gs_score_2026_english_1.pdf", "gs_score_2026_english_1.pdf");
    }

    @Test
    public void backAndUpReturnToTheDetailList() {
        // Each row holds the download screen, its Intent, the detail screen it should start, and
        // the "exam" and "exam_1" values expected on that Intent.
        Object[][] screens = {{NewspaperDownloadActivity.class, paper("December 2026"), NewsPaperDetailActivity.class, "jansatta", "Jansatta"},
                {MagazineDownloadActivity.class, magazine("December 2026"), MagazineDetailActivity.class, "yojana", "Yojana"},
                {TestSeriesDownloadActivity.class, testSeries("2026 English"), TestSeriesDetailActivity.class, "gs_score", "GS Score"}};
        for (Object[] screen : screens) {
            // Back and the toolbar's home item are tried separately, each on a newly started
            // screen.
            for (boolean up : new boolean[]{false, true}) {
                Activity pdfs = start((Class<? extends Activity>) screen[0], (Intent) screen[1]);
                if (up) {
                    pdfs.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
                } else {
                    pdfs.onBackPressed();
                }
                // Both ways out have to start the detail screen again and finish the download
                // screen, not just finish it.
                Intent back = shadowOf(pdfs).getNextStartedActivity();
                assertEquals(((Class<?>) screen[2]).getName(), back.getComponent().getClassName());
                assertEquals(screen[3], back.getStringExtra("exam"));
                assertEquals(screen[4], back.getStringExtra("exam_1"));
                assertTrue(pdfs.isFinishing());
            }
        }
    }
}
