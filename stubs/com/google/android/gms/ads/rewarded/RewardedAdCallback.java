// Stand-in for the Google Mobile Ads SDK RewardedAdCallback (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}
    public void onRewardedAdClosed() {}
    public void onRewardedAdFailedToShow(int errorCode) {}
    public abstract void onUserEarnedReward(RewardItem rewardItem);
}
