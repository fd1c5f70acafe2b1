/*
 * Checks the screen that plays a saved video. setUp makes a 2 s ffmpeg test clip in the output
 * folder, tells the shadow media player its length and clears FileProvider's cached roots, so it
 * must run before each test. The player is opened with the extras it reads, played, and shared
 * through three app-specific send intents and a chooser, each Uri resolved back through the app's
 * FileProvider. The rate dialog test walks later, rate, and the opening after rating.
 */
package jalvomex.pipvideos.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahPlayActivity;

/** The player of a saved video, its share buttons and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Application context for intents, the connectivity service and the content resolver.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private File video;

    /** A saved 2 s video in the output folder; the host's MediaPlayer is told its real length. */
    @Before
    public void setUp() throws Exception {
        video = new File(RahMyApplication.OUTPUT_DIRECTORYrah, "PIP_Video_test.mp4");
        // A 720x720 test pattern, 2 s long, written in yuv420p.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=720x720:d=2",
                "-pix_fmt", "yuv420p", video.getAbsolutePath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // The shadow player reports 2000 ms for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network for the player screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A device keeps DCIM inside external storage; Robolectric gives them separate folders.
        ShadowEnvironment.setExternalStorageDirectory(RahMyApplication.OUTPUT_DIRECTORYrah.getParentFile().getParentFile().toPath());
        // Each run is a fresh process on a device; FileProvider's static root cache would keep an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access is opened before reading it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private RahPlayActivity open(boolean creation) {
        // "creation" chooses the Back behaviour checked below: true just closes, false goes home.
        Intent i = new Intent(app, RahPlayActivity.class).putExtra("path", video.getAbsolutePath())
                .putExtra("backpressed", false).putExtra("craetion", creation);
        RahPlayActivity a = Robolectric.buildActivity(RahPlayActivity.class, i).setup().get();
        idle();
        return a;
    }

    static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        // Takes the next activity started through the application; null when none is left.
        return shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertSends(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri comes from the app's FileProvider authority.
        assertEquals("jalvomex.pipvideos.slideshowmaker.fileprovider", uri.getAuthority());
        // The provider resolves the Uri to the saved file.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(video.getName(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void playsAndShares() throws Exception {
        RahPlayActivity a = open(true);
        JCVideoPlayerStandard player = a.findViewById(R.id.video_view_librah);
        player.startButton.performClick();
        // Polls up to 500 times, 20 ms apart, about 10 s in all, for playback to start.
        for (int i = 0; i < 500 && player.currentState != JCVideoPlayer.CURRENT_STATE_PLAYING; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(video.getAbsolutePath(), player.url);
        assertEquals(2000, player.getDuration());

        // The three share buttons, in the same order as the packages each send intent must target.
        int[] ids = {R.id.lv_facebookrah, R.id.lv_whatsapprah, R.id.lv_instagramrah};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.instagram.android"};
        for (int k = 0; k < 3; k++) {
            a.findViewById(ids[k]).performClick();
            Intent send = next();
            assertEquals(packages[k], send.getPackage());
            assertSends(send);
        }
        a.findViewById(R.id.lv_morerah).performClick();
        // The more button wraps the same send intent in a chooser.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSends(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        // Opened from a creation, Back just closes the player and stops playback.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back starts no other screen.
        assertNull(next());
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void rateDialogUntilRated() {
        // Opened with creation false, the rate dialog shows at once.
        RahPlayActivity a = open(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.bt_laterrah).performClick();
        assertFalse(d.isShowing());
        // Not from a creation, Back goes home.
        a.onBackPressed();
        // Back starts the home screen.
        assertEquals(RahHomeActivity.class.getName(), next().getComponent().getClassName());

        // After "later" the dialog shows again on the next opening.
        open(false);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.bt_raterah).performClick();
        // The rate button opens the app's store page with ACTION_VIEW.
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(d.isShowing());

        // Reset so the dialog from before can't count as the latest; after rating, the third
        // opening shows none.
        ShadowDialog.reset();
        open(false);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
