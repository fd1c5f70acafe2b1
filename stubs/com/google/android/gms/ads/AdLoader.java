// Stand-in for the Google Mobile Ads SDK AdLoader (ad service, not rebuilt): no native ad ever fills,
// so loadAd only reports failure to the builder's AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) { NoFill.post(() -> AdListener.fail(adListener)); }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) { return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public AdLoader build() { return new AdLoader(adListener); }
    }
}
