// Stand-in for the Google Mobile Ads SDK (legacy) RewardedAd (ad service, not rebuilt): never loaded;
// loadAd reports failure to the callback on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoFill;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {}

    public boolean isLoaded() { return false; }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        NoFill.post(() -> callback.onRewardedAdFailedToLoad(NoFill.CODE));
    }

    public void show(Activity activity, RewardedAdCallback callback) {}
}
