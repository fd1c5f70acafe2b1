// Stand-in for the Google Mobile Ads SDK AdListener (ad service, not rebuilt). A failed load calls both
// failure callbacks, so a caller that overrides either one hears it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdClosed() {}
    public void onAdClicked() {}
    public void onAdLeftApplication() {}

    static void fail(AdListener l) {
        if (l == null) return;
        LoadAdError e = NoFill.error();
        l.onAdFailedToLoad(e);
        l.onAdFailedToLoad(e.getCode());
    }
}
