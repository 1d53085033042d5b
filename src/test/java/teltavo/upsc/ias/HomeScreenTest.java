/*
 * Runs the same checks on both home screens, MainLatestActivity and MainActivity. It covers cards
 * filled from server text, the update dialog offered again on every resume, tiles that start
 * in-app screens, other apps or their market pages, the share chooser, the subscribe dialog that
 * posts a phone number, and the contact form with its ten-character mobile rule. Each test loops
 * over HOMES and resets Robolectric's dialog and toast records between screens, so one screen's
 * dialog or toast cannot satisfy a wait meant for the next. The server's replies come from other
 * threads, so waits go through Host.until.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.home.MainActivity;
import teltavo.upsc.ias.activity.CoachingActivity;
import teltavo.upsc.ias.activity.MainLatestActivity;
import teltavo.upsc.ias.activity.OptionalActivity;
import teltavo.upsc.ias.activity.StandardActivity;
import teltavo.upsc.ias.magazine.MagazineFragment;
import teltavo.upsc.ias.newspaper.NewsPaperFragment;
import teltavo.upsc.ias.tests.TestFirstActivity;
import teltavo.upsc.ias.testseries.TestSeriesFragment;

/** Jobs 2-5 on both home screens, MainLatestActivity and MainActivity (their code paths differ). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The rule gives each test a fresh server, so bodies replaced with answer() only affect that
     * test.
     */
    @Rule public Host host = new Host();

    /**
     * Order matters in the tiles test: index 1 is MainActivity, whose package manager is used to
     * install the other apps.
     */
    private static final List<Class<? extends Activity>> HOMES = List.of(MainLatestActivity.class, MainActivity.class);

    /**
     * Runs the click, idles the looper so posted work runs, and then takes the next started Intent
     * off the shadow's queue; the result is null when nothing was started.
     */
    private static Intent tap(Activity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void cardsShowServerTextOpenTheirLinksAndOfferNewerVersionOnEveryResume() throws Exception {
        for (Class<? extends Activity> type : HOMES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity home = controller.get();
            View donate = home.findViewById(R.id.cv_donate);
            // The card and the update dialog come from separate requests, so the wait needs both
            // before the text or the dialog is read.
            Host.until(() -> donate.getVisibility() == View.VISIBLE && ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(View.VISIBLE, home.findViewById(R.id.cv3).getVisibility());
            CharSequence text = ((TextView) home.findViewById(R.id.txtDonate)).getText();
            assertEquals("Support free study material", text.toString());
            // Exactly one StyleSpan shows the server text is shown with formatting rather than as
            // plain text.
            assertEquals(1, ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length);
            assertView("https://www.example.org/support", tap(home, R.id.cv_donate));

            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Update App", shadowOf(update).getTitle().toString());
            assertEquals("Version 2 brings the monthly magazines.", shadowOf(update).getMessage().toString());
            // The positive button has to open the app's market page, checked through the next
            // started Intent.
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertView("market://details?id=teltavo.upsc.ias", shadowOf(home).getNextStartedActivity());

            // Pausing and resuming has to run the version check again; the wait ends only when a
            // dialog other than the first one has appeared.
            controller.pause().resume();
            Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != update);
            // Cleared so the next home screen's wait cannot be satisfied by this screen's dialog.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void nullAnswersHideTheCardsAndAnEqualVersionOffersNoUpdate() throws Exception {
        // A concurrent set is used because toString, which adds to it, runs on the server's
        // threads.
        Set<String> served = ConcurrentHashMap.newKeySet();
        // The string "null", not a JSON null, is what the screens treat as "hide the card".
        answer(served, "/module.php", "{\"module\":\"null\"}");
        answer(served, "/address.php", "{\"address\":\"null\",\"url\":\"https://www.example.org/support\"}");
        // A version code the app treats as current means no update dialog is shown.
        answer(served, "/version_change.php", "{\"version_code\":\"1\",\"spec\":\"same\"}");
        for (Class<? extends Activity> type : HOMES) {
            // Cleared for each home screen so the wait below counts only this screen's three
            // requests.
            served.clear();
            Activity home = Robolectric.buildActivity(type).setup().get();
            // A size of 3 means every body has been serialized for a reply, though the replies may
            // not yet have reached the main thread.
            Host.until(() -> served.size() == 3);
            Thread.sleep(300); // the replies' hand-over to the main looper
            shadowOf(Looper.getMainLooper()).idle();
            Host.until(() -> home.findViewById(R.id.cv3).getVisibility() == View.GONE);
            assertEquals(View.GONE, home.findViewById(R.id.cv_donate).getVisibility());
            assertEquals("", ((TextView) home.findViewById(R.id.txtDonate)).getText().toString());
            // A null here is only meaningful after the sleep and idle above, since the absence of
            // a dialog cannot be polled for.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void tilesOpenTheirScreensAppsLinksAndShare() throws Exception {
        List<Activity> homes = new ArrayList<>();
        for (Class<? extends Activity> type : HOMES) {
            Activity home = start(type);
            homes.add(home);
            // Copied into a HashMap because Map.of is immutable and MainActivity needs one more
            // tile.
            Map<Integer, Class<?>> screens = new HashMap<>(Map.of(R.id.ll_dailyNews, NewsPaperFragment.class,
                    R.id.ll_magazines, MagazineFragment.class, R.id.ll_standard, StandardActivity.class,
                    R.id.ll_coaching, CoachingActivity.class, R.id.ll_optional, OptionalActivity.class,
                    R.id.ll_test, TestSeriesFragment.class));
            if (type == MainActivity.class) {
                // Only MainActivity has the test series button, and it opens TestFirstActivity
                // rather than TestSeriesFragment.
                screens.put(R.id.btnTestSeries, TestFirstActivity.class);
            }
            for (Map.Entry<Integer, Class<?>> tile : screens.entrySet()) {
                assertEquals(tile.getValue().getName(), tap(home, tile.getKey()).getComponent().getClassName());
            }
            boolean latest = type == MainLatestActivity.class;
            // The two home screens link to different social profiles, so the expected link depends
            // on the type.
            assertView(latest ? "https://www.instagram.com/exampleprofile" : "https://www.instagram.com/example_account", tap(home, R.id.ll_instagram));
            assertView(latest ? "https://www.facebook.com/pg/example-page" : "https://www.facebook.com/pg/Example-Page-000000", tap(home, R.id.ll_facebook));
            // Share wraps an ACTION_SEND Intent in a chooser; the inner Intent is read from
            // EXTRA_INTENT.
            Intent share = tap(home, R.id.imgShare);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=teltavo.upsc.ias"));
            // Nothing is installed yet, so every tile that opens another app has to fall back to
            // its market page.
            for (Map.Entry<Integer, String> app : otherApps(home).entrySet()) {
                assertView("market://details?id=" + app.getValue(), tap(home, app.getKey()));
            }
        }
        // With the other apps installed, their tiles launch them and telegram opens the channel.
        ShadowPackageManager packages = shadowOf(homes.get(1).getPackageManager());
        // MainActivity's list includes every package the other screen uses, so installing it
        // covers both home screens. Both screens must see the apps, so they share one package
        // manager.
        for (String app : otherApps(homes.get(1)).values()) {
            install(packages, app);
        }
        for (Activity home : homes) {
            Map<Integer, String> apps = otherApps(home);
            // The messaging channel tile is checked separately because, even with its app
            // installed, it is expected to open a link.
            apps.remove(R.id.ll_telegram);
            for (Map.Entry<Integer, String> app : apps.entrySet()) {
                // With the app installed, the started Intent must target that package instead of
                // the market.
                assertEquals(app.getValue(), tap(home, app.getKey()).getComponent().getPackageName());
            }
            assertView(home instanceof MainLatestActivity ? "https://t.me/examplechannel" : "https://t.me/example_channel", tap(home, R.id.ll_telegram));
        }
    }

    /** The tiles that open another app, or its market page when it is not installed. */
    private static Map<Integer, String> otherApps(Activity home) {
        // A HashMap copy so MainActivity's extra tile can be added and callers can remove entries.
        Map<Integer, String> apps = new HashMap<>(Map.of(R.id.ll_hindi, "com.upscias", R.id.ll_syllabus, "syllabus.upsc.com",
                R.id.ll_telegram, "org.telegram.messenger"));
        if (home instanceof MainActivity) {
            apps.put(R.id.ll_examDecoder, "com.examdecoderindia");
        }
        return apps;
    }

    private static void install(ShadowPackageManager packages, String app) {
        // Registers a launcher activity named after the package, with a MAIN and LAUNCHER filter,
        // so a lookup for the package's launch activity finds it.
        ComponentName launcher = new ComponentName(app, app + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void whatsAppSubscribePostsThePhoneAndThanks() throws Exception {
        for (Class<? extends Activity> type : HOMES) {
            Activity home = start(type);
            tap(home, R.id.ll_whatsapp);
            AlertDialog join = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Subscribe to our App", shadowOf(join).getTitle().toString());
            ((EditText) join.findViewById(R.id.et_whatsapp)).setText(" 9876543210 ");
            join.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Fetched before the reply has arrived; the wait polls its size, so the list must fill
            // in as the post reaches the server.
            List<Map<String, String>> posted = host.server.posted("/contact.php");
            Host.until(() -> "Thank you!".equals(ShadowToast.getTextOfLatestToast()) && posted.size() == 1);
            assertFalse(join.isShowing());
            // The subscribe form posts a fixed label in every field except the phone. remove(0)
            // empties the list so the next screen's size() == 1 check starts from zero.
            assertEquals(Map.of("your_name", "WhatsApp", "your_email", "WhatsApp", "your_phone", "9876543210", "comments", "WhatsApp"), posted.remove(0));
            // Reset so the next screen's wait cannot be satisfied by this screen's "Thank you!".
            ShadowToast.reset();
        }
    }

    @Test
    public void contactFormPostsFourFieldsThanksClearsAndOpensMain() throws Exception {
        for (Class<? extends Activity> type : HOMES) {
            Activity home = start(type);
            Dialog form = openContactForm(home);
            fill(form, "Asha", "asha@mail.example", "9876543210", "Notes please");
            form.findViewById(R.id.btnSubmit).performClick();
            List<Map<String, String>> posted = host.server.posted("/contact.php");
            // A successful submit has to both show the toast and finish the home screen.
            Host.until(() -> "Thank you!".equals(ShadowToast.getTextOfLatestToast()) && home.isFinishing());
            assertEquals(Map.of("your_name", "Asha", "your_email", "asha@mail.example", "your_phone", "9876543210", "comments", "Notes please"), posted.remove(0));
            // All four fields are cleared after the post.
            for (int field : new int[] {R.id.et_name, R.id.et_email, R.id.et_mobile, R.id.et_message}) {
                assertEquals("", ((EditText) form.findViewById(field)).getText().toString());
            }
            // Both home screens restart MainActivity after a submit, even MainLatestActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            ShadowToast.reset();
        }
    }

    @Test
    public void contactFormRefusesAMobileThatIsNotTenCharacters() throws Exception {
        for (Class<? extends Activity> type : HOMES) {
            Activity home = start(type);
            Dialog form = openContactForm(home);
            // Nine and eleven characters, one on each side of the ten the form accepts.
            for (String mobile : new String[] {"987654321", "98765432101"}) {
                fill(form, "Asha", "asha@mail.example", mobile, "Notes please");
                form.findViewById(R.id.btnSubmit).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("Please fill a valid mobile Number", ShadowToast.getTextOfLatestToast());
                // A refused submit leaves the entered number in place.
                assertEquals(mobile, ((EditText) form.findViewById(R.id.et_mobile)).getText().toString());
            }
            // Neither refused attempt may reach the server, and the home screen stays open.
            assertTrue(host.server.posted("/contact.php").isEmpty());
            assertFalse(home.isFinishing());
            // The form has its own toolbar, and its navigation button has to close the dialog.
            Host.tapNavigation(form.getWindow().getDecorView());
            assertFalse(form.isShowing());
        }
    }

    /** Starts a home screen and waits for its update dialog, so that it cannot come up over a dialog the test opens. */
    private static Activity start(Class<? extends Activity> type) throws Exception {
        // Reset first so the wait below only ends on this screen's update dialog, not one left
        // from an earlier start.
        ShadowAlertDialog.reset();
        Activity home = Robolectric.buildActivity(type).setup().get();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return home;
    }

    private static Dialog openContactForm(Activity home) {
        tap(home, R.id.fab_contact);
        // The form is looked up through the platform FragmentManager by its tag; the test expects
        // an android.app.DialogFragment there.
        Dialog form = ((DialogFragment) home.getFragmentManager().findFragmentByTag("example_dialog")).getDialog();
        assertTrue(form.isShowing());
        return form;
    }

    private static void fill(Dialog form, String name, String email, String mobile, String message) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_message)).setText(message);
    }

    /** Serves body at path and notes in served when it has been served. */
    private void answer(Set<String> served, String path, String body) throws Exception {
        // Records the path when the server turns the body into text, which the test takes as the
        // moment the body is served, so served.size() counts the replies sent.
        host.server.content.put(path, new JSONObject(body) {
            @Override
            public String toString() {
                served.add(path);
                return super.toString();
            }
        });
    }
}
