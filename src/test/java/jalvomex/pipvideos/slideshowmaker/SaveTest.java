/*
 * Renders a real video from the editor under Robolectric with native graphics. setUp selects three
 * coloured photos, gives the media shadows the theme song's length measured by ffprobe, builds the
 * editor and runs the image service it starts until frames and music are ready. save taps the
 * editor's save option and builds the progress screen from the started intent, running a hook
 * first so a test can remove an input. The success test follows the render to the player and
 * checks the saved file with ffprobe and ffmpeg; the failure tests wait for the render threads to
 * stop and check that nothing was saved.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.StickerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahPlayActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahProgressActivity;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.Service__rah.RahImageCreatorService;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahConstant;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahHelper;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

/** Save from the editor with three photos (red, green, blue) and the theme's music. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SaveTest {
    /**
     * Photo k gets colour k; the frame checks rely on this order.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    private RahMyApplication app;
    private RahEditVideoActivity editor;

    @Before
    public void openEditor() throws Exception {
        app = RahMyApplication.getInstancerahrah();
        // Static state outlives a test in the sandbox: no earlier progress screen may wait for these frames.
        RahImageCreatorService.progressActivityrah = null;
        RahMyApplication.isStartVideoCreateServicerah = false;
        addPhotos(app);
        // Host: the player and the retriever learn the real length of the theme song the editor copies.
        String song = app.getResources().getResourceEntryName(app.selectedThemerah.getThemeMusicTcs());
        // ffprobe prints seconds, truncated to whole milliseconds: for example 4.25 s gives 4250.
        int ms = (int) (Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                "src/main/res/raw/" + song + ".mp3").trim()) * 1000);
        // The copied song is registered both by path and by Uri, so either way of opening it
        // reports the real length.
        String tone = new File(RahUtils.APP_DIRECTORYrah, "temp.mp3").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone)), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaMetadataRetriever.addMetadata(tone, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));

        editor = Robolectric.buildActivity(RahEditVideoActivity.class).setup().get();
        Intent[] service = new Intent[1];
        // The array lets the lambda keep the service intent it found.
        until(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 30);
        // Robolectric doesn't run a started service by itself, so the test creates it and delivers
        // one start command with start id 1.
        Robolectric.buildService(RahImageCreatorService.class, service[0]).create().startCommand(0, 1);
        // Up to 90 s for the frames, the music and the hidden loader.
        until(() -> RahImageCreatorService.isImageComplaterah && app.getMusicDatarah() != null
                && editor.findViewById(R.id.flLoaderrah).getVisibility() == View.GONE, 90);
    }

    /** Selects three photos, red, green and blue, as the photo flow leaves them for the editor. */
    static void addPhotos(RahMyApplication app) throws Exception {
        // The same .SelectedImage folder the editor reads; each photo is a 300x300 JPEG at quality
        // 95.
        File dir = new File(RahUtils.APP_DIRECTORYrah, ".SelectedImage");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLOURS[i]);
            File f = new File(dir, "img_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            TcsImageDatarah data = new TcsImageDatarah();
            data.setImagePath(f.getAbsolutePath());
            app.addSelectedImagerah(data);
        }
    }

    /** Clicks save and starts the progress screen the editor opens. */
    private RahProgressActivity save(Runnable beforeProgress) {
        // ivoptionrah is the button that starts saving.
        editor.findViewById(R.id.ivoptionrah).performClick();
        idle(0);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RahProgressActivity.class.getName(), i.getComponent().getClassName());
        // The hook runs before the progress screen is created, so that screen sees what the hook
        // changed.
        beforeProgress.run();
        return Robolectric.buildActivity(RahProgressActivity.class, i).setup().get();
    }

    @Test
    public void savesTheVideoAndOpensThePlayer() throws Exception {
        RahProgressActivity progress = save(() -> {});
        // The overlay the editor built, read before the render runs.
        Bitmap overlay = RahEditVideoActivity.final_last_bitmapoverlayrah;
        ProgressBar render = progress.findViewById(R.id.progressBar1rah);
        // Keeps the highest progress seen, because the bar may have moved on by the time the poll
        // ends.
        int[] seen = new int[1];
        Intent[] play = new Intent[1];
        until(() -> {
            seen[0] = Math.max(seen[0], render.getProgress());
            return (play[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }, 180);
        assertEquals(RahPlayActivity.class.getName(), play[0].getComponent().getClassName());
        // The second bar must be full once the player starts.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progressBarrah)).getProgress());
        assertTrue("rendering progress moved", seen[0] > 0);
        // The render thread finishes this screen and sends the scan right after starting the player.
        until(progress::isFinishing, 10);

        File video = new File(play[0].getStringExtra("path"));
        assertEquals(RahMyApplication.OUTPUT_DIRECTORYrah, video.getParentFile());
        // The saved video, not the intermediate file, is handed to the media scanner.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(b ->
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(b.getAction()) && Uri.fromFile(video).equals(b.getData())), 10);
        int w = RahConstant.VIDEO_WIDTHrah;
        // compact with nk=1 and p=0 prints each stream's fields joined by "|": a square video
        // stream of width w, then an audio stream with no size.
        assertEquals("video|" + w + "|" + w + "\naudio\n", run("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height", "-of", "compact=nk=1:p=0", video.getPath()));
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()).trim());
        // Three photos, each shown for getSecondrah seconds, within 0.3 s.
        assertEquals(3 * app.getSecondrah(), seconds, 0.3);

        // Each photo's still frames show it in the frame's window; the frame art lies on top around it.
        int cx = RahHelper.maskLeftmarginrah + RahHelper.widthrah / 2, cy = RahHelper.maskTopmarginrah + RahHelper.heightrah / 2;
        // fy lies halfway between the window's bottom edge and the frame's bottom: for example top
        // 100, height 400 and w 720 give (100 + 400 + 720) / 2 = 610.
        int fy = (RahHelper.maskTopmarginrah + RahHelper.heightrah + w) / 2;
        // The overlay is opaque there, so the video must show the overlay's colour at that point.
        assertEquals(255, Color.alpha(overlay.getPixel(w / 2, fy)));
        for (int k = 0; k < 3; k++) {
            // A frame 0.2 s into photo k's part of the video.
            byte[] frame = extract(video, k * app.getSecondrah() + 0.2, w);
            assertTrue("photo " + k, near(pixel(frame, w, cx, cy), COLOURS[k]));
            assertTrue("overlay", near(pixel(frame, w, w / 2, fy), overlay.getPixel(w / 2, fy)));
        }

        RahPlayActivity player = Robolectric.buildActivity(RahPlayActivity.class, play[0]).setup().get();
        assertEquals(video.getPath(), ((JCVideoPlayerStandard) player.findViewById(R.id.video_view_librah)).url);
    }

    @Test
    public void failingRenderOpensNoPlayer() throws Exception {
        // The background image is gone before the progress screen renders: ffmpeg misses an input.
        failsAndCloses(save(() -> assertTrue(new File(RahUtils.APP_DIRECTORYrah, "bg1.png").delete())));
        // The first pass failed, so no intermediate file was left.
        assertFalse(new File(RahUtils.APP_DIRECTORYrah, "Temp12.mp4").exists());
    }

    @Test
    public void withoutAnOverlayTheOverlayPassFailsAndCloses() throws Exception {
        // The progress screen opens even when no overlay was set; the overlay pass then has no input.
        failsAndCloses(save(() -> {
            // Both the overlay bitmap and its file are removed before the progress screen starts.
            RahEditVideoActivity.final_last_bitmapoverlayrah = null;
            new File(RahUtils.APP_DIRECTORYrah, "bitmap_temp.png").delete();
        }));
        // The first pass still ran and left its intermediate file; only the overlay pass failed.
        assertTrue(new File(RahUtils.APP_DIRECTORYrah, "Temp12.mp4").exists());
    }

    /** The render fails: no player opens, no video is saved, and the screen closes. */
    private void failsAndCloses(RahProgressActivity progress) throws Exception {
        // The render threads hand on to each other: wait until none has run for ten checks in a row.
        int[] quiet = {0};
        // Counts polls in a row with no thread running a nested class of the progress screen, back
        // to 0 whenever one is seen; ten quiet polls end the wait.
        until(() -> (Thread.getAllStackTraces().values().stream().noneMatch(s -> java.util.Arrays.stream(s)
                .anyMatch(e -> e.getClassName().startsWith(RahProgressActivity.class.getName() + "$"))) ? ++quiet[0] : (quiet[0] = 0)) >= 10, 120);
        idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(progress.isFinishing());
        // The flag is cleared after the failure.
        assertFalse(RahMyApplication.isStartVideoCreateServicerah);
        String[] videos = RahMyApplication.OUTPUT_DIRECTORYrah.list();
        // list gives null when the output folder doesn't exist.
        assertTrue(videos == null || videos.length == 0);
    }

    static void until(BooleanSupplier done, int seconds) throws Exception {
        // Checks until done is true, 20 ms sleep and idle(50) between checks; fails with "timed
        // out" once the deadline has passed.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(50);
        }
    }

    private static String run(String... cmd) throws Exception {
        // stderr goes to the console, stdout is read fully and returned, and a non-zero exit fails
        // the test.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        return out;
    }

    /** One frame of the video at the time given, as w x w RGB bytes. */
    private static byte[] extract(File video, double at, int w) throws Exception {
        // -ss before -i seeks in the input; one frame is written to stdout as raw rgb24.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(at), "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] b = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // The frame must be square, w by w, at 3 bytes per pixel.
        assertEquals(w * w * 3, b.length);
        return b;
    }

    private static int pixel(byte[] f, int w, int x, int y) {
        // Row-major, 3 bytes per pixel: x=1, y=2, w=720 starts at (2 × 720 + 1) × 3 = 4323.
        int i = (y * w + x) * 3;
        // & 255 turns Java's signed bytes into 0 to 255.
        return Color.rgb(f[i] & 255, f[i + 1] & 255, f[i + 2] & 255);
    }

    private static boolean near(int a, int b) {
        // Each channel may differ by up to 39, to absorb JPEG and video compression.
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }
}
