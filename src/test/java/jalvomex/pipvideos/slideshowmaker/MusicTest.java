/*
 * Drives the editor's music screen end to end under Robolectric. Each test opens the editor with
 * one photo, taps its music button and builds the music activity from the intent the editor
 * started. Songs come from a fake media store filled with ffmpeg-made files, from a folder walk on
 * emulated storage, or from a local stub server. The chosen song goes through the crop screen,
 * whose result is fed back to the music screen and from there to the editor with receiveResult.
 * The fields editor, openedrah and audiorah carry state between helpers, so openMusicrah must run
 * before trimAndSaverah and backToEditorrah.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.SaveTest.until;
import static jalvomex.pipvideos.slideshowmaker.StickerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahAudioActivity;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahCropAudioActivity;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahFragment_FileselectAudiorah;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahFragment_selectAudio;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahMusicData;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahOnlineMusicFragment;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahWaveformView;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import stubserver.StubServer;

/** Music from the editor's music button: device songs, the file browser, online songs, then trim and use. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Root of emulated external storage; the file-browser tests make their folder here so it is
     * listed as a row on the browser's first page.
     */
    private static final File STORAGE = new File("/storage/emulated/0/");
    /**
     * Built by the first openMusicrah call of a test and reused by later calls, so a second music
     * screen opens from the same editor.
     */
    private RahEditVideoActivity editor;
    /**
     * Intent the editor used to start the music screen; backToEditorrah hands it back to the
     * editor's receiveResult so the answer matches that request.
     */
    private Intent openedrah;
    /**
     * Controller of the latest music screen, kept so a test can save its state or recreate it.
     */
    private ActivityController<RahAudioActivity> audiorah;
    /**
     * Folder a test made on storage; tearDown deletes it recursively when it is set.
     */
    private File folder;

    /** The device's media store: the songs a test made. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the provider instance Robolectric builds and the tests share one list; setUp
         * clears it so songs don't carry over between tests.
         */
        static final List<File> songs = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Uri, projection, selection and sort are ignored, so every query returns every song,
            // one row each.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.DATE_ADDED});
            // Row i gets id i + 1, the file path, a fixed 6000 ms duration, the music flag 1 and
            // date-added i.
            for (int i = 0; i < songs.size(); i++) c.addRow(new Object[]{i + 1, songs.get(i).getPath(), 6000, 1, i});
            return c;
        }

        /**
         * Only reads are served; the other provider operations return null or 0 and change
         * nothing.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Every data source the shadow media player opens reports 6000 ms and no preparation
        // delay, whatever the file's real length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        MediaProvider.songs.clear();
        // Registers the provider under the authority "media", which MediaStore's content URIs use,
        // so the app's audio queries reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Tests start on Wi-Fi; the offline tests switch it off themselves.
        wifirah(true);
    }

    @After
    public void tearDown() {
        // The flag is static on the application class and would outlive the test, so it is set
        // back to true after each one.
        RahMyApplication.isBreakrah = true;
        if (folder != null) deleterah(folder);
    }

    @Test
    public void deviceSongIsTrimmedAndBecomesTheVideosMusic() throws Exception {
        // A 6 s tone in a folder whose name contains a space; backToEditorrah later checks that
        // the trimmed file's path has none.
        File song = songrah(new File(RahMyApplication.getInstancerahrah().getCacheDir(), "my songs"), "Blue Sky.mp3", 6);
        MediaProvider.songs.add(song);
        RahAudioActivity audio = openMusicrah();
        // Page 1 of the pager is the device songs list.
        tabrah(audio, 1);
        RecyclerView list = listrah(audio, RahFragment_selectAudio.class, R.id.gridviewrah);
        // Polls for up to 30 s until the adapter is set and at least one row is bound.
        until(() -> list.getAdapter() != null && list.getChildCount() > 0, 30);
        assertEquals("Blue Sky.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_musicnamerah)).getText().toString());
        list.getChildAt(0).performClick();
        idle(100);

        // Start marker 40 px right, end marker 30 px left; the marked span must fall between 2 s
        // and 5 s of the 6 s song.
        long marked = trimAndSaverah(audio, "Blue Sky.mp3", 40, 30);
        assertTrue(marked > 2000 && marked < 5000);
        backToEditorrah(audio, marked);
    }

    @Test
    public void fileBrowserOpensFoldersPicksASongAndBackWalksUpToTheRoot() throws Exception {
        // The nanoTime suffix keeps the folder name unique on shared storage.
        folder = new File(STORAGE, "MusicTest" + System.nanoTime());
        songrah(new File(folder, "Party"), "dance.wav", 3);
        // A non-audio file beside the subfolder, used to check that the browser filters it out.
        new File(folder, "notes.txt").createNewFile();
        RahAudioActivity audio = openMusicrah();
        tabrah(audio, 2);
        RecyclerView files = listrah(audio, RahFragment_FileselectAudiorah.class, R.id.mlistrah);
        clickRowrah(files, folder.getName());
        assertEquals(1, files.getAdapter().getItemCount()); // notes.txt is not listed
        clickRowrah(files, "Party");
        clickRowrah(files, "dance.wav");

        // Back from the crop screen keeps the music screen open
        audio.findViewById(R.id.card_add_musicrah).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(audio).getNextStartedActivityForResult();
        // The crop screen is built from the intent the music screen started, then left with Back.
        Activity cropper = Robolectric.buildActivity(RahCropAudioActivity.class, crop.intent).setup().get();
        cropper.onBackPressed();
        // The default is true, so this passes only if the cancelled crop put result=false in its
        // answer.
        assertFalse(shadowOf(cropper).getResultIntent().getBooleanExtra("result", true));
        // Hands the crop screen's answer to the music screen, as the system would.
        shadowOf(audio).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertFalse(audio.isFinishing());

        // No drags, so the whole 3 s file is kept.
        long marked = trimAndSaverah(audio, "dance.wav", 0, 0);
        backToEditorrah(audio, marked);

        // Back: Party, the test folder, the root, then the screen closes
        RahAudioActivity again = openMusicrah();
        tabrah(again, 2);
        RecyclerView list = listrah(again, RahFragment_FileselectAudiorah.class, R.id.mlistrah);
        clickRowrah(list, folder.getName());
        clickRowrah(list, "Party");
        // Each Back climbs one folder: from inside Party it shows the test folder's contents,
        // where the Party row is found.
        again.onBackPressed();
        idle(100);
        assertTrue(rowrah(list, "Party") != null);
        again.onBackPressed();
        idle(100);
        assertTrue(rowrah(list, folder.getName()) != null);
        assertFalse(again.isFinishing());
        // At the root, Back closes the screen and answers with result=false.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertFalse(shadowOf(again).getResultIntent().getBooleanExtra("result", true));
    }

    @Test
    public void onlineSongIsDownloadedAfterTheAdGateAndUsed() throws Exception {
        // Serves the files under stubs/server-data on local port 8089.
        StubServer server = StubServer.start(new File("stubs/server-data"), 8089);
        try {
            RahAudioActivity audio = openMusicrah();
            // The online list is the pager's first page, so no tab switch is needed.
            RecyclerView list = listrah(audio, RahOnlineMusicFragment.class, R.id.gridviewrah);
            until(() -> list.getAdapter() != null && list.getChildCount() > 0, 30);
            View row = rowrah(list, "Low Hum.mp3");
            // The 4 s file is shown with its length as "( 00:04 )".
            assertEquals("( 00:04 )", ((TextView) row.findViewById(R.id.tv_musicduarationrah)).getText().toString());
            row.performClick();
            idle(100);
            // Tapping a song opens a confirmation dialog; its yes button starts the ad and then
            // the download.
            Dialog gate = ShadowDialog.getLatestDialog();
            gate.findViewById(R.id.bt_yesrah).performClick();
            // Saving state mid-load stands for the user leaving; the download must still finish
            // and the dialog must close.
            audiorah.saveInstanceState(new Bundle()); // the user leaves while the ad loads
            // The saved file's name has the space removed.
            File song = new File(RahGlob.getOnlineMusicPathrah(audio), "LowHum.mp3");
            // The download counts as done once its byte length equals the served file's and the
            // dialog is hidden.
            until(() -> song.length() == new File("stubs/server-data/music/Low Hum.mp3").length()
                    && !ShadowDialog.getLatestDialog().isShowing(), 30);
            backToEditorrah(audio, trimAndSaverah(audio, "LowHum.mp3", 0, 20));
        } finally {
            server.stop();
        }
        // no Wi-Fi (and no server): today's cached list
        wifirah(false);
        RahAudioActivity offline = openMusicrah();
        RecyclerView cached = listrah(offline, RahOnlineMusicFragment.class, R.id.gridviewrah);
        idle(100);
        assertNotNull(rowrah(cached, "Soft Bells.mp3"));
    }

    @Test
    public void recreatedScreenStillPicksASong() throws Exception {
        folder = new File(STORAGE, "MusicTest" + System.nanoTime());
        songrah(new File(folder, "Party"), "dance.wav", 3);
        tabrah(openMusicrah(), 2);
        // The system rebuilds the screen (a rotation): its restored pages answer the new screen.
        RahAudioActivity audio = audiorah.recreate().get();
        RecyclerView files = listrah(audio, RahFragment_FileselectAudiorah.class, R.id.mlistrah);
        clickRowrah(files, folder.getName());
        clickRowrah(files, "Party");
        clickRowrah(files, "dance.wav");
        audio.findViewById(R.id.card_add_musicrah).performClick();
        // The crop request names the file picked in the rebuilt screen.
        assertEquals("dance.wav", shadowOf(audio).getNextStartedActivityForResult().intent.getStringExtra("name"));
    }

    @Test
    public void withoutWifiOrCacheTheOnlineTabSaysNoInternet() throws Exception {
        wifirah(false);
        RahAudioActivity audio = openMusicrah();
        Fragment online = fragmentrah(audio, RahOnlineMusicFragment.class);
        // With no Wi-Fi and no stored list, the message view shows and the grid is hidden.
        assertEquals(View.VISIBLE, online.getView().findViewById(R.id.noInternetrah).getVisibility());
        assertEquals(View.GONE, online.getView().findViewById(R.id.gridviewrah).getVisibility());
    }

    @Test
    public void addWithoutASongAsksForOne() throws Exception {
        RahAudioActivity audio = openMusicrah();
        audio.findViewById(R.id.card_add_musicrah).performClick();
        assertEquals("Please Select Audio File", ShadowToast.getTextOfLatestToast());
        // No crop screen is started when nothing is picked.
        assertEquals(null, shadowOf(audio).getNextStartedActivityForResult());
    }

    /** The editor with one photo; its music button opens the music screen. */
    private RahAudioActivity openMusicrah() throws Exception {
        if (editor == null) {
            // One red 200x200 JPEG in the .SelectedImage folder, registered as the selected photo
            // before the editor is built.
            File dir = new File(RahUtils.APP_DIRECTORYrah, ".SelectedImage");
            dir.mkdirs();
            File photo = new File(dir, "img_0.jpg");
            Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            TcsImageDatarah data = new TcsImageDatarah();
            data.setImagePath(photo.getAbsolutePath());
            RahMyApplication.getInstancerahrah().addSelectedImagerah(data);
            editor = Robolectric.buildActivity(RahEditVideoActivity.class).setup().get();
            // Let the editor set its theme song first, so it can't overwrite the song picked below.
            idle(5000);
            // Waits until the editor has set its own music, so later checks see only the song
            // picked here.
            until(() -> RahMyApplication.getInstancerahrah().getMusicDatarah() != null, 30);
        }
        // The music button starts the music screen for a result with request code 101.
        editor.findViewById(R.id.musicLLrah).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, open.requestCode);
        openedrah = open.intent;
        audiorah = Robolectric.buildActivity(RahAudioActivity.class, open.intent).setup();
        idle(100);
        return audiorah.get();
    }

    /** Add, drag the start marker right and the end marker left, save; returns the marked length. */
    private long trimAndSaverah(RahAudioActivity audio, String name, int startPx, int endPx) throws Exception {
        // The add button starts the crop screen; its "name" extra must be the chosen file.
        audio.findViewById(R.id.card_add_musicrah).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(audio).getNextStartedActivityForResult();
        assertEquals(name, crop.intent.getStringExtra("name"));
        RahCropAudioActivity cropper = Robolectric.buildActivity(RahCropAudioActivity.class, crop.intent).setup().get();
        RahWaveformView wave = cropper.findViewById(R.id.waveformrah);
        // The markers can't be dragged before the waveform has loaded the file.
        until(wave::hasSoundFilerah, 30);
        dragrah(cropper.findViewById(R.id.startmarkerrah), startPx);
        // Negative dx drags the end marker left.
        dragrah(cropper.findViewById(R.id.endmarkerrah), -endPx);
        // Expected length from the waveform's own pixel-to-millisecond mapping: end at maxPos
        // minus endPx, start at startPx; with both at 0 it is the full length.
        long marked = wave.pixelsToMillisecsrah(wave.maxPosrah() - endPx) - wave.pixelsToMillisecsrah(startPx);
        assertEquals("Start " + RahAudioActivity.getTimeForTrackFormatrah(wave.pixelsToMillisecsrah(startPx), true),
                ((TextView) cropper.findViewById(R.id.starttextrah)).getText().toString());
        cropper.findViewById(R.id.img_zoon_inrah).performClick(); // zooming keeps the marked times
        // Allows 30 ms of rounding between the marker positions before and after the zoom.
        assertEquals(marked, wave.pixelsToMillisecsrah(wave.getEndrah()) - wave.pixelsToMillisecsrah(wave.getStartrah()), 30);
        cropper.findViewById(R.id.btnsaveDatarah).performClick();
        // Saving finishes the crop screen in the background, so the test polls for it.
        until(cropper::isFinishing, 30);
        ShadowActivity result = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertTrue(result.getResultIntent().getBooleanExtra("result", false));
        // An OK crop result must make the music screen finish too.
        shadowOf(audio).receiveResult(crop.intent, result.getResultCode(), result.getResultIntent());
        assertTrue(audio.isFinishing());
        return marked;
    }

    /** The music screen's answer reaches the editor, whose music is now the trimmed file of the marked length. */
    private void backToEditorrah(RahAudioActivity audio, long marked) throws Exception {
        ShadowActivity a = shadowOf(audio);
        assertEquals(Activity.RESULT_OK, a.getResultCode());
        assertTrue(a.getResultIntent().getBooleanExtra("result", false));
        // Passes the music screen's answer to the editor with the intent that started it.
        shadowOf(editor).receiveResult(openedrah, a.getResultCode(), a.getResultIntent());
        RahMyApplication app = RahMyApplication.getInstancerahrah();
        assertTrue(app.isFromSdCardAudiorah);
        RahMusicData music = app.getMusicDatarah();
        // The editor stores exactly the marked length, and the file on disk must match it within
        // 120 ms.
        assertEquals(marked, music.track_durationrah);
        assertFalse(music.track_datarah.contains(" "));
        assertEquals(marked, probeMsrah(new File(music.track_datarah)), 120);
    }

    private static File songrah(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        // ffmpeg makes a mono 300 Hz sine of the given seconds, in the format its extension picks;
        // -y overwrites an old file and a non-zero exit fails the test.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=300:duration=" + seconds, "-ac", "1", f.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return f;
    }

    private static long probeMsrah(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", f.getPath()).start();
        // ffprobe prints only the duration in seconds; stdout is read fully before waitFor so the
        // process never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        // Seconds to rounded milliseconds, for example "3.000000" becomes 3000.
        return Math.round(Double.parseDouble(out) * 1000);
    }

    private static void wifirah(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RahMyApplication.getInstancerahrah().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always connected; only its type changes, so "off" means mobile data, not
        // no network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void tabrah(RahAudioActivity audio, int tab) {
        ((ViewPager) audio.findViewById(R.id.viewPagerrah)).setCurrentItem(tab);
        // Lets the new page attach its fragment before it is looked up.
        idle(100);
    }

    private static Fragment fragmentrah(RahAudioActivity audio, Class<?> type) {
        // First fragment of the type among those the support fragment manager holds; an
        // AssertionError if none.
        for (Fragment f : audio.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type + " not shown");
    }

    private static RecyclerView listrah(RahAudioActivity audio, Class<?> type, int id) {
        return fragmentrah(audio, type).getView().findViewById(id);
    }

    /** The row showing text, scrolling the list to it. */
    private static View rowrah(RecyclerView list, String text) {
        // A RecyclerView only has views for rows on screen, so it scrolls to each position and
        // searches the children shown; returns null when no adapter or no match.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row is matched by its song name or by its folder name text view.
                for (int id : new int[]{R.id.tv_musicnamerah, R.id.txt_name_folderrrah}) {
                    TextView t = row.findViewById(id);
                    if (t != null && t.getText().toString().equals(text)) return row;
                }
            }
        }
        return null;
    }

    private static void clickRowrah(RecyclerView list, String text) throws Exception {
        // Waits up to 30 s for the row, then looks it up again because scrolling may have rebound
        // views.
        until(() -> rowrah(list, text) != null, 30);
        // The click goes to the row's rl_main_folderrah area.
        rowrah(list, text).findViewById(R.id.rl_main_folderrah).performClick();
        idle(100);
    }

    private static void dragrah(View marker, int dx) {
        long t = SystemClock.uptimeMillis();
        // Down at x=100, then move and up at 100 + dx, 50 ms apart, so the marker sees a dx
        // displacement.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        idle(50);
    }

    private static void deleterah(File f) {
        File[] kids = f.listFiles();
        // Children first, because a directory must be empty to be deleted; listFiles gives null
        // for a plain file.
        if (kids != null) for (File k : kids) deleterah(k);
        f.delete();
    }
}
