/*
 * Checks the My Creations screen: each test opens Home, follows its intent to RahCreationActivity
 * and inspects the RecyclerView rows. MediaStoreHost is registered under the media authority and
 * answers the id lookups and delete requests the screen makes. makeVideos writes three files of
 * known sizes and ages and registers them as rows; a row's 1-based position is the id in its
 * content URI. touch sends raw down and up events so that taps and long presses go through the
 * list's own gesture handling.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.HomeTest.click;
import static jalvomex.pipvideos.slideshowmaker.HomeTest.find;
import static jalvomex.pipvideos.slideshowmaker.HomeTest.idle;
import static jalvomex.pipvideos.slideshowmaker.HomeTest.next;
import static jalvomex.pipvideos.slideshowmaker.HomeTest.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahCreationActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahPlayActivity;

/** My creations, opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    /**
     * The application is used for permissions and for the content resolver that deletes rows on
     * the test's behalf.
     */
    private final RahMyApplication app = (RahMyApplication) RuntimeEnvironment.getApplication();

    /** The device's media store (host): one row per video the test made; a delete request becomes a confirm screen. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * This list is static and shared; setUp clears it before each test, and each row's list
         * index plus one is its _id.
         */
        static final List<File> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only _id is returned. A row matches when its absolute path equals args[0], so the
            // caller must pass at least one selection argument. An unknown path gives an empty
            // cursor.
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            for (int i = 0; i < rows.size(); i++)
                if (rows.get(i).getAbsolutePath().equals(args[0])) c.addRow(new Object[]{i + 1});
            return c;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            // Only create_delete_request gets a result: a PendingIntent whose action is the method
            // name and whose clip data holds the requested URIs. This lets the test read back what
            // the app asked to delete; other methods get an empty Bundle.
            if ("create_delete_request".equals(method)) {
                Intent confirm = new Intent(method);
                confirm.setClipData(extras.getParcelable("clip_data"));
                b.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
            }
            return b;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The last path segment is the 1-based _id, so .../media/3 deletes rows.get(2), and a
            // non-numeric segment throws. The method returns 1 only if the file was really
            // removed.
            return rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).delete() ? 1 : 0;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Storage permissions are granted up front so the app's permission checks pass without a
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStoreHost.rows.clear();
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
    }

    /** Three saved videos, oldest first, of 500 bytes, 1.5 KB and 3 MB. */
    private File[] makeVideos() throws IOException {
        File[] f = new File[3];
        // The sizes reach each unit the screen prints: bytes, KB and MB.
        int[] sizes = {500, 1536, 3 * 1024 * 1024};
        for (int i = 0; i < 3; i++) {
            f[i] = new File(RahMyApplication.OUTPUT_DIRECTORYrah, "video_" + i + ".mp4");
            try (FileOutputStream o = new FileOutputStream(f[i])) { o.write(new byte[sizes[i]]); }
            // Each file is one minute newer than the one before, so video_2 is the newest.
            f[i].setLastModified(1_700_000_000_000L + i * 60_000L);
            MediaStoreHost.rows.add(f[i]);
        }
        return f;
    }

    private RahCreationActivity openFromHome() {
        RahHomeActivity h = Robolectric.buildActivity(RahHomeActivity.class).setup().get();
        // next() is called once before the click, so the intent read after it is the one the click
        // produced.
        next();
        click(h, "My Creations");
        Intent i = next();
        assertEquals(RahCreationActivity.class.getName(), screen(i));
        RahCreationActivity c = Robolectric.buildActivity(RahCreationActivity.class, i).setup().get();
        idle();
        return c;
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.gridviewrah);
    }

    private static String text(Activity a, int pos, int id) {
        return ((TextView) grid(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private static boolean selected(Activity a, int pos) {
        return grid(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_selectrah).getVisibility() == View.VISIBLE;
    }

    /** A finger on the row's centre, lifted after holdMs. */
    private static void touch(Activity a, int pos, long holdMs) {
        RecyclerView rv = grid(a);
        View v = rv.findViewHolderForAdapterPosition(pos).itemView;
        // getLeft and getTop are relative to the list, so this is the row's centre in RecyclerView
        // coordinates.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold uses the main looper's clock. 1000 ms is longer than the long-press timeout,
        // while 0 gives a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    @Config(qualifiers = "de") // sizes keep their point where the locale writes a comma
    public void listShowsVideosNewestFirstWithNameAndSize() throws IOException {
        makeVideos();
        RahCreationActivity c = openFromHome();
        assertEquals(View.GONE, c.findViewById(R.id.tv_no_datarah).getVisibility());
        assertEquals(4, grid(c).getAdapter().getItemCount());   // three videos and one ad row
        String[] names = new String[3], sizes = new String[3];
        for (int p = 0; p < 3; p++) {
            names[p] = text(c, p, R.id.tv_filenamerah);
            sizes[p] = text(c, p, R.id.tv_filesizerah);
        }
        assertArrayEquals(new String[]{"video_2.mp4", "video_1.mp4", "video_0.mp4"}, names);
        // 3 * 1024 * 1024 bytes prints as 3.0MB and 1536 as 1.5KB, so each unit step divides by
        // 1024, while 500 stays in bytes.
        assertArrayEquals(new String[]{"3.0MB", "1.5KB", "500.0Bytes"}, sizes);
    }

    @Test
    public void emptyFolderShowsEmptyText() {
        RahCreationActivity c = openFromHome();
        assertEquals(View.GONE, grid(c).getVisibility());
        assertTrue(find(c.getWindow().getDecorView(), "No videos yet").isShown());
    }

    @Test
    public void tapOpensPlayerOnThatVideo() throws IOException {
        File[] f = makeVideos();
        RahCreationActivity c = openFromHome();
        // Position 1 of the newest-first list is video_1, so the path must be f[1].
        touch(c, 1, 0);
        Intent i = next();
        assertEquals(RahPlayActivity.class.getName(), screen(i));
        assertEquals(f[1].getAbsolutePath(), i.getStringExtra("path"));
        // The extra is named craetion, and it is true when the player is opened from this list.
        assertTrue(i.getBooleanExtra("craetion", false));
        // One tap must start exactly one activity.
        assertNull(next());
    }

    @Test
    public void longPressSelectTwoDeleteThroughMediaStore() throws IOException {
        File[] f = makeVideos();
        RahCreationActivity c = openFromHome();
        View delete = c.findViewById(R.id.btndeleterah);
        assertEquals(View.GONE, delete.getVisibility());
        touch(c, 0, 1000);   // long press: selection mode with video_2
        touch(c, 2, 0);      // and video_0
        assertTrue(selected(c, 0) && !selected(c, 1) && selected(c, 2));
        assertEquals(View.VISIBLE, delete.getVisibility());

        // The system's confirmation is cancelled: nothing changes.
        delete.performClick();
        // The delete confirmation goes out as an IntentSender request with code 1020, and its
        // result must come back under the same code.
        assertEquals(1020, shadowOf(c).getLastIntentSenderRequest().requestCode);
        // Sending the PendingIntent from MediaStoreHost.call starts its confirm intent, which
        // shows up as the next started activity.
        assertEquals("create_delete_request", next().getAction());
        shadowOf(c).callOnActivityResult(1020, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled confirmation leaves all three files and all four rows in place.
        assertTrue(f[0].exists() && f[1].exists() && f[2].exists());
        assertEquals(4, grid(c).getAdapter().getItemCount());

        // Asked again and confirmed: the media store deletes what the request names.
        delete.performClick();
        ClipData clip = next().getClipData();
        // The request names exactly the two selected rows, video_2 and video_0. The test deletes
        // them itself, as a confirming system would, before it reports RESULT_OK.
        assertEquals(2, clip.getItemCount());
        for (int k = 0; k < clip.getItemCount(); k++)
            app.getContentResolver().delete(clip.getItemAt(k).getUri(), null, null);
        shadowOf(c).callOnActivityResult(1020, Activity.RESULT_OK, null);
        idle();
        assertTrue(!f[0].exists() && f[1].exists() && !f[2].exists());
        assertEquals(2, grid(c).getAdapter().getItemCount());   // video_1 and the ad row
        assertEquals("video_1.mp4", text(c, 0, R.id.tv_filenamerah));

        // After the refresh a tap opens the player once, and nothing else follows it.
        touch(c, 0, 0);
        // An extra second of looper time lets any delayed second start show up before the null
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(f[1].getAbsolutePath(), next().getStringExtra("path"));
        assertNull(next());
        // Selection mode ended with the delete, so this tap opened the video instead of selecting
        // the row.
        assertFalse(selected(c, 0));
    }

    @Test
    public void videoNotYetInTheMediaStoreIsLeftOutOfTheRequest() throws IOException {
        File[] f = makeVideos();
        // Row index 1 now holds a path no video has, so query finds no id for video_1. video_2
        // stays at index 2 and keeps _id 3.
        MediaStoreHost.rows.set(1, new File("not-indexed"));
        RahCreationActivity c = openFromHome();
        View delete = c.findViewById(R.id.btndeleterah);
        // video_1 alone: no request can name it, and the screen stays.
        touch(c, 1, 1000);
        delete.performClick();
        // When no selected video has an id, no confirmation is started.
        assertNull(next());
        assertTrue(f[1].exists() && !c.isFinishing());
        // With video_2: the request names video_2 only.
        touch(c, 0, 1000);
        touch(c, 1, 0);
        delete.performClick();
        ClipData clip = next().getClipData();
        assertEquals(1, clip.getItemCount());
        // video_2 is row index 2, so its _id is 3.
        assertEquals("content://media/external/video/media/3", clip.getItemAt(0).getUri().toString());
    }
}
