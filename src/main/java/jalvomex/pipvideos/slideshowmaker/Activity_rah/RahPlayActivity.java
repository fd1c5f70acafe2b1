package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahPlayActivity extends AppCompatActivity {

    /**
     * Holds the video's path, taken from the "path" Intent extra in initTcs. The player, the
     * thumbnail and filerah all read it.
     */
    String vidoutpathrah;

    Context contextrah;

    File filerah;
    /**
     * Set from the "craetion" extra, which defaults to false when absent. When true, showVideorah
     * skips the rating dialog and onBackPressed returns to the previous screen instead of home.
     */
    boolean craetionrah = false;

    RelativeLayout lv_facebookrah, lv_whatsapprah, lv_instagramrah, lv_moreTcs;
    ImageView ivbackrah;

    private JCVideoPlayerStandard jcVideoPlayerStandardrah;


    /**
     * Reads the "checkRateas" flag from the private "Rate_As" preferences file. A missing value
     * defaults to true, so the dialog is shown until setRateasBooleanrah stores false.
     */
    public static Boolean getRateasBooleanrah(Activity activityTcs) {
        SharedPreferences preferencesTcs = activityTcs.getSharedPreferences("Rate_As", Context.MODE_PRIVATE);
        return preferencesTcs.getBoolean("checkRateas", true);
    }

    public static void setRateasBooleanrah(Activity activityTcs, Boolean checkTcs) {
        SharedPreferences preferencesTcs = activityTcs.getSharedPreferences("Rate_As", Context.MODE_PRIVATE);
        // apply() writes asynchronously, so a read made right after this in the same process still
        // sees the new value from the in-memory copy.
        preferencesTcs.edit().putBoolean("checkRateas", checkTcs).apply();

    }


    /**
     * Shares to a single app and adds a caller-supplied text before the store link. The link
     * always uses the literal package id, not getPackageName(). For example, "com.whatsapp"
     * contains "whatsapp", so a missing app shows the WhatsApp toast. A package matching none of
     * the three substrings shows no toast.
     */
    void sharedatarah(File file, String package_nameTcs, String TextTcs) {

        String shaare_msgtcs = TextTcs + "https://play.google.com/store/apps/details?id=" + "jalvomex.pipvideos.slideshowmaker";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {

                Intent sharetcs = new Intent(Intent.ACTION_SEND);
                sharetcs.putExtra(Intent.EXTRA_TEXT, shaare_msgtcs);
                sharetcs.setType("video/*");
                // setPackage limits the send to one app. If that app is absent, startActivity
                // throws ActivityNotFoundException instead of showing a chooser.
                sharetcs.setPackage(package_nameTcs);
                sharetcs.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(sharetcs);
            } catch (ActivityNotFoundException e) {
                if (package_nameTcs.contains("whatsapp")) {
                    Toast.makeText(getApplicationContext(), "Whatsapp Not installed..", Toast.LENGTH_SHORT).show();
                } else if (package_nameTcs.contains("facebook")) {
                    Toast.makeText(getApplicationContext(), "Facebook Not installed..", Toast.LENGTH_SHORT).show();

                } else if (package_nameTcs.contains("instagram")) {
                    Toast.makeText(getApplicationContext(), "Instagram Not installed..", Toast.LENGTH_SHORT).show();

                }


                e.printStackTrace();
            }
        } else {
            try {


                // The authority string must match a provider declared for the app, and the file
                // must lie under one of its configured paths, for getUriForFile to return a Uri.
                Uri uri = FileProvider.getUriForFile(RahPlayActivity.this, "jalvomex.pipvideos.slideshowmaker.fileprovider", file);
                Intent sharetcs = new Intent(Intent.ACTION_SEND);
                sharetcs.putExtra(Intent.EXTRA_TEXT, shaare_msgtcs);
                sharetcs.setType("video/*");
                sharetcs.setPackage(package_nameTcs);
                // Without this grant the receiving app could not open the content Uri.
                sharetcs.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharetcs.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(sharetcs);
            } catch (ActivityNotFoundException e) {

                if (package_nameTcs.contains("whatsapp")) {
                    Toast.makeText(getApplicationContext(), "Whatsapp Not installed..", Toast.LENGTH_SHORT).show();
                } else if (package_nameTcs.contains("facebook")) {
                    Toast.makeText(getApplicationContext(), "Facebook Not installed..", Toast.LENGTH_SHORT).show();

                } else if (package_nameTcs.contains("instagram")) {
                    Toast.makeText(getApplicationContext(), "Instagram Not installed..", Toast.LENGTH_SHORT).show();

                }

                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow as the three-argument overload, but the text is a fixed download line built from
     * getPackageName(). Any missing target app gets one generic toast.
     */
    void sharedatarah(File file, String package_nameTcs) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent sharetcs = new Intent(Intent.ACTION_SEND);

                sharetcs.setType("video/*");
                sharetcs.setPackage(package_nameTcs);
                sharetcs.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                sharetcs.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(sharetcs);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(RahPlayActivity.this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {

                Uri uri = FileProvider.getUriForFile(RahPlayActivity.this, "jalvomex.pipvideos.slideshowmaker.fileprovider", file);
                Intent sharetcs = new Intent(Intent.ACTION_SEND);

                sharetcs.setType("video/*");
                sharetcs.setPackage(package_nameTcs);
                sharetcs.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharetcs.putExtra(Intent.EXTRA_STREAM, uri);
                sharetcs.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(sharetcs);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(RahPlayActivity.this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatetcs) {
        super.onCreate(savedInstanceStatetcs);
        setContentView(R.layout.activity_play_rah);




        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        // The preference manager supplies the ad unit id for the native ad placed into
        // containerrah. Both listener callbacks are empty, so the screen behaves the same whether
        // the ad loads or fails.
        RahMyPreferenceManager pref = new RahMyPreferenceManager(this);

        RahEthinicZone rah = new RahEthinicZone();
        rah.showAndLoadGoogleNativeTcs(RahPlayActivity.this,
                pref.nadIdrah(), (FrameLayout) findViewById(R.id.containerrah),true,1,new RahNativeAdListener() {
                    @Override
                    public void setNativeFailedTcs() {
                    }

                    @Override
                    public void setNativeSuccessTcs() {
                    }
                });

        // Must be read before initTcs runs, because showVideorah checks craetionrah to decide on
        // the rating dialog.
        craetionrah = getIntent().getBooleanExtra("craetion", false);

        contextrah = this;
        ivbackrah = findViewById(R.id.ivbackrah);
        // initTcs sets vidoutpathrah, so filerah can only be built after this call. A missing
        // "path" extra leaves it null, and new File(null) throws NullPointerException.
        initTcs();
        lv_facebookrah = findViewById(R.id.lv_facebookrah);
        lv_whatsapprah = findViewById(R.id.lv_whatsapprah);
        lv_instagramrah = findViewById(R.id.lv_instagramrah);
        lv_moreTcs = findViewById(R.id.lv_morerah);

        filerah = new File(vidoutpathrah);

        lv_facebookrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedatarah(filerah, "com.facebook.katana");
            }
        });

        lv_whatsapprah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedatarah(filerah, "com.whatsapp", "I Created This Amazing Video With PIP Video Maker :");
            }
        });
        lv_instagramrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedatarah(filerah, "com.instagram.android");
            }
        });
        // Unlike the other buttons, this one sets no package and wraps the Intent in a chooser, so
        // the user picks the target. The shared text differs between the two API branches.
        lv_moreTcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        Intent shareTcs = new Intent(Intent.ACTION_SEND);
                        shareTcs.setType("video/*");
                        shareTcs.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filerah));
                        shareTcs.putExtra(Intent.EXTRA_TEXT, "Download App :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(shareTcs, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();

                    }
                } else {
                    try {
                        Uri uri = FileProvider.getUriForFile(RahPlayActivity.this, "jalvomex.pipvideos.slideshowmaker.fileprovider", filerah);
                        Intent shareTcs = new Intent(Intent.ACTION_SEND);
                        shareTcs.setType("video/*");
                        shareTcs.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareTcs.putExtra(Intent.EXTRA_STREAM, uri);
                        String shareMessage = "\n" + getResources().getString(R.string.app_name) + ", Present Your Creativity\n\n ";
                        shareTcs.putExtra(Intent.EXTRA_TEXT, shareMessage + "Download Now :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(shareTcs, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();

                    }
                }


            }
        });

    }

    /**
     * Shows the back icon, reads the video path from the Intent, and hands off to showVideorah. It
     * runs once, from onCreate.
     */
    private void initTcs() {
        ivbackrah.setVisibility(View.VISIBLE);
        vidoutpathrah = getIntent().getStringExtra("path");
        Log.e("adsakdkashdsada", " =---- " + vidoutpathrah);
        showVideorah();
    }



    /**
     * Builds a title-less dialog with a transparent window background. Only the rate button clears
     * the stored flag. "Later" just dismisses, so the dialog appears again on the next
     * non-creation visit.
     */
    private void showRateusDialogTcs() {

        final Dialog ratedialogTcs = new Dialog(this);
        ratedialogTcs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratedialogTcs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratedialogTcs.setContentView(R.layout.dialog_save_rate_rah);

        ratedialogTcs.findViewById(R.id.bt_raterah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package id in whatever app handles the
                // https link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                setRateasBooleanrah(RahPlayActivity.this, false);
                ratedialogTcs.dismiss();
            }
        });
        ratedialogTcs.findViewById(R.id.bt_laterrah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedialogTcs.dismiss();
            }
        });

        ratedialogTcs.show();

    }




    private void showVideorah() {
        // Shown only when the stored flag is still true and the screen was not opened with
        // craetion set. For example, after a tap on rate the flag is false and the dialog never
        // shows again.
        if (getRateasBooleanrah(RahPlayActivity.this) && !craetionrah) {
            showRateusDialogTcs();
        }
        jcVideoPlayerStandardrah = findViewById(R.id.video_view_librah);
        jcVideoPlayerStandardrah.setUp(vidoutpathrah, 0, "");
        // Glide loads from the same path into the player's thumbnail view, so a preview shows
        // before playback starts.
        Glide.with(this).load(vidoutpathrah).into(jcVideoPlayerStandardrah.thumbImageView);

        // Reset the VM policy so file:// URIs can be shared on older devices
        StrictMode.VmPolicy.Builder bcs = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(bcs.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bcs.detectFileUriExposure();
        }
    }


    /**
     * Takes a View so it fits the click-handler signature. It routes to onBackPressed so the back
     * icon and the system back key share one exit path.
     */
    public void backTrahcs(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // The player's backPress() result is checked first. The screen is left only when that call
        // returns false.
        if (!JCVideoPlayer.backPress()) {
            // Releases player resources before leaving, so playback does not continue after the
            // activity finishes.
            JCVideoPlayer.releaseAllVideos();
            if (craetionrah) {
                super.onBackPressed();
                finish();
            } else {
                startActivity(new Intent(contextrah, RahHomeActivity.class));
                finish();
                // finishAffinity closes the remaining activities in this task, so the freshly
                // started home screen is left as the entry point.
                finishAffinity();
            }

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on pause, so audio stops when the activity goes to the background.
        JCVideoPlayerStandard.releaseAllVideos();
    }



}
