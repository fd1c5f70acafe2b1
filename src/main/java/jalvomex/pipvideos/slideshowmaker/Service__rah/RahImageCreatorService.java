package jalvomex.pipvideos.slideshowmaker.Service__rah;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahProgressActivity;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D.EFFECTAS;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahHelper;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

/**
 * Renders the slideshow frames on a background thread. Each photo gets 5 still frames and then
 * ANIMATED_FRAMErah frames of the theme's next effect into the following photo (the last photo
 * stills instead), so every photo spans ANIMATED_FRAMErah + 5 frames. Frames are cut to the
 * frame window RahHelper holds and written as PNG (transparent outside the window) under
 * RahUtils.getImageDirectoryrah(theme, photo); each path is added to videoImagesrah at once.
 */
public class RahImageCreatorService extends Service {
    public static boolean isImageComplaterah = false;
    public static RahProgressActivity progressActivityrah;
    private static RahImageCreatorService serviceObjectrah;
    // Only the newest start's thread renders; an older one stops at its next frame.
    private static volatile Thread workerrah;
    private static final int STILL_FRAMErah = 5;

    public static RahImageCreatorService getServiceObjectrah() {
        return serviceObjectrah;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceObjectrah = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String theme = intent != null && intent.getStringExtra("selected_theme") != null
                ? intent.getStringExtra("selected_theme") : RahMyApplication.getInstancerahrah().getCurrentThemerah();
        RahMyApplication.isBreakrah = false;
        RahMyApplication.isBreak_servicessrah = false;
        isImageComplaterah = false;
        workerrah = new Thread(() -> createImagesrah(theme));
        workerrah.start();
        return START_NOT_STICKY;
    }

    public void destroyServiceTcs() {
        workerrah = null;
        serviceObjectrah = null;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (serviceObjectrah == this) serviceObjectrah = null;
        super.onDestroy();
    }

    private boolean stoppedrah() {
        return RahMyApplication.isBreakrah || RahMyApplication.isBreak_servicessrah || workerrah != Thread.currentThread();
    }

    private void createImagesrah(String theme) {
        RahMyApplication app = RahMyApplication.getInstancerahrah();
        ArrayList<TcsImageDatarah> images = new ArrayList<>(app.getSelectedImagesrah());
        ArrayList<EFFECTAS> effects = RahTHEMES.valueOf(theme).getTheme();
        int w = RahHelper.widthrah, h = RahHelper.heightrah;
        Bitmap window = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        window.eraseColor(Color.BLACK);
        // The save screen takes every file under the theme folder, so frames of an earlier run go first.
        RahUtils.deleteFilerah(RahUtils.getImageDirectoryrah(theme));
        Bitmap current = loadrah(images.get(0).getImagePath(), w, h);
        for (int i = 0; i < images.size(); i++) {
            Bitmap next = i + 1 < images.size() ? loadrah(images.get(i + 1).getImagePath(), w, h) : null;
            File dir = RahUtils.getImageDirectoryrah(theme, i);
            // The still frames are one image, cut to the window once per photo.
            Bitmap still = RahHelper.makeMaskImagerah(current, window);
            for (int k = 0; k < STILL_FRAMErah + RahFinalMaskBitmap3D.ANIMATED_FRAMErah; k++) {
                if (stoppedrah()) return;
                Bitmap frame = next == null || k < STILL_FRAMErah ? still : RahHelper.makeMaskImagerah(
                        RahFinalMaskBitmap3D.drawFramerah(current, next, effects.get(i % effects.size()), k - STILL_FRAMErah), window);
                File file = new File(dir, String.format("img_%03d.png", k));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    Log.e("RahImageCreatorService", "frame " + file, e);
                    return;
                }
                if (stoppedrah()) return;
                app.videoImagesrah.add(file.getAbsolutePath());
            }
            current = next;
        }
        isImageComplaterah = true;
        if (progressActivityrah != null && RahMyApplication.isStartVideoCreateServicerah) {
            progressActivityrah.createVideorah();
        }
        stopSelf();
    }

    /** Decodes the photo and centre-crops it to fill w x h. */
    private static Bitmap loadrah(String path, int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = Math.max(1, Math.min(o.outWidth / w, o.outHeight / h));
        o.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(path, o);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        float sw = src.getWidth() * scale, sh = src.getHeight() * scale;
        new Canvas(out).drawBitmap(src, null, new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
