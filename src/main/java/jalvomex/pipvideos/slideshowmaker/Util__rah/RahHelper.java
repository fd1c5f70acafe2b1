/*
 * Static helpers for toasts and console logging, loading bitmaps from assets, deleting a folder
 * tree, returning the temp and output directory paths after creating them, and masking an image
 * with a logo shape. makeMaskImagerah reads widthrah, heightrah, the two margins and the video
 * size in RahConstant, so callers must set these first.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import jalvomex.pipvideos.slideshowmaker.RahMyApplication;

public class RahHelper {
    public static int widthrah;
    public static int heightrah;
    public static int maskTopmarginrah;
    public static int maskLeftmarginrah;


    public static void showrah(Context activity, String msg) {


        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLograh(String tag, String msg) {
        System.out.println(tag + " : " + msg);
    }

    /**
     * Lists asset folder name and loads the entry at index arraypos, which must lie within that
     * listing; the listing is empty if list throws. Example: name "frames" with arraypos 2 loads
     * "frames/" plus the third listed name.
     */
    public static Bitmap getImageFromAssetrah(Context context, String name, int arraypos) {
        String[] mFileList = new String[0];
        String path = name;
        try {
            mFileList = context.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filePath = name + "/" + Arrays.asList(mFileList).get(arraypos);
        return getBitmapFromAssetrah(context, filePath);
    }

    /**
     * Returns null when the asset cannot be opened, and BitmapFactory also yields null for data it
     * cannot decode.
     */
    public static Bitmap getBitmapFromAssetrah(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            Log.e("", "");
        }

        return bitmap;
    }
    /**
     * Deletes depth-first, children before their folder, because File.delete cannot remove a
     * directory that still has entries. Any exception, such as list returning null, is printed and
     * swallowed, so the caller is not told of a partial delete.
     */
    public static void deleteFolderrah(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (String aChildren : children) {

                    File file = new File(fileOrDirectory, aChildren);
                    if (file.isDirectory()) {
                        Log.d("DeleteRecursive", "Recursive Call" + file.getPath());
                        deleteFolderrah(file);
                    } else {
                        Log.d("DeleteRecursive", "Delete File" + file.getPath());
                        if (!file.delete()) Log.d("DeleteRecursive", "DELETE FAIL");
                    }
                }
            }
            // Runs for plain files too, and for directories after their contents; its result is
            // not checked.
            fileOrDirectory.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getPathrah(Context contextCompat) {
        try {
            File file = RahMyApplication.TEMPrah;
            // mkdirs returns false when the folder already exists; the result is ignored and the
            // path is returned either way.
            file.mkdirs();
            return file.getAbsolutePath();
        } catch (Exception unused) {
            return "";
        }
    }
    /**
     * Unlike getPathrah, exceptions here reach the caller.
     */
    public static String getOutputPathTcs(Context contextCompat) {
        File file = RahMyApplication.OUTPUT_DIRECTORYrah;
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * Crops a widthrah by heightrah region from the centre of mainbmp and scales the logo to that
     * size. Both are drawn at the margin offsets on a new transparent canvas of the video size.
     * With DST_IN the logo supplies only alpha, so cropped pixels stay where the logo is opaque
     * and vanish where it is clear. Example: a 720 by 720 image with widthrah 400 and heightrah
     * 300 is cropped from x 160, y 210. The crop must fit inside mainbmp, or createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap makeMaskImagerah(Bitmap mainbmp, Bitmap logobmp) {
        Bitmap bmpclone = Bitmap.createBitmap(mainbmp);
        logobmp = Bitmap.createBitmap(logobmp);
        logobmp = Bitmap.createScaledBitmap(logobmp, widthrah, heightrah, false);
        bmpclone = Bitmap.createBitmap(bmpclone,
                bmpclone.getWidth() / 2 - logobmp.getWidth() / 2, bmpclone.getHeight() / 2 - logobmp.getHeight() / 2,
                logobmp.getWidth(), logobmp.getHeight());

        Bitmap result = Bitmap.createBitmap(RahConstant.VIDEO_WIDTHrah, RahConstant.VIDEO_HEIGHTrah, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(bmpclone, maskLeftmarginrah, maskTopmarginrah, null);
        mCanvas.drawBitmap(logobmp, maskLeftmarginrah, maskTopmarginrah, paint);
        paint.setXfermode(null);
        return result;
    }


}
