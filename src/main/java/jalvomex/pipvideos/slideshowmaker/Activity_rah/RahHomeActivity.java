/*
 * Runs the home screen. On creation it resets the shared slideshow state in RahConstant, asks for
 * storage permissions and places a banner ad. It then compares the installed version code with
 * values stored in RahPreferences to decide whether to show the main layout, a blocking update
 * panel or an optional update dialog. The click handlers createrah and mycreationrah re-check
 * storage permissions through Dexter and, once granted, open the dashboard or the creation list,
 * usually from an interstitial's close callback. Each onResume deletes a working folder and resets
 * the static selection, theme and RahConstant fields, so every return here starts a fresh project.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahConstant;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahHelper;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahPreferences;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahHomeActivity extends AppCompatActivity {
    /**
     * Request code shared by checkPermissionsrah and onRequestPermissionsResult; results carrying
     * any other code are ignored there.
     */
    int REQUEST_CODErah = 101;
    Context contextrah, ctxrah;
    RahPreferences preferencesrah;
    RelativeLayout rl_newApp_apdaterah, rl_hard_apdaterah;
    RelativeLayout rl_mainlayoutrah;


    String appurlrah, message1rah;
    /**
     * Both stay 0 when the matching preference is missing, so a missing stored version never
     * exceeds the installed one and no update prompt appears.
     */
    int statusrah = 0;
    int apiVerrah = 0;


    Integer[] int_baner_list = {R.drawable.ic_invitation_banner_rah, R.drawable.ic_love_bnaner_tcs, R.drawable.ic_baby_baner_rah,
            R.drawable.ic_birthday_video_banner_rah, R.drawable.ic_text_on_photo_banner_rah, R.drawable.ic_social_media_banner_rah};

    Integer[] int_icon_list = {R.drawable.ic_invitation_icon_rah, R.drawable.ic_love_icon_rah, R.drawable.ic_baby_icon_rah,
            R.drawable.ic_birthday_video_icon_rah, R.drawable.ic_text_on_phot_logo_rah, R.drawable.ic_social_media_icon_rah};

    String str_url_list[] = {"https://play.google.com/store/apps/details?id=com.invitationcardmaker.greetingcard.birthdayinvitation"
            , "https://play.google.com/store/apps/details?id=com.loveeffectvideomakerwithmusic.loveanimation.jalvomex"
            , "https://play.google.com/store/apps/details?id=com.babyphotoeditor.photo.frame.babypicseditor"
            , "https://play.google.com/store/apps/details?id=animation.effect.birthdayvideomaker.moviemaker"
            , "https://play.google.com/store/apps/details?id=com.textart.textonphoto.quotecreator.photo.editor"
            , "https://play.google.com/store/apps/details?id=com.socialmediapostmaker.postermaker.story.editor"};
    String str_title_list[] = {"Invitation Card Maker", "Love Photo Effect Video maker", "Baby Photo Editor"
            , "Birthday Video Maker", "Text On Photo", "Social Media Poster Maker"};
    String str_subtitle_list[] = {"Free online invitation card template !", "Free animation effect photo video maker", "Baby milestone/Collage/Frame/Story photo editor"
            , "Capture your special birthday moments with Birthday video maker app", "Create a beautiful photo with adding text on photo", "Creative Post Maker For Social Media Marketing."};


    /**
     * Order matters here: ctxrah and preferencesrah are assigned just before checkAppUpdaterah,
     * which reads both, so moving that call earlier would hit null fields. initrah fires the
     * runtime permission request during creation. The banner goes into adViewLayoutrah with the
     * banner id from RahMyPreferenceManager, and its three callbacks are empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceStatercrah) {
        super.onCreate(savedInstanceStatercrah);
        setContentView(R.layout.activity_home_rah);
        clearAllTcs();
        initrah();
        RahMyPreferenceManager myPreferenceManager = new RahMyPreferenceManager(this);


        new RahEthinicZone().showBannerAdrah(this, new RahadmobCloseEvent() {
            @Override
            public void setAdmobCloseEventTcs() {

            }

            @Override
            public void setFailedTcs() {

            }

            @Override
            public void setSuccessTcs() {

            }
        }, myPreferenceManager.getGBannerIDrah(), (LinearLayout) findViewById(R.id.adViewLayoutrah));

        contextrah = RahHomeActivity.this;
        ctxrah = this;
        preferencesrah = new RahPreferences(this);
        checkAppUpdaterah();
    }

    /**
     * Decides which top-level layout is visible. The stored flag must equal "true", ignoring case,
     * before the stored version, status, URL and message are read; otherwise the main layout is
     * shown. Example: installed 5, stored 7, status 2 and RahGlob.showUpdaterah true gives the
     * hard-update panel. With stored 5 instead, the saved "don't show again" choice is reset and
     * the main layout is shown.
     */
    private void checkAppUpdaterah() {
        rl_mainlayoutrah = findViewById(R.id.rl_mainlayoutrah);
        rl_newApp_apdaterah = (RelativeLayout) findViewById(R.id.rl_newApp_apdaterah);
        rl_hard_apdaterah = (RelativeLayout) findViewById(R.id.rl_hard_apdaterah);

        PackageInfo pinfo = null;
        int versionNumber = 0;
        try {
            // If the package lookup fails, versionNumber stays 0, so any positive stored version
            // counts as newer.
            pinfo = ctxrah.getPackageManager().getPackageInfo(ctxrah.getPackageName(), 0);
            versionNumber = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (preferencesrah.getapi_trueerah() != null) {
            if (preferencesrah.getapi_trueerah().equalsIgnoreCase("true")) {
                if (preferencesrah.getPRE_version_coderah() != null) {
                    // Stored values are strings; a non-numeric one makes parseInt throw
                    // NumberFormatException, which is not caught here.
                    apiVerrah = Integer.parseInt(preferencesrah.getPRE_version_coderah());
                }
                if (preferencesrah.getPRE_statusrah() != null) {
                    statusrah = Integer.parseInt(preferencesrah.getPRE_statusrah());
                }
                if (preferencesrah.getPRE_urlrah() != null) {
                    appurlrah = preferencesrah.getPRE_urlrah();
                }
                if (preferencesrah.getPRE_message1rah() != null) {
                    message1rah = preferencesrah.getPRE_message1rah();
                }

               /* statusrah: 1 new app, 2 hard update, 3 optional update */
                Log.e("onCreatespider: ", apiVerrah + "");

                // The global flag is cleared before anything is shown. While it stays false, an
                // outdated install falls through to the final else and just shows the main layout.
                // Example: installed 5, stored 7, flag false gives the main layout with no prompt.
                if (versionNumber < apiVerrah && RahGlob.showUpdaterah) {
                    RahGlob.showUpdaterah = false;
                    if (statusrah == 1) {
                        method_newapppprah(appurlrah, message1rah);
                    } else if (statusrah == 2) {
                        method_hard_updaterah(appurlrah, message1rah);
                    } else if (statusrah == 3) {
                        rl_hard_apdaterah.setVisibility(View.GONE);
                        rl_newApp_apdaterah.setVisibility(View.GONE);
                        method_alll_dialograh(appurlrah, message1rah);
                    }
                } else if (versionNumber == apiVerrah) {
                    // Once the user is on the advertised version, the optional-update suppression
                    // flag is cleared so a later, newer version can prompt again.
                    preferencesrah.setPRE_newappupdaterah(false);
                    rl_mainlayoutrah.setVisibility(View.VISIBLE);
                } else {
                    rl_mainlayoutrah.setVisibility(View.VISIBLE);
                }

            } else {
                rl_mainlayoutrah.setVisibility(View.VISIBLE);
            }
        } else {
            rl_mainlayoutrah.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blocking panel: it shows the stored message, and its bottom button opens the stored URL.
     * Both the new-app panel and the main layout are hidden, and nothing in this method lets the
     * user dismiss the panel.
     */
    private void method_hard_updaterah(String appurl, String message1) {
        rl_hard_apdaterah.setVisibility(View.VISIBLE);
        LinearLayout tv_rate_updaterah = findViewById(R.id.ll_bottom_hard_updaterah);
        TextView tv_bottom_update_text = (TextView) findViewById(R.id.tv_bottom_hard_updaterah);
        tv_bottom_update_text.setText(message1);
        tv_rate_updaterah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appurl)));
            }
        });
        rl_newApp_apdaterah.setVisibility(View.GONE);
        rl_mainlayoutrah.setVisibility(View.GONE);
    }

    /**
     * Mirrors the hard update but uses the new-app panel and its own views; the main layout is
     * likewise hidden.
     */
    private void method_newapppprah(String appurl, String message1) {
        rl_newApp_apdaterah.setVisibility(View.VISIBLE);
        LinearLayout tv_rate_updaterah = findViewById(R.id.ll_bottom_new_updaterah);
        TextView tv_bottom_update_text = (TextView) findViewById(R.id.tv_bottom_new_updaterah);
        tv_bottom_update_text.setText(message1);
        tv_rate_updaterah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appurl)));
            }
        });

        rl_hard_apdaterah.setVisibility(View.GONE);
        rl_mainlayoutrah.setVisibility(View.GONE);
    }

    /**
     * The optional update keeps the main layout visible. It adds a dialog only when the user has
     * not chosen to suppress it and RahUtils.isOnlineTcs reports true.
     */
    private void method_alll_dialograh(String appurl, String message1) {
        if (!preferencesrah.getPRE_newappupdaterah()) {
            if (RahUtils.isOnlineTcs(this)) {
                method_dialog_showrah(appurl, message1);
            }
        }

        rl_hard_apdaterah.setVisibility(View.GONE);
        rl_newApp_apdaterah.setVisibility(View.GONE);
        rl_mainlayoutrah.setVisibility(View.VISIBLE);
    }

    /**
     * Dialog with three actions. "Don't show again" saves suppression; cancel only dismisses, so
     * the dialog can return on a later check; update saves suppression and then opens the store
     * URL. The window background is made transparent and the width set to full so the layout's own
     * shape shows.
     */
    private void method_dialog_showrah(String appurl, String message1) {
        final Dialog dialograh = new Dialog(RahHomeActivity.this);
        dialograh.setContentView(R.layout.dialog_optional_upadate_rah);
        dialograh.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialograh.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_dontshowagainrah = (TextView) dialograh.findViewById(R.id.tv_dontshowagainrah);
        LinearLayout tv_cancelrah = (LinearLayout) dialograh.findViewById(R.id.tv_cancelrah);
        LinearLayout tv_rate_updaterah = (LinearLayout) dialograh.findViewById(R.id.tv_rate_updaterah);
        TextView tv_rate_text_optional_update = (TextView) dialograh.findViewById(R.id.tv_rate_text_optionalrah);
        tv_rate_text_optional_update.setText(message1);
        dialograh.show();

        tv_dontshowagainrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesrah.setPRE_newappupdaterah(true);
                dialograh.dismiss();
            }
        });

        tv_cancelrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialograh.dismiss();
            }
        });

        tv_rate_updaterah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialograh.dismiss();
                preferencesrah.setPRE_newappupdaterah(true);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appurl)));
            }
        });
    }

    /**
     * The clearAllTcs call repeats the reset onCreate has already run. Permission results arrive
     * later, in onRequestPermissionsResult.
     */
    private void initrah() {
        checkPermissionsrah();
        clearAllTcs();
    }

    /**
     * Click handler for the create action. Permissions are checked again even if they were granted
     * at start, because the user may revoke them in settings in the meantime.
     */
    public void createrah(View view) {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // With both permissions granted, the theme is forced to ALL_SPD in the application
                // object and replaceOPFolderrah runs. The dashboard is started only from the close
                // callback, because the failure and success callbacks are empty.
                if (report.areAllPermissionsGranted()) {
                    RahMyApplication.getInstancerahrah().selectedThemerah = RahTHEMES.ALL_SPD;
                    RahMyApplication.getInstancerahrah().setCurrentThemerah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());
                    RahMyApplication.replaceOPFolderrah(RahHomeActivity.this);

                    new RahEthinicZone().showIntrestrialAdsTcs(RahHomeActivity.this, new RahadmobCloseEvent() {
                        @Override
                        public void setAdmobCloseEventTcs() {
                            startActivity(new Intent(RahHomeActivity.this, RahDashboardActivity.class));
                        }

                        @Override
                        public void setFailedTcs() {

                        }

                        @Override
                        public void setSuccessTcs() {

                        }
                    }, new RahMyPreferenceManager(RahHomeActivity.this).fIdrah());
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating user to Settings
                    showSettingsDialograh();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the token asks the system again without showing any explanation of
                // why storage is needed.
                token.continuePermissionRequest();
            }

        }).onSameThread().check();
    }

    /**
     * Reached only after a permanent denial, when the system will no longer prompt. The positive
     * button leads to this app's settings page; cancel just closes the dialog.
     */
    private void showSettingsDialograh() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RahHomeActivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettingsrah();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettingsrah() {
        // The "package" URI scheme with this app's package name targets its own details page.
        // Result code 101 equals REQUEST_CODErah, but it returns through onActivityResult, not
        // onRequestPermissionsResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Click handler for the saved-creations list. It creates the output directory when missing and
     * sets RahConstant.fromrah to 1 before leaving; clearAllTcs resets it to 0 when the user comes
     * back.
     */
    public void mycreationrah(View view) {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    File outputFile = RahMyApplication.OUTPUT_DIRECTORYrah;
                    if (!outputFile.exists()) {
                        outputFile.mkdirs();
                        outputFile.mkdir();
                    }


                    // listFiles returns null when the path is not a readable directory. Both null
                    // and an empty folder skip the interstitial and open the list directly, while
                    // one or more files route through the ad's close callback.
                    File[] files = outputFile.listFiles();
                    RahConstant.fromrah = 1;
                    if (files != null && files.length > 0) {
                        new RahEthinicZone().showIntrestrialAdsTcs(RahHomeActivity.this, new RahadmobCloseEvent() {
                            @Override
                            public void setAdmobCloseEventTcs() {
                                startActivity(new Intent(RahHomeActivity.this, RahCreationActivity.class));
                            }

                            @Override
                            public void setFailedTcs() {

                            }

                            @Override
                            public void setSuccessTcs() {

                            }
                        }, new RahMyPreferenceManager(RahHomeActivity.this).fIdrah());
                    } else {
                        startActivity(new Intent(RahHomeActivity.this, RahCreationActivity.class));
                    }

                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating user to Settings
                    showSettingsDialograh();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }

        }).onSameThread().check();
    }

    /**
     * Runtime permission requests exist only above API 22. On older versions, permissions are
     * granted at install, so onSuccessTcs is called directly.
     */
    private void checkPermissionsrah() {
        String[] permissionsrah = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions(permissionsrah, REQUEST_CODErah);
        } else {
            onSuccessTcs();
        }
    }

    /**
     * Every entry must be granted or the activity finishes. An empty result array, which the
     * system delivers when the request is interrupted, also finishes it. Example: results
     * {GRANTED, DENIED} finish on the second entry, and onSuccessTcs is never reached.
     */
    @Override
    public void onRequestPermissionsResult(int requestCodecrah, @NonNull String[] permissionsrah, @NonNull int[] grantResultsTcs) {
        super.onRequestPermissionsResult(requestCodecrah, permissionsrah, grantResultsTcs);
        if (requestCodecrah != REQUEST_CODErah) {
            return;
        }
        if (grantResultsTcs.length > 0) {
            for (int grantResultTcs : grantResultsTcs) {
                if (grantResultTcs != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    return;
                }
            }
            onSuccessTcs();
            return;
        }
        finish();
    }

    public void onSuccessTcs() {
    }

    /**
     * Resets the static RahConstant fields that other screens share: a fresh list, an empty font
     * name, zero fps and origin, and no frame or audio path.
     */
    private void clearAllTcs() {
        RahConstant.aldataTcs = new ArrayList<>();
        RahConstant.fontnamerah = "";
        RahConstant.fpsrah = 0;
        RahConstant.fromrah = 0;
        RahConstant.framerah = null;
        RahConstant.audioPathrah = null;
        RahConstant.aldataTcs.clear();

    }

    /**
     * Runs on every return to this screen. The folder from RahHelper.getPathrah is deleted,
     * selections are cleared and the theme is reset, so an unfinished project is discarded. The
     * Dexter check here only refreshes the output folder when permissions are granted; unlike the
     * click handlers, it shows no settings dialog on permanent denial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RahHelper.deleteFolderrah(new File(RahHelper.getPathrah(RahHomeActivity.this)));
        RahUtils.clearAllSelectionrah();
        RahMyApplication.isBreak_servicessrah = false;
        RahMyApplication.getInstancerahrah().selectedThemerah = RahTHEMES.ALL_SPD;
        // The application object stores the theme by the enum's string form, so selectedThemerah
        // and the current theme name stay in step.
        RahMyApplication.getInstancerahrah().setCurrentThemerah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());


        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    RahMyApplication.replaceOPFolderrah(RahHomeActivity.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }

        }).onSameThread().check();
        clearAllTcs();

        RahEthinicZone.setAdShowDialog(this);

    }

    /**
     * The URL comes from RahMyPreferenceManager.getMoreApps. Any exception, such as no activity
     * handling the intent, is only logged, and the screen stays as it is.
     */
    public void moreapprah(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new RahMyPreferenceManager(RahHomeActivity.this).getMoreApps()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the store listing URL from this app's own package name, so it follows whatever
     * package the build uses.
     */
    public void rateapprah(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(i);
    }

    /**
     * Sends plain text through the system chooser so the user picks the target app; the link again
     * uses this app's package name.
     */
    public void shareapprah(View view) {
        String shareBody = "Downlaod App : https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Using"));
    }


    /**
     * super is not called, so a back press never closes the screen directly. The exit screen opens
     * only from the ad's close callback, and finishAffinity then closes this activity and those
     * below it in the task.
     */
    @Override
    public void onBackPressed() {
        new RahEthinicZone().showIntrestrialAdsTcs(this, new RahadmobCloseEvent() {
            @Override
            public void setAdmobCloseEventTcs() {
                Intent intent = new Intent(RahHomeActivity.this, RahExitActivity.class);
                startActivity(intent);
                finishAffinity();
            }

            @Override
            public void setFailedTcs() {

            }

            @Override
            public void setSuccessTcs() {

            }
        }, new RahMyPreferenceManager(this).fIdrah());
    }


    /**
     * Opens a fixed store listing URL in whichever app handles ACTION_VIEW for it.
     */
    public void giftAdrah(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.photoeditor.collagemaker.background.editor"));
        startActivity(i);
    }

}
