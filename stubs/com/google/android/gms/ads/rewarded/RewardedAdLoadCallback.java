// Stand-in for the Google Mobile Ads SDK RewardedAdLoadCallback (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {}
    public void onRewardedAdFailedToLoad(int errorCode) {}
}
