/*
 * Drives the app's launch flow under Robolectric against a local StubServer that answers from
 * files written into a temporary folder. settings.json decides which screen the launcher routes
 * to, and more_apps.json carries the update notice that Home shows. up() writes a default
 * more-apps answer, starts the server on port 8089 and grants storage permissions, and down()
 * stops the server. next() pumps the main looper and polls for the next started activity, and
 * open() builds the screen an intent names. homeThroughAppSplash() chains the launcher, the app
 * splash and Home for the update-notice tests, and RahGlob.showUpdaterah is static state that
 * those tests set to true before each Home start.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.HomeTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahExitActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahPreferences;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah.RahAppUpdateActivity;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah.RahMaintenanceActivity;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah.RahSplashActivity;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah.RahStartActivity;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah.RahWeMovedActivity;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.dialogs_rah.RahAdShowingDialog;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;
import stubserver.StubServer;

/** The launcher, the remote settings it routes by, the servers' stand-in and Home's update notices. */
@RunWith(RobolectricTestRunner.class)
public class StartSequenceTest {
    /**
     * A new folder for each test, so answers written by one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Cast to RahMyApplication, which assumes the manifest names that class as the application.
     */
    private final RahMyApplication app = (RahMyApplication) RuntimeEnvironment.getApplication();
    private File data;
    private StubServer server;

    @Before
    public void up() throws Exception {
        // Tests write settings.json after the server has started and expect it to take effect, so
        // they rely on the server reading these files when each request arrives.
        data = tmp.newFolder("server-data");
        // Default answer with status "0" and version code "3"; the no-start-screen test expects no
        // notice with it.
        moreApps("0", "3");
        // The files must exist before the first request; here only more_apps.json does, and each
        // test adds settings.json itself.
        server = StubServer.start(data, 8089);
        // The optional-update test sets this again before each reopened Home, so any Home start
        // that should offer the dialog needs it true.
        RahGlob.showUpdaterah = true;
        // Granted up front so Dexter's permission screens, when they open, end without input (see
        // next()).
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void down() {
        // Null when serverDownStillReachesHome has already stopped it, which avoids a second stop.
        if (server != null) server.stop();
    }

    /**
     * Replaces the whole file, so each call gives a complete settings answer.
     */
    private void settings(String json) throws Exception {
        Files.writeString(new File(data, "settings.json").toPath(), json);
    }

    /**
     * status and version are spliced in unescaped, so they must not contain quotes; the message
     * becomes "Version <version> is out", e.g. moreApps("3", "4") gives "Version 4 is out", which
     * the update tests look for.
     */
    private void moreApps(String status, String version) throws Exception {
        Files.writeString(new File(data, "more_apps.json").toPath(), "{\"flag\":\"true\",\"update\":{\"id\":\"1\",\"status\":\"" + status
                + "\",\"url\":\"https://example.org/update\",\"version_code\":\"" + version + "\",\"message\":\"Version " + version
                + " is out\"},\"data\":[{\"name\":\"Frames\",\"url\":\"https://example.org/f\",\"logo\":\"https://slideshow-api.example/f.png\","
                + "\"description\":\"Photo frames\",\"rating\":\"4\"}]}");
    }

    /** The next started screen, waiting for network answers and running Dexter's permission screens. */
    private Intent next() throws InterruptedException {
        // At most 600 rounds with 25 ms sleeps, about 15 s of real time; on timeout it returns
        // null and callers then fail on getComponent().
        for (int n = 0; n < 600; n++) {
            // Idling first runs main-thread work posted by network callbacks before polling for a
            // started screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(app).getNextStartedActivity();
            // Dexter's screen is built and set up so its permission flow completes; polling then
            // continues for the real next screen.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                Robolectric.buildActivity(DexterActivity.class, i).setup();
            } else if (i != null) {
                return i;
            } else {
                // Nothing started yet: the real sleep gives background network threads time to
                // answer.
                Thread.sleep(25);
            }
        }
        return null;
    }

    /** Runs the manifest's launcher and returns the screen it opens. */
    private Intent launch() throws InterruptedException {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Pins the launcher to the core_rah RahSplashActivity, which is a different class from the
        // Activity_rah splash used later.
        assertEquals(RahSplashActivity.class.getName(), main.getComponent().getClassName());
        // setup() runs create, start and resume, during which the splash requests settings and
        // routes.
        Activity launcher = Robolectric.buildActivity(RahSplashActivity.class, main).setup().get();
        Intent i = next();
        // The launcher must finish itself once it has opened the next screen.
        assertTrue(launcher.isFinishing());
        return i;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent i) {
        // Fails fast, naming the expected class, when routing chose another screen.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void click(View root, String text) {
        find(root, text).performClick();
        // Runs the work the click posted, so assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher with isS false: the app's splash fetches the more-apps answer, then Home. */
    private RahHomeActivity homeThroughAppSplash() throws Exception {
        settings("{\"isS\":false}");
        open(jalvomex.pipvideos.slideshowmaker.Activity_rah.RahSplashActivity.class, launch());
        // Polls until RahPreferences holds a non-empty getapi_trueerah value, i.e. the more-apps
        // answer has been stored, for up to 600 × 25 ms.
        for (int n = 0; n < 600 && new RahPreferences(app).getapi_trueerah().isEmpty(); n++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances 200 ms of virtual time so delayed posts from the app splash can start Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return open(RahHomeActivity.class, next());
    }

    @Test
    public void maintenanceShowsTheMessageAndCloses() throws Exception {
        // iMnc and iMo are both true and the maintenance screen opens, so iMnc takes precedence;
        // the HTML message must show as plain "Back at noon".
        settings("{\"iMnc\":true,\"mM\":\"Back at <b>noon</b>\",\"iMo\":true,\"v\":9}");
        RahMaintenanceActivity m = open(RahMaintenanceActivity.class, launch());
        assertTrue(find(m.getWindow().getDecorView(), "Back at noon").isShown());
        click(m.getWindow().getDecorView(), "OK");
        assertTrue(m.isFinishing());
    }

    @Test
    public void movedButtonOpensTheMovedUrl() throws Exception {
        settings("{\"iMo\":true,\"mU\":\"https://example.org/new-app\",\"mD\":\"Find us there\",\"v\":9}");
        RahWeMovedActivity w = open(RahWeMovedActivity.class, launch());
        assertTrue(find(w.getWindow().getDecorView(), "Find us there").isShown());
        click(w.getWindow().getDecorView(), "Check");
        // The button starts an ACTION_VIEW intent whose data is the mU value.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.org/new-app", i.getDataString());
        // Without a moved URL the button opens nothing, and the screen stays.
        RahWeMovedActivity none = Robolectric.buildActivity(RahWeMovedActivity.class).setup().get();
        click(none.getWindow().getDecorView(), "Check");
        assertFalse(none.isFinishing());
    }

    @Test
    public void newerVersionButtonOpensTheStore() throws Exception {
        // A remote v one above BuildConfig.VERSION_CODE routes the launcher to the update screen.
        settings("{\"v\":" + (BuildConfig.VERSION_CODE + 1) + ",\"vm\":\"Version 4 is here\"}");
        RahAppUpdateActivity u = open(RahAppUpdateActivity.class, launch());
        assertTrue(find(u.getWindow().getDecorView(), "Version 4 is here").isShown());
        click(u.getWindow().getDecorView(), "Update");
        // The store link is built from the package name; the settings answer supplies no URL.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void startScreenOpensHomeAndStoredShowCountGatesAds() throws Exception {
        // v equal to the installed version avoids the update screen, isS true routes to
        // RahStartActivity, and the g* and mA values are stored in preferences.
        settings("{\"v\":" + BuildConfig.VERSION_CODE + ",\"isS\":true,\"sC\":2,\"gI\":\"int-7\",\"gB\":\"ban-7\",\"gN\":\"nat-7\","
                + "\"gR\":\"rew-7\",\"gO\":\"open-7\",\"mA\":\"https://example.org/dev\"}");
        RahStartActivity s = open(RahStartActivity.class, launch());
        RahMyPreferenceManager p = new RahMyPreferenceManager(app);
        // The launcher has already saved the settings answer before the start screen appears.
        assertEquals("int-7", p.fIdrah());
        assertEquals("nat-7", p.nadIdrah());
        assertEquals("https://example.org/dev", p.getMoreApps());
        // Start, Back and Back again: the first two pass the gate, the third shows the ad dialog.
        click(s.getWindow().getDecorView(), "Start");
        RahHomeActivity h = open(RahHomeActivity.class, next());
        assertTrue(s.isFinishing());
        h.onBackPressed();
        RahExitActivity e = open(RahExitActivity.class, next());
        Dialog d = ShadowDialog.getLatestDialog();
        // instanceof is false for null as well, so this also passes when no dialog has been shown.
        assertFalse(d instanceof RahAdShowingDialog);
        click(e.getWindow().getDecorView(), "No");
        h = open(RahHomeActivity.class, next());
        h.onBackPressed();
        // The second back press, the third gated action counting Start, is the one that shows the
        // ad dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RahAdShowingDialog);
        // No ad fills, so the dialog closes and the action goes on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The action still completes after the dialog closes: Exit opens.
        assertEquals(RahExitActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void noStartScreenGoesThroughAppSplashToHome() throws Exception {
        RahHomeActivity h = homeThroughAppSplash();
        // The more-apps answer names this version: no notice, Home itself.
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        // Holds the single "Frames" entry from the data array of the more-apps answer.
        assertEquals(1, RahMyApplication.arrayListrah.size());
    }

    @Test
    public void serverDownStillReachesHome() throws Exception {
        // Stored before launch; with the server down, launching must leave it unchanged.
        new RahMyPreferenceManager(app).setfIdrah("kept-id");
        server.stop();
        server = null;
        // With no settings answer the launcher still routes to the start screen.
        RahStartActivity s = open(RahStartActivity.class, launch());
        assertEquals("kept-id", new RahMyPreferenceManager(app).fIdrah());
        click(s.getWindow().getDecorView(), "Start");
        assertEquals(RahHomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void newAppNoticeButtonOpensItsUrl() throws Exception {
        // Status "1" hides the main layout and shows the new-app notice with the answer's message
        // and URL.
        moreApps("1", "4");
        RahHomeActivity h = homeThroughAppSplash();
        assertEquals(View.GONE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_newApp_apdaterah).getVisibility());
        assertTrue(find(h.getWindow().getDecorView(), "Version 4 is out").isShown());
        h.findViewById(R.id.ll_bottom_new_updaterah).performClick();
        assertEquals("https://example.org/update", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void hardUpdateHidesHome() throws Exception {
        // Status "2" hides the main layout and shows the hard-update panel.
        moreApps("2", "4");
        RahHomeActivity h = homeThroughAppSplash();
        assertEquals(View.GONE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_hard_apdaterah).getVisibility());
        h.findViewById(R.id.ll_bottom_hard_updaterah).performClick();
        assertEquals("https://example.org/update", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionalUpdateDialogCancelThenDontShowAgain() throws Exception {
        // Status "3" keeps the main layout and shows a dialog instead.
        moreApps("3", "4");
        RahHomeActivity h = homeThroughAppSplash();
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_mainlayoutrah).getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(find(d.getWindow().getDecorView(), "Version 4 is out").isShown());
        d.findViewById(R.id.tv_cancelrah).performClick();
        assertFalse(d.isShowing());
        // Cancel stores nothing, so the next start asks again; "don't show again" ends the asking.
        RahGlob.showUpdaterah = true;
        // Built straight from an intent, without the splash, so this Home works from the answer
        // stored earlier in the test.
        open(RahHomeActivity.class, new Intent(app, RahHomeActivity.class));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != d && again.isShowing());
        again.findViewById(R.id.tv_dontshowagainrah).performClick();
        assertFalse(again.isShowing());
        RahGlob.showUpdaterah = true;
        open(RahHomeActivity.class, new Intent(app, RahHomeActivity.class));
        // No new dialog appears: the latest is still the one dismissed by "don't show again".
        assertTrue(again == ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateDialogUpdateOpensTheStore() throws Exception {
        moreApps("3", "4");
        homeThroughAppSplash();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's update button opens the answer's URL, not the store link.
        d.findViewById(R.id.tv_rate_updaterah).performClick();
        assertFalse(d.isShowing());
        assertEquals("https://example.org/update", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
