/*
 * Drives the photo-picking flow under Robolectric, with real JPEG files and a fake media store.
 * photo() writes each image under the app's files folder and adds a row to MediaProvider.rows. The
 * gallery's image query reads those rows back through the registered provider. openGalleryFromHome
 * clicks from Home through the permission screens and the Dashboard into the gallery, then waits
 * for the folder grid to fill. The tests check folder grouping, selection, the 2 and 50 photo
 * limits, drag and swipe arranging, and cropping each photo with UCrop into the editor. setUp
 * clears the shared rows before each test, and next() polls because loading runs off the main
 * thread.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.HomeTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahArrangeActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahDashboardActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahGalleryActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;

/** Pick photos (Home → Dashboard → Gallery) and arrange + crop them into the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /** The device media store (host): answers the image query from the rows the test adds. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row is {id, absolute path, date added}. The list is static so photo() can add rows
         * that the provider instance created by Robolectric then returns. setUp clears it, so
         * every test starts with an empty store.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns an empty three-column cursor for any uri other than external images;
            // projection, selection and args are ignored. Rows are sorted by date added on a copy,
            // so the shared list keeps its order. Example: dates 300, 500, 400 come back as 500,
            // 400, 300 when sortOrder ends with "DESC", and as 300, 400, 500 for null or any other
            // order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor;
            List<Object[]> sorted = new ArrayList<>(rows);
            // The Long casts hold because photo() stores dateAdded as a boxed long; the factor of
            // -1 reverses the comparison for descending order.
            sorted.sort((a, b) -> Long.compare((Long) a[2], (Long) b[2]) * (sortOrder != null && sortOrder.endsWith("DESC") ? -1 : 1));
            for (Object[] row : sorted) cursor.addRow(row);
            return cursor;
        }

        /**
         * The store is read-only here: type, insert, delete and update answer null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every photo goes under this folder, so the paths the tests compare are absolute paths
        // inside the app's files directory.
        root = new File(app.getFilesDir(), "sdcard");
        MediaProvider.rows.clear();
        // Registers the provider under the "media" authority, the one that MediaStore content URIs
        // use, so the app's image query reaches this class.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Granting storage permissions up front means the app's permission request finds them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A real JPEG of one colour in folder, registered in the media store. */
    private String photo(String folder, int w, int h, int color, long dateAdded) throws Exception {
        File dir = new File(root, folder);
        dir.mkdirs();
        // The file name comes from dateAdded, so two photos in one folder need distinct dates or
        // the second overwrites the first.
        File file = new File(dir, "p" + dateAdded + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The id and the date are both dateAdded, so each test's dates double as unique ids and as
        // the sort key.
        MediaProvider.rows.add(new Object[]{dateAdded, file.getAbsolutePath(), dateAdded});
        return file.getAbsolutePath();
    }

    private void idle() {
        // Runs main-looper tasks due within the next 100 ms of fake time, so short delays posted
        // by the app also fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits (the loader and the ads run off the main thread) for the next started activity. */
    private Intent next() throws InterruptedException {
        Intent intent = null;
        // Tries up to 50 times with a 20 ms sleep, about one second of real time, and returns null
        // if nothing was started by then.
        for (int i = 0; i < 50 && (intent = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return intent;
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails the test if the intent targets another screen; a null intent throws
        // NullPointerException here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private RahGalleryActivity openGalleryFromHome() throws Exception {
        RahHomeActivity home = Robolectric.buildActivity(RahHomeActivity.class).setup().get();
        idle();
        // Drops whatever Home started during its own setup, so next() sees only what the click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        find(home.getWindow().getDecorView(), app.getString(R.string.home_create_rah)).performClick();
        Intent intent;
        // Dexter asks for the storage permissions through its own screen.
        while ((intent = next()) != null && !intent.getComponent().getClassName().equals(RahDashboardActivity.class.getName()))
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // If the loop ran out with a null intent, open fails here instead of going on.
        RahDashboardActivity dashboard = open(intent, RahDashboardActivity.class);
        dashboard.findViewById(R.id.btnCreateVideorah).performClick();
        RahGalleryActivity gallery = open(next(), RahGalleryActivity.class);
        GridView folders = gallery.findViewById(R.id.gridviewrah);
        // The folder grid fills only after the off-thread loader answers, so this waits up to
        // about two seconds for its first child.
        for (int i = 0; i < 100 && folders.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return gallery;
    }

    @Test
    public void pickPhotosFromTwoFolders() throws Exception {
        // Camera holds dates 500 and 400, Trips holds 300, 200 and 100. Camera is expected first
        // because its newest photo is newer, and trip3 is the oldest photo overall.
        String camera1 = photo("Camera", 40, 30, Color.RED, 500);
        photo("Camera", 40, 30, Color.GREEN, 400);
        photo("Trips", 60, 40, Color.BLUE, 300);
        photo("Trips", 60, 40, Color.YELLOW, 200);
        String trip3 = photo("Trips", 60, 40, Color.MAGENTA, 100);

        RahGalleryActivity gallery = openGalleryFromHome();
        GridView folders = gallery.findViewById(R.id.gridviewrah);
        GridView images = gallery.findViewById(R.id.gridview_subTcs);
        TextView title = gallery.findViewById(R.id.tv_titlerah);
        TextView count = gallery.findViewById(R.id.tv_countrah);
        RecyclerView strip = gallery.findViewById(R.id.recyclerViewrah);
        // Two folders, newest first; the newest folder is open.
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Camera", title.getText().toString());
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(View.VISIBLE, folders.getChildAt(0).findViewById(R.id.imageviewHoverrah).getVisibility());
        // The second folder cell is Trips, and its count label shows its three photos.
        assertEquals("3", ((TextView) folders.getChildAt(1).findViewById(R.id.tv_countrah)).getText().toString());

        folders.getChildAt(1).performClick();
        idle();
        assertEquals("Trips", title.getText().toString());
        assertEquals(3, images.getAdapter().getCount());
        // Selects all three Trips photos in grid order; the strip then holds them in that same
        // order.
        for (int i = 0; i < 3; i++) images.getChildAt(i).performClick();
        idle();
        assertEquals("(3)", count.getText().toString());
        assertEquals(View.VISIBLE, images.getChildAt(1).findViewById(R.id.lv_selectedrah).getVisibility());
        assertEquals(3, strip.getChildCount());

        // A tap on the strip removes that photo and clears its badge.
        strip.getChildAt(1).findViewById(R.id.imageviewrah).performClick();
        idle();
        assertEquals("(2)", count.getText().toString());
        assertEquals(2, strip.getChildCount());
        assertEquals(View.GONE, images.getChildAt(1).findViewById(R.id.lv_selectedrah).getVisibility());
        // After the first removal the strip holds grid cells 0 and 2. Removing strip item 0 leaves
        // only cell 2, the oldest photo, trip3.
        strip.getChildAt(0).findViewById(R.id.imageviewrah).performClick();
        idle();
        assertEquals("(1)", count.getText().toString());

        // One photo is not enough.
        gallery.findViewById(R.id.iv_nextrah).performClick();
        idle();
        assertEquals("Please Add atleast 2 Images", ShadowToast.getTextOfLatestToast());
        // The toast is the only effect, and no screen starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Back in the newest folder, add one more; Next goes on in selection order.
        folders.getChildAt(0).performClick();
        idle();
        images.getChildAt(0).performClick();
        idle();
        assertEquals("(2)", count.getText().toString());
        gallery.findViewById(R.id.iv_nextrah).performClick();
        Intent arrange = next();
        assertEquals(RahArrangeActivity.class.getName(), arrange.getComponent().getClassName());
        // The paths arrive in the order they were picked, trip3 then camera1, not in date order.
        assertEquals(Arrays.asList(trip3, camera1), arrange.getStringArrayListExtra("stringarray"));
    }

    @Test
    public void moreThanFiftyPhotosAreRefused() throws Exception {
        // Dates 1000 to 1050 keep all 51 file names distinct inside the one folder.
        for (int i = 0; i < 51; i++) photo("Burst", 8, 8, Color.GRAY, 1000 + i);
        RahGalleryActivity gallery = openGalleryFromHome();
        GridView images = gallery.findViewById(R.id.gridview_subTcs);
        assertEquals(51, images.getAdapter().getCount());
        // The grid shows only a screenful, so each cell is built the way the grid builds it.
        for (int i = 0; i < 51; i++) images.getAdapter().getView(i, null, images).performClick();
        idle();
        // The gallery itself accepts the 51st photo; the upper limit is checked only when Next is
        // pressed.
        assertEquals("(51)", ((TextView) gallery.findViewById(R.id.tv_countrah)).getText().toString());
        gallery.findViewById(R.id.iv_nextrah).performClick();
        idle();
        assertEquals("Max 50 Images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Finds the ItemTouchHelper among the list's item decorations, where it attaches itself. It
     * then reads its private mCallback field by reflection, so the test can call onMove, clearView
     * and onSwiped directly. It throws AssertionError if the list has no such helper.
     */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                return (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            }
        throw new AssertionError("no ItemTouchHelper");
    }

    /**
     * Pass null options for a full decode, or inJustDecodeBounds options to read only the width
     * and height.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Returns the centre pixel with each channel snapped to 0 or 255. Example: a decoded red such
     * as (253, 2, 0) becomes (255, 0, 0), which equals Color.RED.
     */
    private static int centreColour(String path) throws Exception {
        Bitmap bitmap = decode(path, null);
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG shifts a solid colour by a few steps: round each channel to 0 or 255.
        return Color.rgb(Color.red(c) > 127 ? 255 : 0, Color.green(c) > 127 ? 255 : 0, Color.blue(c) > 127 ? 255 : 0);
    }

    /**
     * Opens the arrange screen directly with the same "stringarray" extra the gallery sends, so
     * crop tests need not pass through the gallery.
     */
    private RahArrangeActivity arrange(String... paths) {
        Intent intent = new Intent(app, RahArrangeActivity.class)
                .putExtra("stringarray", new ArrayList<>(Arrays.asList(paths)));
        return open(intent, RahArrangeActivity.class);
    }

    @Test
    public void arrangeCropAndOpenEditor() throws Exception {
        // Each colour has a different size and aspect ratio, so the square check below shows that
        // the crop changed every photo's shape.
        String red = photo("Camera", 120, 80, Color.RED, 1);
        String green = photo("Camera", 60, 90, Color.GREEN, 2);
        String blue = photo("Camera", 100, 100, Color.BLUE, 3);
        String yellow = photo("Camera", 80, 50, Color.YELLOW, 4);
        RahArrangeActivity arrange = arrange(red, green, blue, yellow);
        RecyclerView list = arrange.findViewById(R.id.rvVideoAlbumrah);
        assertEquals(4, list.getChildCount());
        ItemTouchHelper.Callback callback = touchCallback(list);

        // Long-press starts the drag; the drag moves red from first to third place, then releases.
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(0);
        dragged.itemView.findViewById(R.id.ivThumbrah).performLongClick();
        // onMove returns true when the adapter accepted the move, and the order becomes green,
        // blue, red, yellow.
        assertTrue(callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2)));
        // clearView ends the drag the way the helper does when the finger lifts.
        callback.clearView(list, dragged);
        idle();
        // Swipe removes the (now) last photo.
        callback.onSwiped(list.findViewHolderForAdapterPosition(3), ItemTouchHelper.START);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // The position labels are counted from 1, and the list now reads green, blue, red.
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textNumberrah)).getText().toString());

        // Ok starts one UCrop screen at a time. Each result fed back through receiveResult makes
        // the arrange screen start the next crop, and the third result starts the editor.
        arrange.findViewById(R.id.imgOkrah).performClick();
        for (int i = 0; i < 3; i++) {
            Intent request = next();
            UCropActivity crop = open(request, UCropActivity.class);
            // UCrop's own toolbar button is found by its "Done" text.
            find(crop.getWindow().getDecorView(), "Done").performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
            // Hands the crop's result intent back to the arrange screen, as onActivityResult would
            // on a device.
            shadowOf(arrange).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
            idle();
        }
        assertEquals(RahEditVideoActivity.class.getName(), next().getComponent().getClassName());

        // The cropped images are read from the application singleton's selected list, in the order
        // they were arranged.
        List<TcsImageDatarah> selected = RahMyApplication.getInstancerahrah().getSelectedImagesrah();
        assertEquals(3, selected.size());
        // Every cropped image must fit within the screen width in pixels.
        int max = app.getResources().getDisplayMetrics().widthPixels;
        int[] expected = {Color.GREEN, Color.BLUE, Color.RED};
        for (int i = 0; i < 3; i++) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(selected.get(i).getImagePath(), bounds);
            // Each output is square, no wider than the screen, and keeps its source colour at the
            // centre, in the order green, blue, red.
            assertEquals(bounds.outWidth, bounds.outHeight);
            assertTrue(bounds.outWidth <= max);
            assertEquals(expected[i], centreColour(selected.get(i).getImagePath()));
        }
    }

    @Test
    public void unreadablePhotoStopsTheCrops() throws Exception {
        File broken = new File(root, "Camera/broken.jpg");
        broken.getParentFile().mkdirs();
        // Creates an empty file, so the first photo cannot be decoded while the second one is
        // valid.
        new FileOutputStream(broken).close();
        RahArrangeActivity arrange = arrange(broken.getAbsolutePath(), photo("Camera", 20, 20, Color.RED, 1));
        arrange.findViewById(R.id.imgOkrah).performClick();
        Intent request = next();
        UCropActivity crop = open(request, UCropActivity.class);
        // UCrop gives up at once on the empty file: it finishes with RESULT_ERROR and an error in
        // its result intent.
        assertTrue(crop.isFinishing());
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
        shadowOf(arrange).receiveResult(request, UCrop.RESULT_ERROR, shadowOf(crop).getResultIntent());
        idle();
        // No next crop and no editor.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
