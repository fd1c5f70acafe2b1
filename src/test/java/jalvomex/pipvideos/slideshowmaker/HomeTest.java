/*
 * Covers the app's start from the splash screen to Home, Home's buttons, the Exit screen and the
 * stored update notices. The static helpers idle, next, screen, find, click and home are
 * package-visible, and GalleryTest imports find from here. next() runs any Dexter permission
 * screens and skips permission-request intents, so each test sees only the screens the app itself
 * opens. Storage permissions are granted before every test.
 */
package jalvomex.pipvideos.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahCreationActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahDashboardActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahExitActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahSplashActivity;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahPreferences;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

/** The app's start up to Home, Home's buttons and the Exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The cast fails at construction if the test application is not a RahMyApplication.
     */
    private final RahMyApplication app = (RahMyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle() {
        // Runs only the tasks already due, without moving the clock forward; delayed tasks need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next started intent after running the permission screens Dexter opened and
     * passing over the system's permission request (the permissions are granted already).
     */
    static Intent next() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents such as the link buttons' ACTION_VIEW have no component, so the
            // null check comes first.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                Robolectric.buildActivity(DexterActivity.class, i).setup();
                idle();
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                return i;
            }
        }
        // Null means the queue is empty, so the screen under test started nothing more.
        return null;
    }

    static String screen(Intent i) {
        // Only for intents with an explicit component; an implicit intent throws
        // NullPointerException here.
        return i.getComponent().getClassName();
    }

    /**
     * Searches depth first and returns the first TextView, buttons included, whose text equals the
     * given string exactly. contentEquals compares against the CharSequence, so styled text also
     * matches. It returns null when nothing matches, so click then fails with
     * NullPointerException.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        return null;
    }

    static void click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static RahHomeActivity home() {
        RahHomeActivity h = Robolectric.buildActivity(RahHomeActivity.class).setup().get();
        // Home must start nothing on its own once permission screens are run, which leaves the
        // queue empty for each test's first click.
        assertNull(next());
        return h;
    }

    @Test
    public void appStartRunsSplashWithCachedMoreAppsThenHome() {
        assertSame(app, RahMyApplication.getInstancerahrah());
        assertTrue(RahMyApplication.OUTPUT_DIRECTORYrah.isDirectory());
        assertTrue(RahMyApplication.TEMPrah.isDirectory());
        // A more-apps answer fetched today by an earlier run, so the splash uses it without a call.
        app.getSharedPreferences("USER_PREF", 0).edit().putString("moreApp", RahUtils.getFormattedDaterah())
                .putString("moreAppRes", "{\"flag\":\"true\",\"update\":{\"id\":\"1\",\"status\":\"3\",\"url\":\"https://example.org/app\","
                        + "\"version_code\":\"3\",\"message\":\"Fresh look\"},\"data\":[{\"name\":\"Frames\",\"url\":\"https://example.org/f\","
                        + "\"logo\":\"https://example.org/f.png\",\"description\":\"Photo frames\",\"rating\":\"4.5\"}]}").commit();
        RahSplashActivity splash = Robolectric.buildActivity(RahSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, RahSplashActivity.class)).setup().get();
        // The single data entry is parsed into the application's list, and the update url lands in
        // preferences.
        assertEquals(1, RahMyApplication.arrayListrah.size());
        assertEquals("https://example.org/app", new RahPreferences(app).getPRE_urlrah());
        // The splash starts nothing at once; Home appears only after the clock advances.
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent i = next();
        assertEquals(RahHomeActivity.class.getName(), screen(i));
        assertTrue(splash.isFinishing());
        RahHomeActivity h = Robolectric.buildActivity(RahHomeActivity.class, i).setup().get();
        next();
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        assertTrue(find(h.getWindow().getDecorView(), "Create Video").isShown());
    }

    @Test
    public void createPassesPermissionAndAdGateToDashboard() {
        // A show count of 1 means the first click is below it and the second click reaches it.
        new RahMyPreferenceManager(app).setShowCount(1);
        RahHomeActivity h = home();
        click(h, "Create Video");   // below the ad count
        assertEquals(RahDashboardActivity.class.getName(), screen(next()));
        click(h, "Create Video");   // count reached, no ad filled: the flow goes on
        assertEquals(RahDashboardActivity.class.getName(), screen(next()));
    }

    @Test
    public void myCreationsOpensCreationScreen() {
        click(home(), "My Creations");
        assertEquals(RahCreationActivity.class.getName(), screen(next()));
    }

    @Test
    public void linkButtonsSendTheirIntents() {
        new RahMyPreferenceManager(app).setMoreApps("https://play.google.com/store/apps/developer?id=Jalvo");
        RahHomeActivity h = home();
        click(h, "More Apps");
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Jalvo", i.getDataString());
        click(h, "Rate");
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
        click(h, "Share App");
        i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the shared text ends with this
        // app's package id.
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        click(h, "Gift");
        i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void backOpensExitScreenWhoseButtonsStayOrExit() {
        RahHomeActivity h = home();
        h.onBackPressed();
        idle();
        Intent i = next();
        assertEquals(RahExitActivity.class.getName(), screen(i));
        assertTrue(h.isFinishing());
        RahExitActivity e = Robolectric.buildActivity(RahExitActivity.class, i).setup().get();
        // Back is ignored on the Exit screen, which stays open.
        e.onBackPressed();
        assertFalse(e.isFinishing());
        click(e, "No");
        assertEquals(RahHomeActivity.class.getName(), screen(next()));
        assertTrue(e.isFinishing());
        // A fresh Exit screen is built from the same intent to try the other button.
        e = Robolectric.buildActivity(RahExitActivity.class, i).setup().get();
        click(e, "Exit");
        assertTrue(e.isFinishing());
        // Exit only finishes the screen and starts no other.
        assertNull(next());
    }

    @Test
    public void updateNoticesFollowStoredStatus() {
        RahPreferences p = new RahPreferences(app);
        // Stores an update flag, version code "9", url and message, as the splash would after a
        // fetch.
        p.setapi_trueerah("true");
        p.setPRE_version_coderah("9");
        p.setPRE_urlrah("https://example.org/new");
        p.setPRE_message1rah("Please update");
        // Hard update: only the notice and its button.
        p.setPRE_statusrah("2");
        // The flag is set before each Home is built, and the stored status picks the notice Home
        // shows.
        RahGlob.showUpdaterah = true;
        RahHomeActivity h = home();
        // Status "2" hides the main layout and leaves only the notice, whose button opens the
        // stored url.
        assertEquals(View.GONE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        assertTrue(find(h.getWindow().getDecorView(), "Please update").isShown());
        h.findViewById(R.id.ll_bottom_hard_updaterah).performClick();
        assertEquals("https://example.org/new", next().getDataString());
        // Optional update: Home plus a dialog; "don't show again" is remembered.
        p.setPRE_statusrah("3");
        RahGlob.showUpdaterah = true;
        h = home();
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(find(d.getWindow().getDecorView(), "Please update").isShown());
        find(d.getWindow().getDecorView(), "Don't show again").performClick();
        assertFalse(d.isShowing());
        // The "Don't show again" choice is saved in preferences after the dialog closes.
        assertTrue(p.getPRE_newappupdaterah());
    }
}
