// Stand-in for the Google Mobile Ads SDK UnifiedNativeAd (ad service, not rebuilt). No native ad ever
// fills, so no instance is ever made here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract Image getIcon();
    public abstract String getCallToAction();
    public abstract Double getStarRating();
    public abstract String getStore();
    public abstract String getPrice();
    public abstract String getAdvertiser();
    public abstract MediaContent getMediaContent();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
