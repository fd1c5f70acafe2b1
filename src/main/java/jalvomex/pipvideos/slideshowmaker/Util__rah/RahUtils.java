/*
 * Provides shared helpers for the slideshow maker: it fixes the app's working folders on external
 * storage, deletes temporary and theme image files, checks connectivity, and caches downloaded
 * sticker, music and more-app responses in the "USER_PREF" preferences file. The date setters
 * store today's date as yyyy/MM/dd through getFormattedDaterah, and checkIsCallAPIrah later parses
 * that same text to decide whether a cached response is old enough to fetch again.
 * clearAllSelectionrah ties the file helpers to the application object, emptying the selection
 * folders and then resetting the selection and service flags held on RahMyApplication. Deletion
 * runs through deleteFilerah, either directly or on one background thread per temp entry.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jalvomex.pipvideos.slideshowmaker.Model.rahDownlaodSticker;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Service__rah.RahImageCreatorService;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahStickerData;

public class RahUtils {

    public static String selectedTextrah = "";
    /**
     * Static selection state shared across screens; nothing in this class reads or writes these
     * three fields.
     */
    public static int selectedPosrah;
    public static ArrayList<RahStickerData> clgstickerviewsListrah = new ArrayList<>();
    /**
     * Resolved from RahMyApplication.fileDirrah when this class first loads, so that field must
     * already hold its folder by then.
     */
    public static File APP_DIRECTORYrah = new File(RahMyApplication.fileDirrah, "PIPEffectJalvoMex");
    /**
     * Computed once from APP_DIRECTORYrah at class load, so reassigning APP_DIRECTORYrah later
     * does not move the temp folder.
     */
    public static final File TEMP_DIRECTORYrah = new File(APP_DIRECTORYrah, ".temp");

    static {
        // Created eagerly so deleteTempDirrah and any temp writers find the folder present; a
        // failed mkdirs is not reported.
        if (!TEMP_DIRECTORYrah.exists()) {
            TEMP_DIRECTORYrah.mkdirs();
        }
    }

    /**
     * Minimum age in whole days of a cached response before checkIsCallAPIrah allows a new call.
     */
    public static int API_CALL_INTERVALrah = 1;

    /**
     * Returns true when the stored yyyy/MM/dd date is empty, cannot be parsed, or lies at least
     * API_CALL_INTERVALrah days in the past. The parsed date is local midnight and the day count
     * is truncated, so 30 hours ago gives 1 day (call again) and 20 hours ago gives 0 (use the
     * cache). The argument must not be null.
     */
    public static boolean checkIsCallAPIrah(String SelectedDate) {
        boolean shouldCallApi = true;
        if (SelectedDate.equalsIgnoreCase(""))
            return true;
        else {
            String pattern = "yyyy/MM/dd";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                Date date = format.parse(SelectedDate);
                Date d = new Date();
                long Millis = d.getTime() - date.getTime();
                // TimeUnit.convert truncates toward zero, so any part of a day below 24 hours
                // counts as zero.
                long day = TimeUnit.DAYS.convert(Millis, TimeUnit.MILLISECONDS);
                if (day >= API_CALL_INTERVALrah) {
                    shouldCallApi = true;
                } else {
                    shouldCallApi = false;
                }
            } catch (ParseException e) {
                // A parse failure leaves shouldCallApi at true, so an unreadable date makes the
                // caller fetch again.
                e.printStackTrace();
            }
        }
        return shouldCallApi;
    }

    /**
     * Tries three checks in turn: the active network's connection flags, then an HTTP probe with a
     * 3-second connect timeout, and, only when there is no active network, a scan of every network
     * for a connected Wi-Fi or mobile entry. Any probe exception is printed and the method falls
     * through to false.
     */
    public static Boolean isOnlineTcs(Context mContext) {
        ConnectivityManager connec = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connec.getActiveNetworkInfo();
        if ((activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) ||
                (activeNetworkInfo != null && activeNetworkInfo.isConnected() && connec.getActiveNetworkInfo().isAvailable())) {
            return true;
        } else if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                urlc.setConnectTimeout(3000);
                urlc.connect();
                // Only an HTTP 200 counts as online; any other status ends in false.
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return true;
                }
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (connec != null) {
            // Reached only when getActiveNetworkInfo returned null.
            NetworkInfo[] allNetworkInfo = connec.getAllNetworkInfo();
            for (NetworkInfo ni : allNetworkInfo) {
                System.out.println("get network type :::" + ni.getTypeName());
                if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) && ni.isConnected() && ni.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Counts the sticker packs in the cached response whose folder, named by the title with spaces
     * removed, does not exist yet under the sticker path. The stored response defaults to an empty
     * string, and new JSONObject of that throws JSONException, so with no cache, or on any parse
     * error, the method returns 1, not 0.
     */
    public static int getStickerListrah(Activity mActivity) {
        try {
            String strStickerResponse = getStickerResponserah(mActivity);
            if (strStickerResponse != null) {
                JSONObject mObjet = new JSONObject(strStickerResponse);
                List<rahDownlaodSticker> notExitInternetSticker = new ArrayList<rahDownlaodSticker>();
                JSONArray mArray = mObjet.getJSONArray("data");
                for (int i = 0; i <= mArray.length() - 1; i++) {
                    JSONObject c = mArray.getJSONObject(i);
                    // Any entry lacking title, thumbnail, assets or assets_size throws here and
                    // aborts the whole count, so the method returns 1.
                    rahDownlaodSticker sticker = new rahDownlaodSticker(c.getString("title"), c.getString("thumbnail"), c.getString("assets"), c.getInt("assets_size"));
                    // A title such as "Love Pack" maps to the folder "LovePack".
                    File file = new File(RahGlob.getStickerPathTcs(mActivity) + "/" + c.getString("title").replaceAll(" ", ""));
                    sticker.setType("data");
                    if (!file.isDirectory()) {
                        notExitInternetSticker.add(sticker);
                    }
                }
                return notExitInternetSticker.size();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * Running byte total that deleteFilerah adds to and never resets; it is updated from several
     * delete threads at once, so each add is atomic.
     */
    public static final AtomicLong mDeleteFileCount = new AtomicLong();

    /**
     * Starts one thread per top-level entry of the temp folder and returns at once, before any
     * deletion finishes; the temp folder itself is kept.
     */
    public static void deleteTempDirrah() {
        File[] tempEntries = TEMP_DIRECTORYrah.listFiles();
        if (tempEntries != null) {
            for (File child : tempEntries) {
                DeleteTempFileThread mDeleteTempFileThread = new DeleteTempFileThread(child);
                mDeleteTempFileThread.start();
            }
        }
    }


    /**
     * Resolving the folder through getImageDirectoryrah creates it first if absent, and then it is
     * deleted straight away.
     */
    public static boolean deleteThemeDirrah(String theme) {
        File file = getImageDirectoryrah(theme);
        return deleteFilerah(file);
    }

    /**
     * Deletes recursively, children before their parent, because File.delete fails on a non-empty
     * directory. The return value reports only the top-level delete: null gives true, a path that
     * does not exist gives false, and a child that cannot be deleted shows up only as the parent's
     * delete failing. Each deleted entry's length is added to mDeleteFileCount before it is
     * removed.
     */
    public static boolean deleteFilerah(File file) {
        if (file == null) {
            return true;
        }
        boolean result = false;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] child = file.listFiles();
                if (child != null && child.length > 0) {
                    for (File f : child) {
                        deleteFilerah(f);
                    }
                }
                mDeleteFileCount.addAndGet(file.length());
                result = file.delete();
            } else {
                mDeleteFileCount.addAndGet(file.length());
                result = file.delete();
            }
        }
        return result;
    }

    /**
     * Worker thread that deletes a single temp entry; deleteTempDirrah never joins these threads.
     */
    static class DeleteTempFileThread extends Thread {
        private final File child;

        DeleteTempFileThread(File child) {
            this.child = child;
        }

        @Override
        public void run() {
            deleteFilerah(child);
        }
    }

    /**
     * Returns a subfolder named by a zero-padded index under the theme folder, creating both if
     * needed. Index 7 gives "IMG_007"; %03d only sets a minimum width, so 1234 gives "IMG_1234".
     */
    public static File getImageDirectoryrah(String theme, int index) {
        File file = new File(getImageDirectoryrah(theme), String.format("IMG_%03d", index));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getImageDirectoryrah(String theme) {
        // Theme folders sit under the path from RahHelper.getPathrah, not under APP_DIRECTORYrah.
        File file = new File(RahHelper.getPathrah(RahMyApplication.getInstancerahrah().getApplicationContext()), theme);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * Resets a project: deletes the direct children of the selection, copy, last-video, new_temp
     * and current-theme folders, clears the images, music and flags held on the application and
     * services, and removes the two drawn bitmap files. File.delete on each child removes files
     * and empty folders only; non-empty subfolders stay.
     */
    public static void clearAllSelectionrah() {
        File tempPath = new File(APP_DIRECTORYrah, ".lastvideos");
        if (tempPath.exists()) {
            File[] selectedFileList = tempPath.listFiles();
            if (selectedFileList != null) {
                for (int i = 0; i < selectedFileList.length; i++) {
                    selectedFileList[i].delete();
                }
            }

        }
        tempPath = new File(APP_DIRECTORYrah, ".SelectedImageCopy");
        if (tempPath.exists()) {
            File[] selectedFileList = tempPath.listFiles();
            if (selectedFileList != null) {
                for (int i = 0; i < selectedFileList.length; i++) {
                    selectedFileList[i].delete();
                }
            }
        }

        tempPath = new File(APP_DIRECTORYrah, "new_temp");
        if (tempPath.exists()) {
            File[] selectedFileList = tempPath.listFiles();
            if (selectedFileList != null) {
                for (int i = 0; i < selectedFileList.length; i++) {
                    selectedFileList[i].delete();
                }
            }
        }

        // Calling getImageDirectoryrah here creates the current theme's folder if it did not
        // exist, leaving it empty.
        File[] themeFileList = getImageDirectoryrah(RahMyApplication.getInstancerahrah().selectedThemerah.toString()).listFiles();
        if (themeFileList != null) {
            try {
                for (int a = 0; a < themeFileList.length; a++) {
                    themeFileList[a].delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tempPath = new File(APP_DIRECTORYrah, ".SelectedImage");
        if (tempPath.exists()) {
            File[] selectedFileList = tempPath.listFiles();
            if (selectedFileList != null) {
                for (int i = 0; i < selectedFileList.length; i++) {
                    selectedFileList[i].delete();
                }
            }
        }

        // These resets must follow the folder cleanup and happen on every call, since the flags
        // decide whether the image and video services start or stop on the next project.
        RahMyApplication.getInstancerahrah().videoImagesrah.clear();
        RahMyApplication.getInstancerahrah().setMusicDatarah(null);
        RahMyApplication.getInstancerahrah().isFromSdCardAudiorah = false;
        RahMyApplication.isBreak_servicessrah = false;
        RahMyApplication.isBreakrah = false;
        RahImageCreatorService.isImageComplaterah = false;
        RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;
        RahMyApplication.getInstancerahrah().getSelectedImagesrah().clear();
        RahMyApplication.isStartVideoCreateServicerah = false;


        File bitmapDrawImage = new File(APP_DIRECTORYrah, "bitmap_temp.png");
        File bitmapDrawImage2 = new File(APP_DIRECTORYrah, "bg1.png");

        if (bitmapDrawImage.exists())
            bitmapDrawImage.delete();

        if (bitmapDrawImage2.exists())
            bitmapDrawImage2.delete();

        RahMyApplication.getInstancerahrah().videoImagesrah.clear();

    }


    /**
     * Returns an empty string when no date was ever stored, which checkIsCallAPIrah treats as
     * "call now".
     */
    public static String getStickerResDaterah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("StickerDate", "");
        return restoredText;
    }

    /**
     * apply() writes to disk asynchronously, but a read from the same preferences object right
     * after sees the new value.
     */
    public static void setStickerResDaterah(Activity mActivity) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("StickerDate", getFormattedDaterah());
        editor.apply();
    }


    /**
     * Returns an empty string, not null, when nothing is cached, so getStickerListrah reaches its
     * JSON parse and falls into its error path.
     */
    public static String getStickerResponserah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("StickerResponse", "");
        return restoredText;
    }

    public static void setStickerResponserah(Activity mActivity, String response) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("StickerResponse", response);
        editor.apply();
    }


    /**
     * Returns the last stored date in yyyy/MM/dd form under the key "moreApp", or an empty string.
     */
    public static String getMoreAppResDaterah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("moreApp", "");
        return restoredText;
    }

    public static void setMoreAppResDaterah(Activity mActivity) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("moreApp", getFormattedDaterah());
        editor.apply();
    }


    /**
     * The cached more-app payload under "moreAppRes", or an empty string if none was saved.
     */
    public static String getMoreAppResponserah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("moreAppRes", "");
        return restoredText;
    }

    public static void setMoreAppResponserah(Activity mActivity, String response) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("moreAppRes", response);
        editor.apply();
    }


    /**
     * Last music fetch date under "MusicDate"; empty means never fetched.
     */
    public static String getMusicResDaterah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("MusicDate", "");
        return restoredText;
    }

    public static void setMusicResDaterah(Activity mActivity) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("MusicDate", getFormattedDaterah());
        editor.apply();
    }


    public static String getMusicResponserah(Activity mActivity) {
        SharedPreferences prefs = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("MusicRes", "");
        return restoredText;
    }

    public static void setMusicResponserah(Activity mActivity, String response) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("MusicRes", response);
        editor.apply();
    }


    /**
     * Must use the same pattern checkIsCallAPIrah parses; changing either one alone makes every
     * stored date fail to parse, which forces a call each time.
     */
    public static String getFormattedDaterah() {
        String pattern = "yyyy/MM/dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }


}
