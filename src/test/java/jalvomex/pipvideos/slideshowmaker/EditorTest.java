/*
 * Opens RahEditVideoActivity under native graphics after SaveTest.addPhotos has prepared the
 * photos. It checks both the frame files RahImageCreatorService writes and the player controls.
 * Whenever the editor needs frames, renderrah catches the service intent, runs the service
 * directly and waits on its static completion flag, so each test waits for a render before
 * asserting on app.videoImagesrah. Frames are addressed by index, FRAMES per photo, and pixels are
 * compared with a tolerance through israh. After each test, isBreakrah is set and Glide is torn
 * down.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.SaveTest.until;
import static jalvomex.pipvideos.slideshowmaker.StickerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.Service__rah.RahImageCreatorService;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahHelper;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

/** The editor opened as the photo flow opens it, with three cropped photos (red, green, blue). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class EditorTest {
    private static final int W = 360, FRAMES = 25; // VIDEO_WIDTHrah here; ANIMATED_FRAMErah + 5 frames per photo
    private RahMyApplication app;
    private RahEditVideoActivity editor;

    @Before
    public void openEditor() throws Exception {
        app = RahMyApplication.getInstancerahrah();
        SaveTest.addPhotos(app);
        // the theme tone the editor copies to temp.mp3 is 4 s long (res/raw)
        String tone = new File(RahUtils.APP_DIRECTORYrah, "temp.mp3").getAbsolutePath();
        // The tone is registered both as a path and as a Uri, so either way the player opens it
        // reports a 4000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone)), new ShadowMediaPlayer.MediaInfo(4000, 0));
        editor = Robolectric.buildActivity(RahEditVideoActivity.class).setup().get();
        // The editor asks for the service only once its own clock has run, so renderrah must
        // follow setup.
        renderrah();
    }

    @After
    public void tearDown() {
        RahMyApplication.isBreakrah = true;
        Glide.tearDown();
    }

    @Test
    public void previewPlaysPausesAndSeeksThroughTheTransitions() throws Exception {
        // Three photos times 25 frames gives 75 frame paths.
        assertEquals(3 * FRAMES, app.videoImagesrah.size());
        // img_024 is the 25th file when numbering starts at 000, so this folder is complete.
        assertTrue(new File(RahUtils.getImageDirectoryrah("ALL_SPD", 2), "img_024.png").exists());
        // Centre of the photo window: 360 × 0.13f gives 46, plus half of (int)(360 × 0.61) = 219,
        // which is 109, so cx = 155. 360 × 0.041f gives 14, plus 109, so cy = 123.
        int cx = (int) (W * .13f) + (int) (W * .61) / 2, cy = (int) (W * .041f) + (int) (W * .61) / 2;
        // Index 0 is the first red frame and index FRAMES is the first green one. 5 + 9 lies past
        // red's five still frames, inside the red-to-green transition.
        Bitmap first = framerah(0), fifth = framerah(FRAMES), mid = framerah(5 + 9);
        // The corner at (2, 2) is outside the photo window and stays fully transparent.
        assertEquals(0, Color.alpha(first.getPixel(2, 2)));
        assertTrue(israh(first.getPixel(cx, cy), Color.RED) && israh(fifth.getPixel(cx, cy), Color.GREEN));
        // More than 100 pixels of each colour shows that both photos are blended in the same
        // frame.
        assertTrue("transition shows both photos", countrah(mid, Color.RED) > 100 && countrah(mid, Color.GREEN) > 100);

        SeekBar seek = editor.findViewById(R.id.sbPlayTimerah);
        View loader = editor.findViewById(R.id.flLoaderrah);
        ImageView preview = editor.findViewById(R.id.ivframerah);
        // until is SaveTest's polling helper; here it waits for playback to pass frame 10 with the
        // loader hidden.
        until(() -> seek.getProgress() > 10 && loader.getVisibility() == View.GONE, 30);
        editor.findViewById(R.id.ivplayrah).performClick();
        idle(200);
        // Once paused, the progress must not move over a further second of looper time.
        int paused = seek.getProgress();
        idle(1000);
        assertEquals(paused, seek.getProgress());

        dragrah(seek, FRAMES + 2); // into the green photo's still frames
        until(() -> israh(shownrah(preview).getPixel(cx, cy), Color.GREEN), 30);
        // The drag lands exactly on frame 27, so the seek bar's steps are frames.
        assertEquals(FRAMES + 2, seek.getProgress());
        assertEquals("00:02", ((TextView) editor.findViewById(R.id.tvTimerah)).getText().toString());
        // Dragging back to frame 2 brings red back, which shows that seeking also works backward.
        dragrah(seek, 2);
        until(() -> israh(shownrah(preview).getPixel(cx, cy), Color.RED), 30);

        editor.findViewById(R.id.ivplayrah).performClick();
        // A second click on the play button resumes playback, and the progress moves again.
        until(() -> seek.getProgress() > 10, 30);
    }

    @Test
    public void frameThemeAndDurationEachRegenerate() throws Exception {
        // frame 4 of the list: a smaller window lower down
        editor.findViewById(R.id.pipLLrah).performClick();
        idle(100);
        // taprah sends a real touch, so the item is picked through the list's own touch handling.
        taprah(editor.findViewById(R.id.rcvframerah), 3);
        renderrah();
        // (int)(360 × 0.237) = 85 is the new window's left margin in pixels.
        assertEquals((int) (W * .237), RahHelper.maskLeftmarginrah);
        Bitmap first = framerah(0);
        // (72, 36) was inside the first window and is now transparent.
        assertEquals("the old window is outside now", 0, Color.alpha(first.getPixel((int) (W * .2), (int) (W * .1))));
        // (147, 216) lies inside the new, lower window and shows the first photo.
        assertTrue(israh(first.getPixel((int) (W * .41), (int) (W * .6)), Color.RED));
        // The transition frame's pixels are kept so they can be compared after the theme changes.
        int[] pinWheel = pixelsrah(framerah(5 + 9));

        editor.findViewById(R.id.themeLLrah).performClick();
        idle(100);
        RecyclerView themes = editor.findViewById(R.id.rvThemesrah);
        // The item is picked at CIRCLE_IN_SPD's ordinal, which relies on the list showing themes
        // in enum order.
        themes.getLayoutManager().findViewByPosition(RahTHEMES.CIRCLE_IN_SPD.ordinal()).performClick();
        renderrah();
        assertEquals(RahTHEMES.CIRCLE_IN_SPD, app.selectedThemerah);
        assertEquals("CIRCLE_IN_SPD", app.getCurrentThemerah());
        // The frame paths contain the theme name, so the frames were written again for the new
        // theme.
        assertTrue(app.videoImagesrah.get(0).contains("CIRCLE_IN_SPD"));
        assertFalse("another transition", java.util.Arrays.equals(pinWheel, pixelsrah(framerah(5 + 9))));

        TextView end = editor.findViewById(R.id.tvEndTimerah);
        assertEquals("00:07", end.getText().toString());
        editor.findViewById(R.id.durationLLrah).performClick();
        idle(100);
        RecyclerView durations = editor.findViewById(R.id.rvDurationrah);
        // Scrolling comes first because findViewByPosition returns null for an item that is not
        // laid out.
        durations.scrollToPosition(5);
        idle(100);
        durations.getLayoutManager().findViewByPosition(5).findViewById(R.id.text1_chechkrah).performClick();
        renderrah();
        // Four seconds per photo for three photos gives the 00:12 end time.
        assertEquals(4f, app.getSecondrah(), 0f);
        until(() -> end.getText().toString().equals("00:12"), 30);
    }

    /** Runs the editor's clock until it asks for the service, starts it as the system does, and waits for the frames. */
    private void renderrah() throws Exception {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the service intent it found in the application's
        // started-service queue.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 30);
        // startCommand(0, 1) uses flags 0 and start id 1, as for a first start.
        Robolectric.buildService(RahImageCreatorService.class, started[0]).create().startCommand(0, 1);
        // Waits up to 90 s of real time, checking the static flag every 50 ms.
        long end = System.currentTimeMillis() + 90000;
        while (!RahImageCreatorService.isImageComplaterah && System.currentTimeMillis() < end) Thread.sleep(50);
        assertTrue("all frames written", RahImageCreatorService.isImageComplaterah);
        assertEquals(3 * FRAMES, app.videoImagesrah.size());
    }

    private Bitmap framerah(int i) {
        return BitmapFactory.decodeFile(app.videoImagesrah.get(i));
    }

    private static Bitmap shownrah(ImageView v) {
        // With no bitmap shown yet, a blank transparent bitmap makes israh fail, so until keeps
        // waiting.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap()
                : Bitmap.createBitmap(W, W, Bitmap.Config.ARGB_8888);
    }

    private static boolean israh(int pixel, int colour) {
        // The pixel must be opaque, with each channel within 59 of the target: (220, 30, 10)
        // counts as red, but a half-transparent red does not.
        return Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - Color.red(colour)) < 60
                && Math.abs(Color.green(pixel) - Color.green(colour)) < 60 && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }

    private static int countrah(Bitmap b, int colour) {
        int n = 0;
        for (int p : pixelsrah(b)) if (israh(p, colour)) n++;
        return n;
    }

    private static int[] pixelsrah(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // Passing the width as the stride packs the rows back to back in the array.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /** A finger put down on the seek bar at the given frame, moved a little there, and lifted. */
    private static void dragrah(SeekBar seek, int frame) {
        // Maps a frame to x inside the padded track. With 16 px padding on each side, a width of
        // 328 and a max of 75, frame 27 lands at 16 + 296 × 27 / 75 = 122.56.
        float x = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) * frame / (float) seek.getMax();
        float y = seek.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, move and up all happen at the same x, 10 ms apart.
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle(10);
    }

    private static void taprah(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 50 ms hold stays a plain tap. No idle follows, so callers idle or run renderrah
        // afterwards.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
