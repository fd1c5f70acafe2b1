// Stand-in for mobile-ffmpeg's Config (not served): return codes, log tag and the statistics callback
// that FFmpeg feeds from the progress of the ffmpeg process.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    public static final String TAG = "mobile-ffmpeg";

    private static StatisticsCallback statisticsCallback;
    private static Statistics lastStatistics = new Statistics(0);

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void resetStatistics() {
        lastStatistics = new Statistics(0);
    }

    static void statistics(int timeMs) {
        lastStatistics = new Statistics(timeMs);
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) callback.apply(lastStatistics);
    }
}
