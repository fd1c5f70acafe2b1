/*
 * Loads and shows a rewarded video ad for one activity and reports the outcome through
 * rewardedCallbackAS. The constructor reads the ad unit id from preferences once.
 * showGoogleRewardedVideorah reuses an ad that is already loaded, or else creates and loads a new
 * one, optionally covering the screen with a loading dialog until the load ends. The shared
 * isRewarded flag is reset when a load completes, set when the user earns the reward, and passed
 * to the callback when the ad closes.
 */
package jalvomex.pipvideos.slideshowmaker.AdApi_rah;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahGeneralAdsPlacement {

    public RewardedInterstitialAd rewardedInterstitialAd;
    private RewardedAd mRewardedVideoAd;

   /**
    * Set by onUserEarnedReward and reset only when a load completes or fails, so on close it tells
    * whether the reward was earned.
    */
   private boolean isRewarded;

    public String TAGrah = RahGeneralAdsPlacement.class.getSimpleName();
    Activity activity;
    private final String googleRewardedVideo;

    public RahGeneralAdsPlacement(Activity activity) {
        this.activity = activity;
        RahMyPreferenceManager manager=new RahMyPreferenceManager(activity);
        googleRewardedVideo=manager.rIdrah();

    }

    /**
     * With isShowAd false the method only makes sure an ad is loaded or loading, without a dialog
     * or a show, so a later call can reuse it; a failed load still reports (false, true).
     */
    public void showGoogleRewardedVideorah(boolean isShowAd, rewardedCallbackAS callback) {
        if (mRewardedVideoAd == null) {
            // Created lazily so that the first call has an object to ask isLoaded on.
            mRewardedVideoAd = new RewardedAd(activity, googleRewardedVideo);
        }
        RahLoadingAdDialog dialog = null;
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            public void onRewardedAdClosed() {
                Log.e(TAGrah, "showGoogleRewardedVideo ==> onRewardedAdClosed");
                if (callback != null) {
                    callback.callbackCallrah(isRewarded,false);
                }
            }

            public final void onUserEarnedReward(RewardItem rewardItem) {
              isRewarded = true;
            }

            public void onRewardedAdOpened() {
                Log.e(TAGrah, "showGoogleRewardedVideo ==> onRewardedAdOpened");

            }

            public void onRewardedAdFailedToShow(int errorCode) {
                Log.e(TAGrah, "showGoogleRewardedVideo ==> onRewardedAdFailedToShow :: " + errorCode);
                if (callback != null) {
                    callback.callbackCallrah(false, true);
                }
            }

        };
        if (!mRewardedVideoAd.isLoaded()) {
            Log.e(TAGrah, "showGoogleRewardedVideo ==> Google_Rewarded_Video :: 1111 ====> " + googleRewardedVideo);
            // A new ad object replaces the unloaded one, so each load attempt starts from a fresh
            // instance.
            mRewardedVideoAd = new RewardedAd(activity, googleRewardedVideo);
            if (isShowAd) {
                dialog = new RahLoadingAdDialog();
                dialog.setCancelable(false);
                dialog.show(activity.getFragmentManager(), "");
            }
            // An effectively final copy, so the anonymous load callback can dismiss the dialog.
            RahLoadingAdDialog finalDialog = dialog;
            mRewardedVideoAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {

                @Override
                public void onRewardedAdLoaded() {
                  super.onRewardedAdLoaded();
                    Log.e(TAGrah, "showGoogleRewardedVideo ==> onRewardedAdLoaded");
                    // The screen may have saved its state while the ad loaded.
                    if (finalDialog != null) {
                        finalDialog.dismissAllowingStateLoss();

                    }
                   // Cleared here so that a reward from an earlier showing cannot carry into this
                   // one.
                   isRewarded= false;
                    if (isShowAd) {

                        // Shown only when the caller asked for it; otherwise the loaded ad stays
                        // cached, and the next call takes the else branch.
                        mRewardedVideoAd.show(activity, adCallback);
                    }
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                  super.onRewardedAdFailedToLoad(errorCode);
                    Log.e(TAGrah, "showGoogleRewardedVideo ==> onRewardedAdFailedToLoad :: " + errorCode);
                    isRewarded= false;
                    if (finalDialog != null) {
                        finalDialog.dismissAllowingStateLoss();

                    }
                    if (callback != null) {
                        callback.callbackCallrah(false,true);
                    }

                }


            });
        } else {
            if (isShowAd) {
                // No load happens on this path, so isRewarded is not reset here before the ad is
                // shown.
                mRewardedVideoAd.show(activity, adCallback);
            }
        }
    }



    /**
     * isRewarded is true only if the reward was earned before the ad closed; isFailed is true when
     * loading or showing failed.
     */
    public interface rewardedCallbackAS {
        void callbackCallrah(boolean isRewarded, boolean isFailed);
    }



}
