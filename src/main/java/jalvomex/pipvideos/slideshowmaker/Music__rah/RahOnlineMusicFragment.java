/*
 * Shows a list of downloadable songs fetched from a web API, mixed with ad rows, and saves a
 * chosen song to local storage after the user watches a rewarded ad. onCreateView either posts a
 * request, when the saved response date allows a new call and Wi-Fi is on, or reuses the cached
 * JSON; both paths end in setMusicArrayrah, which parses the JSON, inserts ad placeholders into
 * music_listrah and attaches GridAdapterASTcs. The adapter reads music_listrah directly; a row tap
 * either hands an existing file to the onClickAudio3AS callback or offers a rewarded ad and then
 * runs DownloadFileFromURLASrah, which reports the finished file through the same callback. The
 * adapter fields name, pos, flag and flagstop are shared by the click handlers, the download
 * dialog and the background task.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.changer.audiowife.AudioWife;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jalvomex.pipvideos.slideshowmaker.AdApi_rah.RahGeneralAdsPlacement;
import jalvomex.pipvideos.slideshowmaker.Model.TcsOnlineMusic;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahLoadingDialog;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahOnlineMusicFragment extends Fragment {

    Activity contextrah;

    RecyclerView gridViewrah;

    TextView  noInternetrah;
    ProgressBar onlinProgressbarrah;
    /**
     * Holds the parsed songs at first, then is replaced in place by the same songs with "ad"
     * placeholder entries between them; the adapter indexes this list directly, so positions
     * passed to the callback count the ad rows too.
     */
    ArrayList<TcsOnlineMusic> music_listrah = new ArrayList<>();

    /**
     * Receives the local file path of a song that is ready to use, with its list position and the
     * click type (0 from the row body, 1 from the whole item view).
     */
    onClickAudio3AS onClickAudio1rah;
    public interface onClickAudio3AS{
        /**
         * Called on the UI thread from click handlers or from the download task's onPostExecute;
         * path is an absolute path inside the online music folder.
         */
        void onclick3Tcs(String path, int pos, int clickType);
    }

    public RahOnlineMusicFragment() {
        // Required empty public constructor
    }
    /**
     * Lets the host pass the callback directly; the empty constructor exists because the system
     * recreates fragments through it, which is why onCreateView also falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public RahOnlineMusicFragment(onClickAudio3AS onClickAudio2) {
        onClickAudio1rah = onClickAudio2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_online_music_rah, container, false);

        contextrah = getActivity();
        // A fragment the system restored has no callback yet: the activity is the callback.
        if (onClickAudio1rah == null) onClickAudio1rah = (onClickAudio3AS) getActivity();
        gridViewrah = view.findViewById(R.id.gridviewrah);

        noInternetrah = view.findViewById(R.id.noInternetrah);
        onlinProgressbarrah = view.findViewById(R.id.onlinProgressbarrah);

        // A fresh request is sent only when both the stored fetch date passes the RahUtils check
        // and Wi-Fi is connected; otherwise the cached response is used, so the list can still
        // show offline.
        if (RahUtils.checkIsCallAPIrah(RahUtils.getMusicResDaterah(contextrah)) && JCUtils.isWifiConnected(contextrah)) {
           getSongsrah();
        } else {

            // An empty cached response means nothing was ever saved, so the no-internet message is
            // shown and parsing is skipped.
            if (RahUtils.getMusicResponserah(contextrah).equalsIgnoreCase("")) {
                onlinProgressbarrah.setVisibility(View.GONE);
                noInternetrah.setVisibility(View.VISIBLE);
                gridViewrah.setVisibility(View.GONE);
                return view;
            } else {
                setMusicArrayrah(RahUtils.getMusicResponserah(contextrah));
            }

        }


        return view;
    }


    /**
     * Parses a JSON response into the list and shows it; every exit path hides the progress bar,
     * and a null or empty string shows the no-internet message instead of the list.
     */
    private void setMusicArrayrah(String onMusicsRespo) {


        onlinProgressbarrah.setVisibility(View.GONE);

        if (onMusicsRespo == null) {
            noInternetrah.setVisibility(View.VISIBLE);
            gridViewrah.setVisibility(View.GONE);
            return;
        }
        if (onMusicsRespo.equals("")) {
            noInternetrah.setVisibility(View.VISIBLE);
            gridViewrah.setVisibility(View.GONE);
            return;
        }
        // Any JSON error, such as a missing key in one entry, is caught below and only logged, so
        // no adapter is attached and the list stays hidden.
        try {

            JSONObject responseJson = new JSONObject(onMusicsRespo);
            music_listrah = new ArrayList<>();

            // Each element of the "data" array must have id, title, assets, assets_size and
            // duration; assets is later used as the download URL and assets_size as the byte count
            // for progress percentages.
            JSONArray jsonArray = responseJson.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TcsOnlineMusic music = new TcsOnlineMusic();
                music.id = jsonObject.getInt("id");
                music.title = jsonObject.getString("title");
                music.assets = jsonObject.getString("assets");
                music.assets_size = jsonObject.getInt("assets_size");
                music.duration = jsonObject.getString("duration");
                // Marks parsed entries as songs so getItemViewType can tell them apart from the ad
                // placeholders added below.
                music.type = "audio";

                music_listrah.add(music);

            }
            Log.e("dsahdjksahdnja", " --- " + music_listrah.size());
            ArrayList<TcsOnlineMusic> withAds_listrah = new ArrayList<>();
            // With more songs than musicShowNativeCountrah, an ad is put before every song whose
            // index is a multiple of that count, except index 0, because the output list is still
            // empty then; with a count of 3 and 7 songs the result is s0 s1 s2 ad s3 s4 s5 ad s6,
            // nine rows.
            if (music_listrah.size() > RahMyApplication.musicShowNativeCountrah) {
                for (int i = 0; i < music_listrah.size(); i++) {
                    if (withAds_listrah.size() != 0) {
                        if (i % RahMyApplication.musicShowNativeCountrah == 0) {
                            TcsOnlineMusic model = new TcsOnlineMusic();
                            model.type = "ad";
                            withAds_listrah.add(model);
                        }
                    }
                    withAds_listrah.add(music_listrah.get(i));
                }
            } else {
                withAds_listrah.addAll(music_listrah);
                TcsOnlineMusic model = new TcsOnlineMusic();
                model.type = "ad";

                withAds_listrah.add(model);
            }
            // Copies the merged rows back into the field rather than reassigning it, so the
            // adapter created next sees the combined list.
            music_listrah.clear();
            music_listrah.addAll(withAds_listrah);

            onlinProgressbarrah.setVisibility(View.GONE);
            gridViewrah.setLayoutManager(new LinearLayoutManager(contextrah));
            gridViewrah.setAdapter(new GridAdapterASTcs());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the app's package name to the music endpoint and routes every outcome into
     * setMusicArrayrah: a successful reply is cached with today's date and shown, while a failed
     * flag, bad JSON or a network error falls back to the cached response.
     */
    private void getSongsrah() {

        RequestQueue mRequestQueue = Volley.newRequestQueue(contextrah);
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://api.example/Get_Music",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // An empty reply returns without touching the views, so the progress bar
                        // remains as it was.
                        if (response == null || response == "") {
                            return;
                        }
                        Log.e("onResponsemore", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String Flag = jsonObject.getString("flag");
                            // Reading "message" only checks that the key exists; if it is missing,
                            // the JSONException path below shows the cached data.
                            jsonObject.getString("message");

                            // Only a "true" flag replaces the cache; storing the date here is what
                            // makes the RahUtils check in onCreateView skip the next call until
                            // the date allows it.
                            if (Flag.equalsIgnoreCase("true")) {

                                RahUtils.setMusicResDaterah(contextrah);
                                RahUtils.setMusicResponserah(contextrah, response);

                                setMusicArrayrah(response);
                            } else {
                                setMusicArrayrah(RahUtils.getMusicResponserah(contextrah));
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            setMusicArrayrah(RahUtils.getMusicResponserah(contextrah));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        setMusicArrayrah(RahUtils.getMusicResponserah(contextrah));
                    }
                }) {
            // Volley sends these pairs as the form-encoded body of the POST request.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", contextrah.getPackageName());

                return params;
            }
        };
        // Gives the request a 60000 ms timeout with Volley's default retry count and backoff
        // multiplier, instead of the shorter default timeout.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        mRequestQueue.add(postRequest);
    }


    /**
     * Binds song rows and ad rows from music_listrah and runs the ad-gated download flow; it also
     * implements the rewarded video listener, where onRewarded records whether a reward was earned
     * before the ad closed.
     */
    public class GridAdapterASTcs extends RecyclerView.Adapter<GridAdapterASTcs.ASMyViewHolderTcs> implements RewardedVideoAdListener {

        /**
         * View type values returned by getItemViewType and switched on in onCreateViewHolder;
         * onBindViewHolder compares against 0 directly, so TYPE_AD must stay 0.
         */
        public static final int TYPE_AD = 0;
        public static final int TYPE_SONG = 1;
        /**
         * Rebuilt by setDownloadDialogTcs for each download; these three views are then handed to
         * the new DownloadFileFromURLASrah, so that method must run before the task is created.
         */
        private Dialog downloadDialog;
        private RoundedHorizontalProgressBar downloadProgress;
        private TextView download_progress;
        /**
         * File name of the last clicked song, built by musicFileName; the download task and
         * onPostExecute rebuild the target path from it.
         */
        String name;
        /**
         * Position and click type of the song being downloaded, kept so onPostExecute and
         * onRewardedVideoAdClosed can report or fetch the right entry.
         */
        private int pos;
        private int flag;
        /**
         * Position last tapped through rl_main; a tap on the whole item view acts only when it
         * matches, and since it starts at 0 the first row reacts to an item-view tap at once.
         */
        int pos_old = 0;
        RahLoadingDialog lodingAdsDialog;
        boolean onRewarded = false;
        /**
         * Cleared by the download dialog's cancel button and polled by the background loop for
         * each chunk; onPostExecute sets it back to true after deleting a partial file so the next
         * download is not stopped at once.
         */
        private boolean flagstop = true;


        public GridAdapterASTcs() {
            lodingAdsDialog = new RahLoadingDialog();
            lodingAdsDialog.setCancelable(false);
        }


        @Override
        public ASMyViewHolderTcs onCreateViewHolder(ViewGroup parent, int viewType) {

            // Ad rows use the native banner container layout and song rows the audio layout; any
            // other type returns null, which getItemViewType never produces.
            switch (viewType) {
                case TYPE_AD:
                    return new ASMyViewHolderTcs(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout_list_native_banner_container_rah, parent, false));
                case TYPE_SONG:
                    return new ASMyViewHolderTcs(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_audio_rah, parent, false));
                default:
                    return null;
            }

        }

        @Override
        public int getItemViewType(int position) {
            if (music_listrah.get(position).type.equalsIgnoreCase("ad")) {
                return TYPE_AD;
            } else {
                return TYPE_SONG;

            }
        }



        /**
         * Holds views for both row layouts in one class; findViewById returns null for any id the
         * inflated layout lacks, so only the members matching the row's type should be used.
         */
        public class ASMyViewHolderTcs extends RecyclerView.ViewHolder {
            LinearLayout rl_main;
            ImageView iv_play;
            ImageView iv_music;
            RelativeLayout playpauese;
            ImageView iv_music_pause;
            TextView tv_musicname;
            TextView tv_musicduaration;
            LinearLayout adViewLayout;
            TextView txtNoSpace;

            public ASMyViewHolderTcs(View v) {
                super(v);

                rl_main = v.findViewById(R.id.rl_mainrah);
                iv_play = v.findViewById(R.id.iv_playrah);
                iv_music = v.findViewById(R.id.iv_musicrah);
                playpauese = v.findViewById(R.id.playpaueserah);
                iv_music_pause = v.findViewById(R.id.iv_music_pauserah);
                tv_musicname = v.findViewById(R.id.tv_musicnamerah);
                tv_musicduaration = v.findViewById(R.id.tv_musicduarationrah);
                adViewLayout = itemView.findViewById(R.id.adViewLayoutrah);
                txtNoSpace = itemView.findViewById(R.id.txtNoSpacerah);
            }


        }

        /**
         * Builds a fresh non-cancelable dialog with a looping Lottie animation, a native ad in its
         * container, the current song name, a progress bar and a percentage label, and stores
         * these in the adapter fields that the download task is given.
         */
        public void setDownloadDialogTcs() {

            downloadDialog = new Dialog(contextrah);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog_as_rah);
            downloadDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            LottieAnimationView iv_Loading = downloadDialog.findViewById(R.id.iv_Loadingrah);
            iv_Loading.setAnimation("loading.json");
            iv_Loading.playAnimation();


            RahMyPreferenceManager preferenceManager = new RahMyPreferenceManager(contextrah);

            new RahEthinicZone().showAndLoadGoogleNativeTcs(
                    contextrah, preferenceManager.nadIdrah(), downloadDialog.findViewById(R.id.containerrah), true
                    , 1, new RahNativeAdListener() {
                        @Override
                        public void setNativeSuccessTcs() {

                        }

                        @Override
                        public void setNativeFailedTcs() {

                        }
                    });


            TextView tv_effect_name = downloadDialog.findViewById(R.id.tv_effect_namerah);
            tv_effect_name.setText(name);
            downloadProgress = downloadDialog.findViewById(R.id.rh_progress_barrah);
            download_progress = downloadDialog.findViewById(R.id.download_progressrah);

            // Cancel does not stop the task directly; clearing flagstop makes doInBackground leave
            // its read loop after the current chunk, and onPostExecute then deletes the partial
            // file.
            downloadDialog.findViewById(R.id.bt_cancelrah).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    flagstop = false;
                    downloadDialog.cancel();


                }
            });


        }
        @Override

        public void onBindViewHolder(@NonNull ASMyViewHolderTcs holderItem, int position) {

            // Ad rows get a banner ad loaded into adViewLayout on every bind; the listener
            // callbacks are empty, so load success or failure does not change the row.
            if (getItemViewType(position) == 0) {

                RahMyPreferenceManager preferenceManager = new RahMyPreferenceManager(getActivity());
                new RahEthinicZone().showBannerAdrah(getActivity(), new RahadmobCloseEvent() {

                    @Override
                    public void setAdmobCloseEventTcs() {

                    }

                    @Override
                    public void setSuccessTcs() {

                    }

                    @Override
                    public void setFailedTcs() {

                    }
                }, preferenceManager.getGBannerIDrah(), holderItem.adViewLayout);

            } else {
                // Only song rows show a title with ".mp3" appended and the duration in
                // parentheses.
                holderItem.tv_musicname.setText(music_listrah.get(position).title + ".mp3");
                holderItem.tv_musicduaration.setText("( " + music_listrah.get(position).duration + " )");


                holderItem.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The whole-item tap works only on the row already selected through
                        // rl_main; it then plays an existing file with click type 1, or offers a
                        // rewarded ad before downloading.
                        if (pos_old == position) {

                            File folder = new File(RahGlob.getOnlineMusicPathrah(contextrah));
                            folder.mkdirs();
                            name = musicFileName(music_listrah.get(position).title);

                            File file1 = new File(folder, name);
                            if (file1.exists()) {
                                onClickAudio1rah.onclick3Tcs(file1.getAbsolutePath(), position, 1);
                            } else {
                                // Stops and releases the shared AudioWife player before the
                                // download offer, so no preview keeps playing during the ad or
                                // download.
                                AudioWife.getInstance().pause();
                                AudioWife.getInstance().release();
                                pos = position;
                                flag = 1;
                                final Dialog premiumDialog = new Dialog(contextrah);
                                premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                premiumDialog.setContentView(R.layout.theme_premium_dialog_rah);
                                premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                premiumDialog.setCanceledOnTouchOutside(false);
                                premiumDialog.setCancelable(false);
                                RelativeLayout cancelBtnBT = premiumDialog.findViewById(R.id.bt_cancelrah);
                                cancelBtnBT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        premiumDialog.dismiss();

                                    }
                                });

                                RelativeLayout yesBtnBT = premiumDialog.findViewById(R.id.bt_yesrah);
                                yesBtnBT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        premiumDialog.dismiss();
                                        new RahGeneralAdsPlacement(getActivity()).showGoogleRewardedVideorah(true, new RahGeneralAdsPlacement.rewardedCallbackAS() {
                                            @Override
                                            public void callbackCallrah(boolean isReward, boolean isComplete) {

                                                // The download starts if the ad placement reports
                                                // either a reward or completion; otherwise the offer
                                                // simply ends with nothing saved.
                                                if (isReward || isComplete) {
                                                    setDownloadDialogTcs();
                                                    DownloadFileFromURLASrah downloadFileFromURL = null;
                                                    String path = RahGlob.getOnlineMusicPathrah(contextrah);
                                                    String removespace = name.replaceAll(" ", "");
                                                    // The target path joins the online music folder path
                                                    // with the space-free file name, so the finished
                                                    // file matches the name checked with file1.exists()
                                                    // on the next tap.
                                                    downloadFileFromURL = new DownloadFileFromURLASrah(music_listrah.get(position).assets, path + removespace, download_progress, music_listrah.get(position).assets_size, downloadProgress, downloadDialog);
                                                    downloadFileFromURL.execute(new String[0]);
                                                }

                                            }
                                        });


                                    }
                                });

                                premiumDialog.show();
                            }
                        }
                    }


                });
                holderItem.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers this row so a later whole-item tap on the same row is
                        // accepted.
                        pos_old = position;


                        File folder = new File(RahGlob.getOnlineMusicPathrah(contextrah));
                        folder.mkdirs();
                        name = musicFileName(music_listrah.get(position).title);
                        File file1 = new File(folder, name);
                        if (file1.exists()) {
                            // Click type 0 marks a tap on the row body, unlike the 1 sent from the
                            // item-view handler above.
                            onClickAudio1rah.onclick3Tcs(file1.getAbsolutePath(), position, 0);
                        } else {
                            AudioWife.getInstance().pause();
                            AudioWife.getInstance().release();
                            pos = position;
                            // flag is passed back as the click type when the download finishes, so
                            // the callback gets the same value it would have for an existing file.
                            flag = 0;
                            final Dialog premiumDialog = new Dialog(contextrah);
                            premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            premiumDialog.setContentView(R.layout.theme_premium_dialog_rah);
                            premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            premiumDialog.setCanceledOnTouchOutside(false);
                            premiumDialog.setCancelable(false);
                            RelativeLayout cancelBtnBT = premiumDialog.findViewById(R.id.bt_cancelrah);
                            cancelBtnBT.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    premiumDialog.dismiss();

                                }
                            });

                            RelativeLayout yesBtnBT = premiumDialog.findViewById(R.id.bt_yesrah);
                            yesBtnBT.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    premiumDialog.dismiss();
                                    new RahGeneralAdsPlacement(getActivity()).showGoogleRewardedVideorah(true, new RahGeneralAdsPlacement.rewardedCallbackAS() {
                                        @Override
                                        public void callbackCallrah(boolean isReward, boolean isComplete) {

                                            if (isReward || isComplete) {

                                                setDownloadDialogTcs();
                                                DownloadFileFromURLASrah downloadFileFromURL = null;
                                                String path = RahGlob.getOnlineMusicPathrah(contextrah);
                                                String removespace = name.replaceAll(" ", "");
                                                downloadFileFromURL = new DownloadFileFromURLASrah(music_listrah.get(position).assets, path + removespace, download_progress, music_listrah.get(position).assets_size, downloadProgress, downloadDialog);
                                                downloadFileFromURL.execute(new String[0]);

                                            }


                                        }
                                    });

                                }
                            });

                            premiumDialog.show();

                        }
                        // Rebinds every row after each body tap so all click listeners capture the
                        // current state, including rows whose pos_old match just changed.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return music_listrah.size();
        }

        /**
         * Strips spaces and keeps only the last path segment before adding ".mp3", so "My Song"
         * becomes "MySong.mp3" and a title like "a/b" becomes "b.mp3", which keeps the file inside
         * the music folder.
         */
        private String musicFileName(String title) {
            return new File(title.replaceAll(" ", "")).getName() + ".mp3";
        }




        /**
         * Loading, opening and starting a video all reset the reward flag, so only a reward or
         * completion reported after that can trigger the download on close.
         */
        @Override
        public void onRewardedVideoAdLoaded() {

            onRewarded = false;

        }

        @Override
        public void onRewardedVideoAdOpened() {
            onRewarded = false;


        }

        @Override
        public void onRewardedVideoStarted() {
            onRewarded = false;

        }

        /**
         * Starts the download for the stored pos only if a reward or completion was reported
         * before the video closed; it relies on name and pos set by the last click.
         */
        @Override
        public void onRewardedVideoAdClosed() {

            if(onRewarded) {
                setDownloadDialogTcs();
                DownloadFileFromURLASrah downloadFileFromURL = null;
                String path = RahGlob.getOnlineMusicPathrah(contextrah);
                String removespace = name.replaceAll(" ", "");
                downloadFileFromURL = new DownloadFileFromURLASrah(music_listrah.get(pos).assets, path + removespace, download_progress, music_listrah.get(pos).assets_size, downloadProgress, downloadDialog);
                downloadFileFromURL.execute(new String[0]);
            }


        }

        @Override
        public void onRewarded(RewardItem rewardItem) {

            onRewarded = true;

        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            onRewarded = false;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {

            onRewarded = false;
        }

        /**
         * Completion counts the same as an earned reward for starting the download.
         */
        @Override
        public void onRewardedVideoCompleted() {
            onRewarded = true;
        }

        /**
         * Streams the song URL into downloadPath on a background thread, publishing a percentage
         * per chunk, and on the UI thread either hands the finished file to the callback or
         * deletes a partial file and closes the dialog.
         */
        class DownloadFileFromURLASrah extends AsyncTask<String, String, String> {

            String musicUrl;
            String downloadPath;
            Dialog downloadDialog;
            TextView txtProgress;
            int musicSize;
            RoundedHorizontalProgressBar downloadProgress;
            /**
             * Kept as a field so onPostExecute can tell whether the read loop ended at end of
             * stream (count is -1) or was left early by a cancel.
             */
            int count;


            DownloadFileFromURLASrah(String musicUrl, String downloadPath, TextView txtProgress, int musicSize, RoundedHorizontalProgressBar downloadProgress, Dialog downloadDialog) {
                this.downloadPath = downloadPath;
                this.musicUrl = musicUrl;
                this.txtProgress = txtProgress;
                this.musicSize = musicSize;
                this.downloadProgress = downloadProgress;
                this.downloadDialog = downloadDialog;
            }


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog appears before the background work begins, so the user can cancel
                // from the first chunk on.
                downloadDialog.show();
            }

            @Override
            protected String doInBackground(String... f_url) {


                long total = 0;
                try {
                    URL url = new URL(musicUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // Reads through an 8192-byte buffered stream into a 1024-byte array; any
                    // failure, such as a bad URL or lost connection, is only logged and the task
                    // goes on to onPostExecute.
                    InputStream is = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(downloadPath);
                    byte[] buf = new byte[1024];

                    while ((count = is.read(buf)) != -1) {
                        // Checked before writing, so the chunk read when cancel is seen is dropped
                        // and count keeps its positive value.
                        if (!flagstop) {
                            break;
                        }
                        total += count;

                        // Percentage is computed from bytes so far and the size given by the API:
                        // with assets_size 2048, the first 1024-byte chunk reports 50; the long
                        // total avoids int overflow in the multiplication.
                        publishProgress(""
                                + (int) ((total * 100) / musicSize));

                        output.write(buf, 0, count);
                    }

                    output.flush();
                    output.close();
                    is.close();
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(String... progress) {

                try {
                    // Values above 100, which occur when more bytes arrive than assets_size
                    // claimed, are shown as 100%.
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

                // Success needs the file to exist, the download not to be canceled, and the loop
                // to have reached end of stream; the callback gets the path rebuilt from name with
                // pos and flag from the click.
                if (new File(downloadPath).exists() && flagstop && count == -1) {
                    try {
                        downloadDialog.dismiss();
                        File folder = new File(RahGlob.getOnlineMusicPathrah(contextrah));
                        folder.mkdirs();
                        File file1 = new File(folder, name.replaceAll(" ", ""));
                        onClickAudio1rah.onclick3Tcs(file1.getAbsolutePath(), pos, flag);

                    } catch (Error error) {
                        Log.e("IOEXCEPTION: ", error.toString());
                    }

                } else {
                    // A canceled or failed download that left a file behind is deleted, the
                    // progress views are reset, and flagstop is restored for the next download.
                    if (new File(downloadPath).exists()) {
                        flagstop = true;
                        downloadProgress.setProgress(0);
                        txtProgress.setText("0 %");
                        new File(downloadPath).delete();
                        downloadDialog.dismiss();
                    }
                }
            }
        }
    }


}
