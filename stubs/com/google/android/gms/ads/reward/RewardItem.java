// Stand-in for the Google Mobile Ads SDK reward.RewardItem (ad service, not rebuilt).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
