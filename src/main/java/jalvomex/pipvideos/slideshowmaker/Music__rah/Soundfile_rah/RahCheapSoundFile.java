/*
 * Builds waveform data in two steps: createrah has ffmpeg write raw samples to a temporary file,
 * then readPcmrah reduces them to one level per 25 ms frame. RahWaveformView scales these levels
 * for drawing and converts pixels to time through the rate and frame-size getters.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah.Soundfile_rah;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a song for the cutter: ffmpeg decodes it to 8 kHz mono 16-bit PCM, and each frame of
 * 200 samples (25 ms) keeps one level, the RMS of its samples, for the waveform.
 */
public class RahCheapSoundFile {
    private static final int SAMPLE_RATErah = 8000;
    private static final int SAMPLES_PER_FRAMErah = 200;
    private int[] mFrameGainsrah = new int[0];
    private int mNumFramesrah;

    /**
     * Decodes through a temporary PCM file in tempDir; throws IOException when ffmpeg fails.
     */
    public static RahCheapSoundFile createrah(String path, File tempDir) throws IOException {
        File pcm = File.createTempFile("wave", ".pcm", tempDir);
        try {
            // -y lets ffmpeg overwrite the empty temp file just created; s16le gives little-endian
            // signed 16-bit samples, -ac 1 mono, and -ar the 8000 Hz rate.
            int rc = FFmpeg.execute(new String[]{"-y", "-i", path, "-f", "s16le", "-ac", "1",
                    "-ar", String.valueOf(SAMPLE_RATErah), pcm.getAbsolutePath()});
            if (rc != Config.RETURN_CODE_SUCCESS) {
                throw new IOException("Cannot read " + path + " (ffmpeg rc=" + rc + ")");
            }
            RahCheapSoundFile soundFile = new RahCheapSoundFile();
            soundFile.readPcmrah(pcm);
            return soundFile;
        } finally {
            // Runs whether decoding succeeded or threw, so the PCM file is removed in both cases.
            pcm.delete();
        }
    }

    private void readPcmrah(File pcm) throws IOException {
        int samples = (int) (pcm.length() / 2);
        // Rounds up so a partial last frame is kept: 1001 samples give (1001+199)/200 = 6 frames,
        // the last holding one sample.
        mNumFramesrah = (samples + SAMPLES_PER_FRAMErah - 1) / SAMPLES_PER_FRAMErah;
        mFrameGainsrah = new int[mNumFramesrah];
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
            for (int f = 0; f < mNumFramesrah; f++) {
                double sum = 0;
                int n = 0;
                for (; n < SAMPLES_PER_FRAMErah; n++) {
                    int lo = in.read(), hi = in.read();
                    if (hi < 0) break;
                    // Low byte first, then high; the short cast restores the sign, so bytes 0x18
                    // then 0xFC give -1000.
                    short s = (short) ((hi << 8) | lo);
                    sum += (double) s * s;
                }
                // RMS of the samples actually read: a frame of samples all ±1000 stores 1000, and
                // a frame with none left stores 0.
                mFrameGainsrah[f] = n == 0 ? 0 : (int) Math.sqrt(sum / n);
            }
        }
    }

    public int getNumFramesrah() {
        return mNumFramesrah;
    }

    public int[] getFrameGainsrah() {
        return mFrameGainsrah;
    }

    public int getSamplesPerFramerah() {
        return SAMPLES_PER_FRAMErah;
    }

    public int getSampleRaterah() {
        return SAMPLE_RATErah;
    }
}
