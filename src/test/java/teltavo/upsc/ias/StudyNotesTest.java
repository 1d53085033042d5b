/*
 * Robolectric tests that walk the notes screens as a user would: a category list (StandardActivity
 * or CoachingActivity) starts FirstActivity with the tapped row's key, FirstActivity's subject
 * list starts DemoSubActivity, and a file row there either opens the file's address in a viewer
 * or, with the switch on, queues a download once storage permission is granted. Each next screen
 * is built by hand from the Intent the previous one started, so extras travel exactly as the app
 * put them. The static helpers address rows by child index of recycler_view, which under the
 * RecyclerView stub equals the adapter position because every row is bound as a child.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import teltavo.upsc.ias.activity.CoachingActivity;
import teltavo.upsc.ias.activity.DemoSubActivity;
import teltavo.upsc.ias.activity.FirstActivity;
import teltavo.upsc.ias.activity.StandardActivity;

@RunWith(RobolectricTestRunner.class)
public class StudyNotesTest {

    /**
     * The Host rule wraps every test; tapRow and extensionFollowsTheKey reach the list through its
     * tap and drag helpers.
     */
    @Rule
    public Host host = new Host();

    /** Taps row i of the screen's list and returns the Intent the screen started. */
    static Intent tapRow(Activity activity, int i) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        Host.tap(list, list.getChildAt(i));
        // getNextStartedActivity removes the intent it returns from Robolectric's queue and gives
        // null when nothing was started, which rowWithoutABranchOpensNothing relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String rowText(Activity activity, int i) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        // The label and icon come from the row's tv_book_title and imgView; the casts fail at once
        // if the layout changes those views' types.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_book_title)).getText().toString();
    }

    static Drawable icon(Activity activity, int i) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        return ((ImageView) list.getChildAt(i).findViewById(R.id.imgView)).getDrawable();
    }

    static DemoSubActivity files(String key, String subject) {
        // Builds the file list directly, skipping both list screens: the key goes in both "main"
        // and "name" and the subject in "value", so files("art", "Architecture") gives main and
        // name "art" and value "Architecture", the extras the back test expects carried back.
        Intent intent = new Intent().putExtra("main", key).putExtra("name", key).putExtra("value", subject);
        return Robolectric.buildActivity(DemoSubActivity.class, intent).setup().get();
    }

    @Test
    public void rowSubjectFileOpensTheFileInAViewer() {
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out before rows are read or tapped.
        StandardActivity standard = Robolectric.buildActivity(StandardActivity.class).setup().get();
        Intent first = tapRow(standard, 0);
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
        FirstActivity subjects = Robolectric.buildActivity(FirstActivity.class, first).setup().get();
        // Row 0 of the category list is NCERT, and FirstActivity shows the tapped category as its
        // action bar title.
        assertEquals("NCERT", subjects.getActionBar().getTitle());
        assertEquals("Geography", rowText(subjects, 1));
        assertNotNull(icon(subjects, 1));
        // Tapping a subject both starts the file list and finishes FirstActivity, as the next line
        // checks.
        DemoSubActivity files = Robolectric.buildActivity(DemoSubActivity.class, tapRow(subjects, 1)).setup().get();
        assertTrue(subjects.isFinishing());
        assertEquals("Geography Part 2", rowText(files, 1));
        assertNotNull(icon(files, 1));
        // With the switch left off, a file tap opens a viewer: the row "Geography Part 2" under
        // key ncert maps to the path ncert/geography_part_2.pdf.
        Intent view = tapRow(files, 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://notes.example/material/ncert/geography_part_2.pdf", view.getDataString());
    }

    @Test
    public void extensionFollowsTheKey() {
        CoachingActivity coaching = Robolectric.buildActivity(CoachingActivity.class).setup().get();
        // Row 8 lies below the screen until the list is dragged up.
        ViewGroup list = coaching.findViewById(R.id.recycler_view);
        // When dragged, the stub list clamps its scroll between 0 and the last row's bottom less
        // the list height, and findChildViewUnder adds the scroll back, so a later tap lands on
        // the row drawn under it.
        Host.drag(list, -list.getHeight() / 2f);
        // Row 8 counts as fully shown when its bottom, less the scroll offset, is within the
        // list's height.
        assertTrue(list.getChildAt(8).getBottom() - list.getScrollY() <= list.getHeight());
        Intent mrunal = tapRow(coaching, 8);
        // Coaching row 8 carries key mrunal_ppt, whose files end in .pptx; only folder and
        // extension are checked, the file name may be any lowercase letters, digits and
        // underscores.
        assertEquals("mrunal_ppt", mrunal.getStringExtra("main"));
        FirstActivity subjects = Robolectric.buildActivity(FirstActivity.class, mrunal).setup().get();
        DemoSubActivity ppt = Robolectric.buildActivity(DemoSubActivity.class, tapRow(subjects, 0)).setup().get();
        assertTrue(tapRow(ppt, 0).getDataString().matches("https://notes.example/material/mrunal_ppt/[a-z_0-9]+\\.pptx"));
        StandardActivity standard = Robolectric.buildActivity(StandardActivity.class).setup().get();
        // Standard row 5 leads to key international_organisations, whose files end in .docx,
        // against .pdf for ncert.
        subjects = Robolectric.buildActivity(FirstActivity.class, tapRow(standard, 5)).setup().get();
        DemoSubActivity docx = Robolectric.buildActivity(DemoSubActivity.class, tapRow(subjects, 0)).setup().get();
        assertTrue(tapRow(docx, 0).getDataString().matches("https://notes.example/material/international_organisations/[a-z_0-9]+\\.docx"));
    }

    /**
     * Lets downloadBranch repeat the same file tap before and after the permissions change; it may
     * throw so a caller's tap can use checked calls.
     */
    interface Tap {
        void on(Activity screen) throws Exception;
    }

    /** Switch on: no download without storage permission, the rationale and settings dialogs, a download once
     * granted, and Cancel closing the screen. */
    static void downloadBranch(Activity screen, Tap tap, String url, String title) throws Exception {
        ((Switch) screen.findViewById(R.id.switchButton)).performClick();
        // Taken before the first tap; getRequestCount counts every request queued since, so the
        // asserts below read 0 and then 1.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Without storage permission the tap only asks for both storage permissions under request
        // code 3.
        tap.on(screen);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(3, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        assertEquals(0, downloads.getRequestCount());

        // One denial per requested permission, in the same order.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With the rationale flag set for write storage a denial shows the rationale dialog; with
        // it cleared, the next denial shows the dialog that sends the user to app settings.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        screen.onRequestPermissionsResult(3, asked.requestedPermissions, denied);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Service Permissions are required for this app", shadowOf(rationale).getMessage().toString());
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        screen.onRequestPermissionsResult(3, asked.requestedPermissions, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(settings).getMessage().toString().contains("go to app settings"));
        // AlertDialog delivers button clicks through a Handler message, so the main looper must
        // run before the listener has started anything.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + screen.getPackageName(), open.getDataString());

        // Granted on the application, so the screen's next permission check passes and the same
        // tap now queues one download with the given url and title.
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        tap.on(screen);
        assertEquals("Downloading Started!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertEquals(title, request.getTitle());

        // A denial after the grant, rationale flag still cleared, brings the settings dialog back;
        // its negative button finishes the screen.
        screen.onRequestPermissionsResult(3, asked.requestedPermissions, denied);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadWaitsForStoragePermission() throws Exception {
        // Key ncert, row 1 "History Part 2" gives history_part_2.pdf, whose file name is also the
        // download's title.
        downloadBranch(files("ncert", "History"), files -> tapRow(files, 1),
                "https://notes.example/material/ncert/history_part_2.pdf", "history_part_2.pdf");
    }

    @Test
    public void rowWithoutABranchOpensNothing() {
        String[] categories = StandardActivity.categories;
        // One more category than the screen has branches for; the screen built below lists it as
        // row categories.length.
        StandardActivity.categories = Arrays.copyOf(categories, categories.length + 1);
        StandardActivity.categories[categories.length] = "More";
        try {
            StandardActivity standard = Robolectric.buildActivity(StandardActivity.class).setup().get();
            assertNull(tapRow(standard, categories.length));
            assertEquals("Come Again..", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally because the static field outlives this test and could carry the
            // extra row into later tests.
            StandardActivity.categories = categories;
        }
    }

    @Test
    public void backAndUpReturnToTheSubjects() {
        DemoSubActivity files = files("art", "Architecture");
        // Back restarts FirstActivity for the same key and finishes the file list.
        files.onBackPressed();
        Intent back = shadowOf(files).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("art", back.getStringExtra("main"));
        assertTrue(files.isFinishing());

        // A fresh screen, since the first is finishing; the action bar's home button takes the
        // same way back, carrying both main and name.
        files = files("art", "Architecture");
        files.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(files).getNextStartedActivity();
        assertEquals("art", up.getStringExtra("main"));
        assertEquals("art", up.getStringExtra("name"));
        assertTrue(files.isFinishing());
    }
}
