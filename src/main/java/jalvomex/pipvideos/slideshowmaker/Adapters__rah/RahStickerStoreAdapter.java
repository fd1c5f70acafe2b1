/*
 * Shows a list of downloadable sticker packs with native ad slots mixed in, and downloads and
 * unpacks a pack after the user confirms and a rewarded video ends. The constructor builds the
 * display list by inserting entries of type "ad". getItemViewType maps those entries to view type
 * 0 and all other entries to type 1, and onCreateViewHolder and onBindViewHolder branch on that
 * type. Tapping a sticker row records the item in posrah and themerah, shows a confirm dialog,
 * then the rewarded video, then setDownloadDialogTcs and the download task. The task reads those
 * shared fields and the flagstoprah stop flag to decide whether to unzip the pack and finish the
 * activity with its name.
 */
package jalvomex.pipvideos.slideshowmaker.Adapters__rah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.AdApi_rah.RahGeneralAdsPlacement;
import jalvomex.pipvideos.slideshowmaker.Model.rahDownlaodSticker;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahFileZipOperation;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahLoadingDialog;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahStickerStoreAdapter extends RecyclerView.Adapter<RahStickerStoreAdapter.MyViewHolderASrah> {
    /**
     * Must be an Activity, not a plain Context, because a finished download calls setResult and
     * finish on it.
     */
    Activity contextrah;
    RahLoadingDialog lodingAdsDialograh;
    boolean onRewarded = false;
    /**
     * Item of the last tapped row, read later by the rewarded-video callback to get the name, zip
     * URL and zip size.
     */
    private rahDownlaodSticker themerah;
    private List<rahDownlaodSticker> themeListrah = new ArrayList<>();
    /**
     * Position of the last tapped row, read by setDownloadDialogTcs and onPostExecute when they
     * look up the pack name.
     */
    private int posrah;
    /**
     * Lets the download loop go on while true. The dialog's cancel button sets it to false, and
     * onPostExecute's failure branch puts it back to true.
     */
    private boolean flagstoprah = true;
    /**
     * These three are created together in setDownloadDialogTcs and handed to the download task, so
     * that method must run before the task is built.
     */
    private Dialog downloadDialograh;
    private RoundedHorizontalProgressBar downloadProgressrah;
    private TextView download_progressrah;


    public RahStickerStoreAdapter(Activity context, List<rahDownlaodSticker> themeList) {
        contextrah = context;
        List<rahDownlaodSticker> mRecentList = new ArrayList<>();
        // With N as storeNativeCountrah and more than N items, an ad goes before every index that
        // is a multiple of N except 0. For N=3 and 7 items this gives s0 s1 s2 ad s3 s4 s5 ad s6.
        // With N or fewer items, including none, one ad is added at the end.
        if (themeList.size() > RahMyApplication.storeNativeCountrah) {

            for (int i = 0; i < themeList.size(); i++) {
                if (mRecentList.size() != 0 && i % RahMyApplication.storeNativeCountrah == 0) {
                    rahDownlaodSticker adItem = new rahDownlaodSticker();
                    adItem.setType("ad");
                    mRecentList.add(adItem);
                }
                mRecentList.add(themeList.get(i));
            }
        } else {
            mRecentList.addAll(themeList);
            rahDownlaodSticker adItem = new rahDownlaodSticker();
            adItem.setType("ad");
            mRecentList.add(adItem);
        }
        themeListrah.clear();
        themeListrah.addAll(mRecentList);
        lodingAdsDialograh = new RahLoadingDialog();
        lodingAdsDialograh.setCancelable(false);
    }


    @Override
    public MyViewHolderASrah onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the ad container and type 1 the sticker row. getItemViewType returns
        // only these two values, so the null return is not reached.
        switch (viewType) {
            case 0:

                return new MyViewHolderASrah(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_layout_list_native_container_rah, viewGroup, false));
            case 1:

                return new MyViewHolderASrah(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_sticker_rah, viewGroup, false));
        }
        return null;

    }

    @Override
    public void onBindViewHolder(MyViewHolderASrah myHolder, final int position) {
        if (getItemViewType(position) == 0) {


            // A new preference manager and ad helper are made on each bind of an ad row, and the
            // ad is loaded into the holder's container frame.
            RahMyPreferenceManager preferenceManager = new RahMyPreferenceManager(contextrah);
            RahEthinicZone fbAdCommon = new RahEthinicZone();

            fbAdCommon.showAndLoadGoogleNativeTcs(contextrah, preferenceManager.nadIdrah(), myHolder.container, true, 1, new RahNativeAdListener() {
                @Override
                public void setNativeSuccessTcs() {
                }

                @Override
                public void setNativeFailedTcs() {
                }
            });
        } else {

            // DiskCacheStrategy.ALL keeps both the source and the resized icon on disk, so
            // rebinding a row does not fetch it again.
            Glide.with(contextrah).load(themeListrah.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myHolder.effectItem);
            myHolder.stickerName.setText(themeListrah.get(position).getName());
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. Tapping another row before a
                    // download ends replaces the item and position that the running task later
                    // reads.
                    posrah = position;
                    themerah = themeListrah.get(position);
                    final Dialog premiumDialograh = new Dialog(contextrah);
                    // The no-title feature must be requested before setContentView.
                    premiumDialograh.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    premiumDialograh.setContentView(R.layout.sticker_premium_dialog_rah);
                    premiumDialograh.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    premiumDialograh.setCanceledOnTouchOutside(false);

                    // Neither back nor an outside touch closes the dialog, so only the cancel and
                    // yes buttons can.
                    premiumDialograh.setCancelable(false);

                    premiumDialograh.findViewById(R.id.bt_cancelrah).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            premiumDialograh.dismiss();
                        }
                    });

                    premiumDialograh.findViewById(R.id.bt_yesrah).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            premiumDialograh.dismiss();

                            // The download starts when the user was rewarded or when the ad was
                            // closed, so closing the video without a reward still downloads the
                            // pack.
                            new RahGeneralAdsPlacement(contextrah).showGoogleRewardedVideorah(true, (rewarded, isClosed) -> {
                                if (rewarded || isClosed) {
                                    // The space-stripped name serves as the zip file name, the
                                    // unzip folder name and the result extra, so all three stay
                                    // the same.
                                    String name = themerah.getName().replaceAll(" ", "");
                                    // Rejects names that could reach outside the download folder,
                                    // such as names holding a path separator or equal to "..".
                                    if (!isPlainFileName(name)) {
                                        Log.e("Error: ", "Invalid sticker name");
                                        return;
                                    }
                                    setDownloadDialogTcs();

                                    String downloadPath = RahGlob.getDownloadDirectoryPathTcs(contextrah);
                                    ASDownloadFileFromURL asDownloadFileFromURLA = new ASDownloadFileFromURL(themerah.getZip(), downloadPath + name, download_progressrah, themerah.getZipSize(), downloadProgressrah, downloadDialograh);
                                    asDownloadFileFromURLA.execute();
                                }
                            });

                        }
                    });

                    premiumDialograh.show();


                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matched without regard to case, so an item that arrives with type "AD" is also shown as
        // an ad slot.
        if (themeListrah.get(position).getType().equalsIgnoreCase("ad")) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Builds a new download dialog on each call and replaces the dialog and progress view fields.
     * The title is taken from the item at posrah.
     */
    public void setDownloadDialogTcs() {

        downloadDialograh = new Dialog(contextrah);
        downloadDialograh.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialograh.setContentView(R.layout.download_dialog_sticker_as_rah);
        downloadDialograh.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialograh.setCanceledOnTouchOutside(false);

        LottieAnimationView imgView = downloadDialograh.findViewById(R.id.iv_Loadingrah);
        imgView.setAnimation("loading.json");
        imgView.playAnimation();

        downloadDialograh.setCancelable(false);

        TextView tvName = downloadDialograh.findViewById(R.id.tv_effect_namerah);
        tvName.setText(themeListrah.get(posrah).getName());
        downloadProgressrah = downloadDialograh.findViewById(R.id.rh_progress_barrah);
        download_progressrah = downloadDialograh.findViewById(R.id.download_progressrah);

        downloadDialograh.findViewById(R.id.bt_cancelrah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download loop checks this flag only after each read, so it stops within one
                // more chunk. onPostExecute then goes to its failure branch.
                flagstoprah = false;
                downloadDialograh.cancel();
            }
        });

    }

    @Override
    public int getItemCount() {
        return themeListrah.size();
    }

    /**
     * For example, "stars" passes, while "a/b", "..", "" and null fail. The last check also
     * rejects any name that File would split into parent and child.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
                && new File(name).getName().equals(name);
    }

    /**
     * Both row layouts share this holder. findViewById returns null for ids that a layout lacks,
     * so on ad rows the icon and name views are null.
     */
    public class MyViewHolderASrah extends RecyclerView.ViewHolder {
        public ImageView effectItem;
        LinearLayout banner_container;
        TextView txtNoSpace;
        FrameLayout container;
        TextView stickerName;

        public MyViewHolderASrah(View itemView) {
            super(itemView);

            effectItem =  itemView.findViewById(R.id.effectItemrah);
            stickerName =  itemView.findViewById(R.id.stickerNamerah);
            banner_container =  itemView.findViewById(R.id.banner_containerrah);
            txtNoSpace =  itemView.findViewById(R.id.txtNoSpacerah);
            container =  itemView.findViewById(R.id.containerrah);
        }
    }

    /**
     * Takes all its input through the constructor and ignores the execute arguments. onPreExecute
     * shows the download dialog before the background work starts.
     */
    class ASDownloadFileFromURL extends AsyncTask<String, String, String> {

        int zipSize;
        String zipUrl;
        String zipPath;
        TextView txtProgress;
        RoundedHorizontalProgressBar downloadProgress;
        Dialog downloadDialog;
        /**
         * Holds the result of the last read. It is -1 only when the stream reached its end, and
         * onPostExecute uses this to tell a full download from a stopped or failed one.
         */
        int count;

        ASDownloadFileFromURL(String pathIn, String pathOut, TextView txtProgress, int size, RoundedHorizontalProgressBar downloadProgress, Dialog downloadDialog) {
            zipPath = pathOut;
            zipUrl = pathIn;

            this.txtProgress = txtProgress;
            this.zipSize = size;
            this.downloadProgress = downloadProgress;
            this.downloadDialog = downloadDialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            downloadDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {

            try {
                URL url = new URL(zipUrl);
                URLConnection conection = url.openConnection();
                conection.connect();


                // The content length is read and thrown away, so the percentage is based on the
                // zipSize given to the constructor.
                conection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);


                OutputStream output = new FileOutputStream(zipPath);

                byte data[] = new byte[1024];


                long total = 0;


                // The read happens before the flag test, so after a cancel one more chunk is read
                // and not written.
                while ((count = input.read(data)) != -1 && flagstoprah) {
                    total += count;


                    // Uses long math, so large totals do not overflow before the division. For
                    // total 512000 and zipSize 1024000 this gives 50. If zipSize is less than the
                    // real byte count the value goes above 100, and onProgressUpdate caps it.
                    publishProgress("" + (int) ((total * 100) / zipSize));


                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();

            } catch (Exception e) {
                // An exception before the end of the stream leaves count at a value other than -1,
                // for example 0 when the connection fails. onPostExecute therefore treats the
                // download as failed.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            try {
                // The percentage comes as text and is parsed again here. Any value above 100 is
                // shown as 100 percent.
                if (Integer.parseInt(progress[0]) <= 100) {
                    downloadProgress.setProgress(Integer.parseInt(progress[0]));
                    txtProgress.setText(Integer.parseInt(progress[0]) + "%");
                } else {
                    downloadProgress.setProgress(100);
                    txtProgress.setText("100%");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String file_url) {

            // Unzips only when the file exists, no cancel happened, the stream was read to its end
            // and the name is still a plain file name.
            if (new File(zipPath).exists() && flagstoprah && count == -1
                    && isPlainFileName(themeListrah.get(posrah).getName().replaceAll(" ", ""))) {
                try {
                    String path = RahGlob.getStickerPathTcs(contextrah);
                    String name = themeListrah.get(posrah).getName();
                    name = name.replaceAll(" ", "");

                    // Each pack goes into its own folder named after the space-stripped pack name,
                    // under the sticker directory.
                    RahFileZipOperation.unziprah(zipPath, path + name + File.separator);
                    // The zip is deleted once it is unpacked, and the log line shows whether the
                    // delete worked.
                    Log.d("DELETED ", " " + new File(zipPath).delete());


                    downloadDialog.dismiss();
                    Intent intent = new Intent();
                    String select_name = themeListrah.get(posrah).getName();
                    select_name = select_name.replaceAll(" ", "");
                    // The caller gets the same space-stripped name that was used for the unzip
                    // folder, and finish then returns the result to it.
                    intent.putExtra("result", select_name);
                    contextrah.setResult(Activity.RESULT_OK, intent);
                    contextrah.finish();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString());
                }
            } else {
                // Also a failed connection, which wrote no file. Puts the flag back to true so a
                // later download is not stopped at once. The partial zip is deleted so it is never
                // unzipped.
                flagstoprah = true;

                // Resets the progress views, although setDownloadDialogTcs builds new ones for the
                // next download.
                downloadProgress.setProgress(0);
                txtProgress.setText("0 %");
                new File(zipPath).delete();

                downloadDialog.dismiss();
            }
        }
    }
}
