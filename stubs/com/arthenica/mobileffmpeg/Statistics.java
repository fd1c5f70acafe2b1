// Stand-in for mobile-ffmpeg's Statistics (not served): the time, in ms, ffmpeg has processed so far.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
