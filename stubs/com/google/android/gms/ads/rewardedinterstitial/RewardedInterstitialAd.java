// Stand-in for the Google Mobile Ads SDK RewardedInterstitialAd (ad service, not rebuilt): only held
// in a field by the code; never loaded.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
