// Stand-in for the Google Mobile Ads SDK VideoOptions (ad service, not rebuilt).
package com.google.android.gms.ads;

public class VideoOptions {
    final boolean startMuted;

    private VideoOptions(boolean startMuted) { this.startMuted = startMuted; }

    public static class Builder {
        private boolean startMuted;
        public Builder setStartMuted(boolean muted) { startMuted = muted; return this; }
        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
