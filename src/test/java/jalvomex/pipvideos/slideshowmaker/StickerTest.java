/*
 * Exercises the editor's sticker feature under Robolectric with native graphics on a 400×800 dp
 * screen, and checks results by rendering views into bitmaps and locating pixels with colour
 * predicates. openEditor() fills the shared image selection with three JPEGs and builds
 * RahEditVideoActivity. swipe() sends one-finger gestures, and box() returns the bounding box of
 * matching pixels, from which the tests measure position, size and rotation.
 * RahUtils.clgstickerviewsListrah and the application's selection are static, so the helpers clear
 * them first. The store test serves stubs/server-data through StubServer, sets the network type
 * with setWifi(), and holds the download AsyncTask through ShadowPausedAsyncTask so it can cancel
 * mid-download; stop() undoes both.
 */
package jalvomex.pipvideos.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahStickerStoreActivity;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahClgSingleFingerView;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import stubserver.StubServer;

/** Stickers from the editor: bundled pack, move/scale/rotate/delete, and the sticker store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StickerTest {
    /**
     * GREEN needs green to exceed both red and blue by more than 60, e.g. 0xFF43A047 (r 67, g 160,
     * b 71) passes with margins 93 and 89; that colour fills the image in stickerViewRules.
     */
    static final IntPredicate ORANGE = c -> Color.alpha(c) > 200 && Color.red(c) > 200 && Color.green(c) > 110 && Color.green(c) < 190 && Color.blue(c) < 70;
    static final IntPredicate GREEN = c -> Color.alpha(c) > 200 && Color.green(c) > Color.red(c) + 60 && Color.green(c) > Color.blue(c) + 60;
    private StubServer server;

    /** Fills the selection with three small photos and opens the editor, as the arrange screen does. */
    static RahEditVideoActivity openEditor() throws Exception {
        // Static list of placed stickers: without clearing, an earlier test's entries would
        // distort the size assertions.
        RahUtils.clgstickerviewsListrah.clear();
        Context app = RuntimeEnvironment.getApplication();
        // The editor takes its photos from this application-wide selection, so entries left by
        // earlier tests are removed first.
        RahMyApplication.getInstancerahrah().getSelectedImagesrah().clear();
        int[] colors = {0xFFC62828, 0xFF1565C0, 0xFFF9A825};
        for (int i = 0; i < colors.length; i++) {
            // Each photo is a 160×120 solid fill written as a JPEG at quality 90 into the app's
            // files directory.
            Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            new Canvas(photo).drawColor(colors[i]);
            File f = new File(app.getFilesDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            TcsImageDatarah d = new TcsImageDatarah();
            d.setImagePath(f.getAbsolutePath());
            RahMyApplication.getInstancerahrah().getSelectedImagesrah().add(d);
        }
        // Built without an intent: the editor reads its images from the selection filled above.
        RahEditVideoActivity editor = Robolectric.buildActivity(RahEditVideoActivity.class).setup().get();
        // Lets posted layout and loading work run before callers look up views.
        idle(50);
        return editor;
    }

    static void idle(long ms) {
        // Advances the main looper's virtual clock and runs tasks that come due; nothing waits in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One finger: down at (x0,y0), a few moves, up at (x1,y1). Returns whether the down was taken. */
    static boolean swipe(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All events share down time t, and only the DOWN result is returned, since it shows
        // whether any view claimed the gesture.
        boolean taken = v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            // Five equal steps 10 ms apart, the fifth landing on the end point; e.g. x0 100 and x1
            // 200 give moves at 120, 140, 160, 180 and 200.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        idle(20);
        return taken;
    }

    static Bitmap render(View v) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm;
    }

    /** Bounding box {left, top, right, bottom} of the pixels matching p, or null. */
    static int[] box(Bitmap bm, IntPredicate p) {
        // Starts inverted so the first match sets all four edges; if b[2] is still -1 nothing
        // matched and null is returned. Edges are inclusive, so a width is b[2] - b[0] + 1.
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < bm.getHeight(); y++)
            for (int x = 0; x < bm.getWidth(); x++)
                if (p.test(bm.getPixel(x, y))) {
                    b[0] = Math.min(b[0], x); b[1] = Math.min(b[1], y); b[2] = Math.max(b[2], x); b[3] = Math.max(b[3], y);
                }
        return b[2] < 0 ? null : b;
    }

    static void clickChildTagged(RecyclerView rv, String suffix) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Grid items carry a tag ending in the sticker's file name; String.valueOf turns a
            // missing tag into "null", which matches no suffix.
            if (String.valueOf(child.getTag()).endsWith(suffix)) {
                child.performClick();
                idle(20);
                return;
            }
        }
        throw new AssertionError("no sticker " + suffix + " in the grid");
    }

    /** The shown dialog that has a view with this id. */
    static Dialog dialogWith(int id) {
        // Searches from the newest shown dialog back, so a reopened dialog wins over older ones
        // that have the same id.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog with " + id);
    }

    static void setWifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both choices report a connected network and differ only in type, so the store's checks
        // depend on Wi-Fi rather than on connectivity alone.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        // Undoes the executor override set in the store test, so later tests run AsyncTasks
        // normally.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void placeMoveScaleRotateAndDeleteBundledStickers() throws Exception {
        RahEditVideoActivity editor = openEditor();
        editor.findViewById(R.id.stickerLLrah).performClick();
        idle(50);
        RecyclerView grid = editor.findViewById(R.id.rvselect_strickerrah);
        // The bundled pack yields four grid items.
        assertEquals(4, grid.getAdapter().getItemCount());
        clickChildTagged(grid, "sticker_1.png");
        clickChildTagged(grid, "sticker_2.png");
        FrameLayout container = editor.findViewById(R.id.llContainerrah);
        // Each tap adds both a view to the container and an entry to the static list.
        assertEquals(2, container.getChildCount());
        assertEquals(2, RahUtils.clgstickerviewsListrah.size());
        RahClgSingleFingerView orange = (RahClgSingleFingerView) container.getChildAt(0);
        RahClgSingleFingerView green = (RahClgSingleFingerView) container.getChildAt(1);

        // Both start centred, the green square on top; drag it to the right.
        int[] g = box(render(container), GREEN);
        // half is half the green square's side in pixels, and (cx, cy) its centre.
        float cx = (g[0] + g[2]) / 2f, cy = (g[1] + g[3]) / 2f, half = (g[2] - g[0] + 1) / 2f;
        assertEquals(container.getWidth() / 2f, cx, 2);
        float dx = container.getWidth() / 4f;
        // The drag starts on the green sticker, which lies on top, so only it moves.
        assertTrue(swipe(container, cx, cy, cx + dx, cy));
        Bitmap bm = render(container);
        g = box(bm, GREEN);
        assertEquals(cx + dx, (g[0] + g[2]) / 2f, 3);
        int[] o = box(bm, ORANGE);
        // The orange sticker keeps its original centre.
        assertEquals(cx, (o[0] + o[2]) / 2f, 3);

        // Its push handle (bottom right corner) scales it 1.25x and turns it 45 degrees.
        cx += dx;
        // The corner lies sqrt(2)·half from the centre at 45°; dragging it to reach straight below
        // the centre turns it to 90° and lengthens the radius 1.25×. The rotated square then spans
        // its diagonal, 2·reach, e.g. half 50 gives reach ≈ 88.4 and width ≈ 177.
        float reach = (float) (1.25 * Math.sqrt(2) * half);
        assertTrue(swipe(container, cx + half, cy + half, cx, cy + reach));
        g = box(render(container), GREEN);
        assertEquals(2 * reach, g[2] - g[0] + 1, 8);
        bm = render(container);
        assertTrue(GREEN.test(bm.getPixel((int) cx, (int) cy)));
        // Turned 45°, the square leaves the corners of its bounding box empty, so a point 6 px
        // inside the box corner is not green.
        assertFalse(GREEN.test(bm.getPixel(g[0] + 6, g[1] + 6)));

        // Tapping the orange one selects it; its delete handle (top left corner) removes it.
        assertTrue(swipe(container, cx - dx, cy, cx - dx, cy));
        o = box(render(container), ORANGE);
        // The delete handle sits at the top-left of the orange bounding box.
        assertTrue(swipe(container, o[0], o[1], o[0], o[1]));
        assertEquals(1, container.getChildCount());
        assertSame(green, container.getChildAt(0));
        assertEquals(1, RahUtils.clgstickerviewsListrah.size());
        assertSame(green, RahUtils.clgstickerviewsListrah.get(0).singlefviewrah);
        assertNull(box(render(container), ORANGE));
        assertNull(orange.getParent());
    }

    @Test
    public void stickerViewRules() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root, new ViewGroup.LayoutParams(300, 300));
        // The root is 300×300, so the 60×40 image is centred at (150, 150) with corners at ±30 and
        // ±20 from it.
        RahClgSingleFingerView v = (RahClgSingleFingerView) a.getLayoutInflater().inflate(R.layout.raw_image_sticker_rah, root, false);
        root.addView(v);
        Bitmap img = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        img.eraseColor(0xFF43A047);
        v.setDrawableTcs(new BitmapDrawable(a.getResources(), img));
        RahUtils.clgstickerviewsListrah.clear();
        idle(20);
        // The image colour fails both branches (blue 71, red 67), so only handle pixels count.
        IntPredicate handle = c -> Color.alpha(c) > 200 && (Color.blue(c) > 200 && Color.red(c) < 100 || Color.red(c) > 200 && Color.green(c) < 80);
        // Shown handles are drawn; hidden ones are not (this is what the saved overlay gets).
        assertNotNull(box(render(root), handle));
        v.hidePushViewrah();
        assertNull(box(render(root), handle));
        // With hidden handles the corners do nothing, and touches outside the image fall through.
        assertFalse(swipe(root, 150 + 30 + 8, 150 + 20 + 8, 250, 250));
        assertFalse(swipe(root, 20, 20, 20, 20));
        // 6 px past the top-left corner, where the delete handle is drawn; the view must stay
        // attached.
        assertFalse(swipe(root, 150 - 30 - 6, 150 - 20 - 6, 150 - 30 - 6, 150 - 20 - 6));
        assertSame(root, v.getParent());
        // A touch on the image shows its handles again; then the push handle turns it 90 degrees.
        assertTrue(swipe(root, 150, 150, 150, 150));
        assertNotNull(box(render(root), handle));
        // The corner offset turns from (30, 20) to (-20, 30): same length, 90° rotation, so the
        // 60×40 image now spans 40 wide and 60 tall.
        assertTrue(swipe(root, 180, 170, 130, 180));
        int[] g = box(render(root), GREEN);
        assertEquals(40, g[2] - g[0] + 1, 4);
        assertEquals(60, g[3] - g[1] + 1, 4);
    }

    @Test
    public void storeListsDownloadsAndTheEditorSelectsTheNewPack() throws Exception {
        // Serves the packaged store data.
        server = StubServer.start(new File("stubs/server-data"), 8089);
        setWifi(true);
        RahEditVideoActivity editor = openEditor();
        editor.findViewById(R.id.stickerLLrah).performClick();
        idle(50);
        editor.findViewById(R.id.stickerMorerah).performClick();
        idle(50);
        // Started for a result, which is how the editor later receives the new pack's name.
        Intent toStore = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RahStickerStoreActivity.class.getName(), toStore.getComponent().getClassName());
        RahStickerStoreActivity store = Robolectric.buildActivity(RahStickerStoreActivity.class, toStore).setup().get();
        RecyclerView list = store.findViewById(R.id.storeRecyclerviewrah);
        // The adapter is set only once the list answer arrives, so this waits up to 100 rounds of
        // a 50 ms real sleep plus 50 ms of virtual time.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        idle(50);
        List<String> names = new ArrayList<>();
        View hearts = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a name view are skipped, so only pack rows are collected.
            TextView name = list.getChildAt(i).findViewById(R.id.stickerNamerah);
            if (name == null) continue;
            names.add(name.getText().toString());
            if (name.getText().toString().equals("Hearts")) hearts = list.getChildAt(i);
        }
        assertEquals(List.of("Hearts", "Stars"), names);
        ImageView thumb = hearts.findViewById(R.id.effectItemrah);
        // The thumbnail loads separately from the list, so it gets its own wait.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertNotNull(thumb.getDrawable());

        // Cancel mid-download: the task is held until the dialog's cancel button is pressed.
        List<Runnable> held = new ArrayList<>();
        // From here on, AsyncTasks are queued in held instead of running, which leaves the
        // download pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        hearts.performClick();
        idle(20);
        dialogWith(R.id.bt_yesrah).findViewById(R.id.bt_yesrah).performClick();
        idle(50);
        Dialog download = dialogWith(R.id.tv_effect_namerah);
        assertEquals("Hearts", ((TextView) download.findViewById(R.id.tv_effect_namerah)).getText().toString());
        // Confirming started exactly one task.
        assertEquals(1, held.size());
        download.findViewById(R.id.bt_cancelrah).performClick();
        // Run only after cancel, so the task executes already cancelled; neither the pack folder
        // nor the download file may remain afterwards.
        held.remove(0).run();
        idle(50);
        File pack = new File(RahGlob.getStickerPathTcs(store) + "Hearts");
        assertFalse(pack.exists());
        assertFalse(new File(RahGlob.getDownloadDirectoryPathTcs(store) + "Hearts").exists());
        assertFalse(store.isFinishing());

        // Download again, to the end: the pack is unzipped and the store answers with its name.
        hearts.performClick();
        idle(20);
        dialogWith(R.id.bt_yesrah).findViewById(R.id.bt_yesrah).performClick();
        idle(50);
        // The progress view is taken before running the task, because the store finishes at the
        // end.
        TextView progress = dialogWith(R.id.tv_effect_namerah).findViewById(R.id.download_progressrah);
        held.remove(0).run();
        idle(50);
        assertEquals("100%", progress.getText().toString());
        assertTrue(new File(pack, "heart_1.png").isFile());
        assertTrue(new File(pack, "thumb.png").isFile());
        // On completion the store finishes with RESULT_OK and the pack name in the "result" extra.
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        Intent result = shadowOf(store).getResultIntent();
        assertEquals("Hearts", result.getStringExtra("result"));

        // Back in the editor the new pack is in the strip, selected, and its stickers are in the grid.
        shadowOf(editor).receiveResult(toStore, Activity.RESULT_OK, result);
        idle(50);
        RecyclerView strip = editor.findViewById(R.id.rvcat_strickersrah);
        // Two categories: the bundled one and Hearts.
        assertEquals(2, strip.getAdapter().getItemCount());
        int selected = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ImageView icon = strip.getChildAt(i).findViewById(R.id.item_sticker_categoryrah);
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
            // The selected category is marked by a black ColorDrawable background.
            if (icon.getBackground() instanceof ColorDrawable && ((ColorDrawable) icon.getBackground()).getColor() == Color.BLACK) selected++;
        }
        assertEquals(1, selected);
        RecyclerView grid = editor.findViewById(R.id.rvselect_strickerrah);
        // The Hearts pack fills the grid with three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        clickChildTagged(grid, "heart_2.png");
        assertEquals(1, ((FrameLayout) editor.findViewById(R.id.llContainerrah)).getChildCount());

        // Tapping the bundled category loads its own folder again.
        for (int i = 0; i < strip.getChildCount(); i++) {
            ImageView icon = strip.getChildAt(i).findViewById(R.id.item_sticker_categoryrah);
            // Clicks every unselected icon, which here is only the bundled category.
            if (!(icon.getBackground() instanceof ColorDrawable) || ((ColorDrawable) icon.getBackground()).getColor() != Color.BLACK) {
                strip.getChildAt(i).performClick();
            }
        }
        idle(50);
        assertEquals(4, grid.getAdapter().getItemCount());

        // Same day, no Wi-Fi: the store shows the cached list, without the pack now downloaded.
        setWifi(false);
        // Opened directly without Wi-Fi, so the store must use its cached list.
        RahStickerStoreActivity again = Robolectric.buildActivity(RahStickerStoreActivity.class).setup().get();
        idle(50);
        RecyclerView list2 = again.findViewById(R.id.storeRecyclerviewrah);
        assertEquals("Stars", ((TextView) list2.getChildAt(0).findViewById(R.id.stickerNamerah)).getText().toString());
        // The first row is now Stars, yet the adapter still reports two items.
        assertEquals(2, list2.getAdapter().getItemCount());
    }

    @Test
    public void storeWithoutWifiShowsTheToast() throws Exception {
        setWifi(false);
        RahEditVideoActivity editor = openEditor();
        editor.findViewById(R.id.stickerLLrah).performClick();
        idle(50);
        editor.findViewById(R.id.stickerMorerah).performClick();
        idle(50);
        // With mobile data only, the editor shows this toast and starts nothing.
        assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Opened anyway with nothing cached, the store says the same.
        ShadowToast.reset();
        // With no Wi-Fi and nothing cached, the store shows the same toast during setup.
        Robolectric.buildActivity(RahStickerStoreActivity.class).setup();
        assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
    }
}
