// Stand-in helper for the Google Mobile Ads SDK (ad service, not rebuilt): no ad ever fills, so every
// load reports failure later on the main looper through the caller's own listener.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int CODE = 3;
    public static final String MESSAGE = "No fill.";

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static LoadAdError error() { return new LoadAdError(CODE, MESSAGE); }
}
