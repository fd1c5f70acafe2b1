/*
 * Wraps the app's default SharedPreferences, a different file from the one RahPrefUtils uses, with
 * a getter and setter per key. The keys cover id, app id, status, url, version code, an update
 * flag, a first message and an api value. Strings read as "" and the flag as false when never set.
 * Callers normally go through getInstanceTcs, which keeps one shared instance.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RahPreferences {
    private SharedPreferences prefrah;
    private String PRE_idrah = "id";
    private String PRE_app_idrah = "app_id";
    private String PRE_statusrah = "status";
    private String PRE_urlrah = "url";
    private String PRE_version_coderah = "version_code";



    private String PRE_newappupdaterah = "PRE_newappupdate";
    private String PRE_message1rah = "message1";
    private String PRE_message2rah = "message2";
    private String PRE_message3rah = "message3";
    private String api_trueerah="api_truee";


    /**
     * Assigned on the first getInstanceTcs call and then kept for the life of the process.
     */
    public static RahPreferences storerah;
    public RahPreferences(Context context) {
        prefrah = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the instance lazily; the context given on the first call is the one kept, and
     * contexts passed later are ignored.
     */
    public static RahPreferences getInstanceTcs(Context context) {
        if(storerah==null){
            storerah = new RahPreferences(context);
        }
        return storerah;
    }

  public String getapi_trueerah(){
        return prefrah.getString(api_trueerah,"");
  }

    public void setapi_trueerah(String s) {
        // Each setter commits on the calling thread and discards the boolean result.
        prefrah.edit().putString(api_trueerah, s).commit();
    }

    public String getPRE_message1rah(){
        return prefrah.getString(PRE_message1rah,"");
    }

    public void setPRE_message1rah(String s) {
        prefrah.edit().putString(PRE_message1rah, s).commit();
    }

    public boolean getPRE_newappupdaterah(){
        return prefrah.getBoolean(PRE_newappupdaterah,false);
    }

    public void setPRE_newappupdaterah(boolean s) {
        prefrah.edit().putBoolean(PRE_newappupdaterah, s).commit();
    }

    public String getPRE_idrah(){
        return prefrah.getString(PRE_idrah,"");
    }

    public void setPRE_idrah(String s) {
        prefrah.edit().putString(PRE_idrah, s).commit();
    }

    public String getPRE_app_idrah(){
        return prefrah.getString(PRE_app_idrah,"");
    }

    public void setPRE_app_idrah(String s) {
        prefrah.edit().putString(PRE_app_idrah, s).commit();
    }
    public String getPRE_urlrah(){
        return prefrah.getString(PRE_urlrah,"");
    }

    public void setPRE_urlrah(String s) {
        prefrah.edit().putString(PRE_urlrah, s).commit();
    }

    public String getPRE_statusrah(){
        return prefrah.getString(PRE_statusrah,"");
    }

    public void setPRE_statusrah(String s) {
        prefrah.edit().putString(PRE_statusrah, s).commit();
    }

    public String getPRE_version_coderah(){
        return prefrah.getString(PRE_version_coderah,"");
    }

    public void setPRE_version_coderah(String s) {
        prefrah.edit().putString(PRE_version_coderah, s).commit();
    }

}
