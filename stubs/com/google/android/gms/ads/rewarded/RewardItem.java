// Stand-in for the Google Mobile Ads SDK rewarded.RewardItem (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
