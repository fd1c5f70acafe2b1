/*
 * Static read and write helpers over one private SharedPreferences file named "Wallpaper", plus
 * key names for launch, language, new-user and rate values. Each put fetches a fresh editor,
 * stores one value and commits it at once, and each get reads the same file with a fixed default.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.content.SharedPreferences;

public class RahPrefUtils {
    /**
     * Holds the editor from the most recent put; each put replaces it, so no edits carry over
     * between calls.
     */
    public static SharedPreferences.Editor editorrah;
    public static final String MyPREFERENCESrah = "Wallpaper" ;

   public static final String PRF_IS_FIRST_TIME_LAUNCHrah = "IsFirstTimeLaunch";
    public static final String PRF_LANGUAGErah = "Language";
    public static final String PRF_NEW_USERrah = "is_newuser";
    public static final String PRF_RATErah = "rate";



    public static SharedPreferences.Editor getPreferenceEditorrah(Context context)
    {
        return getPreferencerah(context).edit();
    }

    public static SharedPreferences getPreferencerah(Context context)
    {
        return context.getSharedPreferences(MyPREFERENCESrah, Context.MODE_PRIVATE);
    }

    public static void putStringPreferencerah(Context context, String key, String value)
    {
        editorrah = getPreferenceEditorrah(context);
        editorrah.putString(key, value);
        // commit writes before returning, and its boolean result is ignored.
        editorrah.commit();
    }

    public static String getStringPreferencerah(Context context, String key)
    {
        // Returns null when the key is absent.
        return getPreferencerah(context).getString(key, null);
    }

    public static void putIntPreferencerah(Context context, String key, Integer value)
    {
        editorrah = getPreferenceEditorrah(context);
        editorrah.putInt(key, value);
        editorrah.commit();
    }

    public static int getIntPreferencerah(Context context, String key)
    {
        // Returns -1 when the key is absent, so an absent key cannot be told apart from a stored
        // -1.
        return getPreferencerah(context).getInt(key, -1);
    }
    public static void putBooleanPreferencerah(Context context, String key, Boolean value)
    {
        editorrah = getPreferenceEditorrah(context);
        editorrah.putBoolean(key, value);
        editorrah.commit();
    }

    public static boolean getBooleanPreferencerah(Context context, String key)
    {
        // Absent keys read as false.
        return getPreferencerah(context).getBoolean(key, false);
    }




}
