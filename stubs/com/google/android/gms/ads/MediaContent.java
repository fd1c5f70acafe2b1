// Stand-in for the Google Mobile Ads SDK MediaContent (ad service, not rebuilt).
package com.google.android.gms.ads;

public interface MediaContent {
}
