/*
 * Runs the launch screen. It first deletes downloaded sticker folders and music files whose names
 * contain a space. It then either posts to the more-apps endpoint or reuses the cached response,
 * and opens the home screen after a fixed delay either way. The network call is made only when
 * RahUtils.checkIsCallAPIrah accepts the stored response date and the device is online. Every
 * result, fresh, cached or fallback, goes through setMoreAppListrah, which writes the update
 * fields to preferences, fills the static RahMyApplication.arrayListrah and sets is_flagrah.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jalvomex.pipvideos.slideshowmaker.Model.TcsAppsModel;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahPreferences;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

public class RahSplashActivity extends AppCompatActivity {
    Context ctxrah;
    /**
     * Static, so it outlives this activity. setMoreAppListrah sets it false when the parsed flag
     * is "false" in any case, and true for any other flag value.
     */
    public static Boolean is_flagrah = false;
    RahPreferences preferencesrah;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_rah);
        ctxrah = this;
        preferencesrah = new RahPreferences(this);

        // Both folders sit under the app-private files directory. listFiles returns null when a
        // folder is missing, hence the null checks below.
        File stickerDir = new File(getFilesDir() + "/Sticker");
        File musicDir = new File(getFilesDir() + "/OnlineMusic");

        // Remove downloaded entries whose names contain spaces
        File[] stickerFiles = stickerDir.listFiles();
        if (stickerFiles != null) {
            for (File f_sub : stickerFiles) {
                if (f_sub.getName().contains(" ")) {

                    // Sticker entries are folders. Their direct children are deleted first,
                    // because File.delete does not remove a non-empty directory.
                    File[] list=f_sub.listFiles();
                    if (list!= null)
                    {
                        for (File f_sub_sub : list)
                        {
                            f_sub_sub.delete();
                        }
                    }
                    f_sub.delete();
                }
            }
        }

        // Music entries are deleted as single files, with no descent into subfolders.
        File[] musicFiles=musicDir.listFiles();
        if (musicFiles != null) {
            for (File f_sub : musicFiles) {
                if (f_sub.getName().contains(" "))
                {
                    f_sub.delete();
                }
            }
        }


        // Both conditions must hold to hit the network. Otherwise the cached response is parsed at
        // once and navigation waits 2000 ms.
        if (RahUtils.checkIsCallAPIrah(RahUtils.getMoreAppResDaterah(this)) && RahUtils.isOnlineTcs(this)) {
            callAPIrah();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(RahSplashActivity.this, RahHomeActivity.class));

                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
            }, 2000);
            // On a first run with no cache, the response is null or empty, so setMoreAppListrah
            // returns early and the list is left unset.
            setMoreAppListrah(RahUtils.getMoreAppResponserah(this));
        }
    }

    private void callAPIrah() {
        RequestQueue queue = Volley.newRequestQueue(this);
        // Sent as a form POST whose only parameter, package_name, comes from the getParams
        // override below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://slideshow-api.example/Get_More_App",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // One request per queue: its worker threads end with the answer.
                        queue.stop();
                        if (response != null && response != "") {
                            Log.e("onResponsemore", response);
                            try {
                                JSONObject jObject = new JSONObject(response);
                                String flag = jObject.getString("flag");
                                preferencesrah.setapi_trueerah(flag);

                                // A "false" flag parses the previously cached response and leaves
                                // the cache and its date untouched. Any other flag saves this
                                // response and its date through RahUtils before parsing it.
                                if (flag.equalsIgnoreCase("false")) {
                                    setMoreAppListrah(RahUtils.getMoreAppResponserah(RahSplashActivity.this));
                                } else {
                                    RahUtils.setMoreAppResponserah(RahSplashActivity.this, response);
                                    RahUtils.setMoreAppResDaterah(RahSplashActivity.this);
                                    setMoreAppListrah(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                setMoreAppListrah(RahUtils.getMoreAppResponserah(RahSplashActivity.this));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and HTTP or connection failures also fall back to the cached response.
                queue.stop();
                setMoreAppListrah(RahUtils.getMoreAppResponserah(RahSplashActivity.this));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", getPackageName());
                return params;
            }
        };

        // Uses a 60 s timeout, one retry and a backoff multiplier of 1.0, so the retry also gets
        // 60 s. A silent server can take about 120 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        queue.add(stringRequest);
        // The home screen opens after 200 ms whether or not the answer has arrived. The listeners
        // may run later and still write preferences and the static list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(RahSplashActivity.this, RahHomeActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        }, 200);
    }

    /**
     * Returns silently on null or empty input. Any missing key or bad JSON is caught and only
     * printed, so callers never see a failure.
     */
    private void setMoreAppListrah(String response) {
        try {
            if (response == null)
                return;
            if (response.equals(""))
                return;
            JSONObject jObject = new JSONObject(response);


            String flag = jObject.getString("flag");
            preferencesrah.setapi_trueerah(flag);


            if (flag.equalsIgnoreCase("false")) {
                is_flagrah = false;
            } else {
                is_flagrah = true;
                // is_flagrah is already true here. If "update" or one of its five string fields is
                // missing, the exception skips the rest and the app list is not rebuilt.
                JSONObject updateObject = jObject.getJSONObject("update");


                preferencesrah.setPRE_idrah(updateObject.getString("id"));
                preferencesrah.setPRE_statusrah(updateObject.getString("status"));
                preferencesrah.setPRE_urlrah(updateObject.getString("url"));
                preferencesrah.setPRE_version_coderah(updateObject.getString("version_code"));
                preferencesrah.setPRE_message1rah(updateObject.getString("message"));


                JSONArray jsonarray = jObject.getJSONArray("data");
                // The shared list is replaced before the loop, so a bad entry leaves a partial
                // list. For example, if the second of three entries lacks "logo", the list holds
                // only the first.
                RahMyApplication.arrayListrah = new ArrayList<>();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobj = jsonarray.getJSONObject(i);
                    TcsAppsModel item = new TcsAppsModel(jsonobj.getString("name"), jsonobj.getString("url"), jsonobj.getString("logo"), jsonobj.getString("description"), jsonobj.getString("rating"));
                    RahMyApplication.arrayListrah.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
