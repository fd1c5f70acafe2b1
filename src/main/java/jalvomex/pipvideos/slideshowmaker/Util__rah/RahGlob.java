package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;

import java.io.File;

/**
 * Shared flags and the app's working folders. Each folder getter creates its folder under the
 * app's files dir and returns its path ending in a separator.
 */
public class RahGlob {

    // The optional update dialog is offered once per run.
    public static boolean showUpdaterah = true;
    // ffmpeg input pattern of the blank frames, set before rendering.
    public static String zipPathrah;

    private static String folderrah(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    public static String getStickerPathTcs(Context context) {
        return folderrah(context, "Sticker");
    }

    public static String getDownloadDirectoryPathTcs(Context context) {
        return folderrah(context, "Download");
    }

    public static String getZipPathrah(Context context) {
        return folderrah(context, "Zip");
    }

    public static String getOnlineMusicPathrah(Context context) {
        return folderrah(context, "OnlineMusic");
    }
}
