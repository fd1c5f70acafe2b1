/*
 * Shows a song's per-frame levels as a scrollable, zoomable waveform and converts between its
 * pixel positions and milliseconds. maxPosrah, the conversions and the zoom steps all read the
 * sound file, so setSoundFilerah must run first. The owner moves the selection, offset and
 * playback line through setParametersrah and setPlaybackrah, each of which redraws. Touches, drags
 * and flings go back to the owner through WaveformListenerAS, and each draw that reaches the
 * listener check ends with waveformDrawrah.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import jalvomex.pipvideos.slideshowmaker.Music__rah.Soundfile_rah.RahCheapSoundFile;

/**
 * Draws the song's per-frame levels, one vertical line per pixel, with the part between the
 * selection start and end highlighted and a line at the playback position. Positions are pixels
 * of the whole waveform at the current zoom; offset is the first pixel shown. Without a sound
 * file nothing is drawn. Touches and flings are handed to the listener.
 */
public class RahWaveformView extends View {

    public interface WaveformListenerAS {
        void waveformTouchStartrah(float x);

        void waveformTouchMoverah(float x);

        void waveformTouchEndrah();

        void waveformFlingrah(float x);

        void waveformDrawrah();
    }

    // Pixels per frame at each zoom level.
    private static final double[] ZOOMSrah = {1 / 16.0, 1 / 8.0, 1 / 4.0, 1 / 2.0, 1, 2, 4, 8};
    private final Paint mSelectedPaintrah = new Paint();
    private final Paint mUnselectedPaintrah = new Paint();
    private final Paint mPlaybackPaintrah = new Paint();
    private final GestureDetector mGestureDetectorrah;
    private WaveformListenerAS mListenerrah;
    private RahCheapSoundFile mSoundFilerah;
    private int mMaxGainrah;
    private int mZoomLevelrah = 4;
    /**
     * mPlaybackPosrah starts at -1, which onDraw skips while the offset is 0 or more; the other
     * three start at 0.
     */
    private int mOffsetrah, mSelectionStartrah, mSelectionEndrah, mPlaybackPosrah = -1;

    public RahWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedPaintrah.setColor(0xFF2962FF);
        mUnselectedPaintrah.setColor(0xFF9E9E9E);
        mPlaybackPaintrah.setColor(0xFFFF4081);
        mPlaybackPaintrah.setStrokeWidth(2);
        mGestureDetectorrah = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                mListenerrah.waveformFlingrah(vx);
                return true;
            }
        });
    }

    public void setListenerrah(WaveformListenerAS listener) {
        mListenerrah = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event passes through the detector first, and only a fling makes it return true, so
        // the up event ending a fling reaches waveformFlingrah and not waveformTouchEndrah.
        if (mGestureDetectorrah.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListenerrah.waveformTouchStartrah(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListenerrah.waveformTouchMoverah(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                mListenerrah.waveformTouchEndrah();
                break;
        }
        return true;
    }

    /**
     * Starts at the largest zoom at which the whole song fits the screen width.
     */
    public void setSoundFilerah(RahCheapSoundFile soundFile) {
        mSoundFilerah = soundFile;
        // Starting at 1 keeps the divisor in onDraw above zero even for a silent song.
        mMaxGainrah = 1;
        for (int g : soundFile.getFrameGainsrah()) {
            mMaxGainrah = Math.max(mMaxGainrah, g);
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        mZoomLevelrah = 0;
        // Climbs while the next level still fits: with 3000 frames on a 1080-pixel screen, 1/8
        // gives 375 and 1/4 gives 750 pixels, but 1/2 gives 1500, so it stops at 1/4. A song with
        // no frames ends at the top level.
        while (mZoomLevelrah < ZOOMSrah.length - 1 && soundFile.getNumFramesrah() * ZOOMSrah[mZoomLevelrah + 1] <= width) {
            mZoomLevelrah++;
        }
        invalidate();
    }

    public boolean hasSoundFilerah() {
        return mSoundFilerah != null;
    }

    public int maxPosrah() {
        return (int) (mSoundFilerah.getNumFramesrah() * ZOOMSrah[mZoomLevelrah]);
    }

    /**
     * Rounds to the nearest pixel: with RahCheapSoundFile's 8000 Hz and 200 samples per frame at
     * one pixel per frame, 1000 ms gives 1000*8000/200000 + 0.5 = 40.5, so 40 pixels.
     */
    public int millisecsToPixelsrah(int msecs) {
        return (int) (msecs * (double) mSoundFilerah.getSampleRaterah() * ZOOMSrah[mZoomLevelrah]
                / (1000.0 * mSoundFilerah.getSamplesPerFramerah()) + 0.5);
    }

    /**
     * Inverse of millisecsToPixelsrah with the same rounding: 40 pixels at one pixel per frame
     * give 40*200000/8000 + 0.5, so 1000 ms.
     */
    public int pixelsToMillisecsrah(int pixels) {
        return (int) (pixels * (1000.0 * mSoundFilerah.getSamplesPerFramerah())
                / (mSoundFilerah.getSampleRaterah() * ZOOMSrah[mZoomLevelrah]) + 0.5);
    }

    public void setParametersrah(int start, int end, int offset) {
        mSelectionStartrah = start;
        mSelectionEndrah = end;
        mOffsetrah = offset;
        invalidate();
    }

    public void setPlaybackrah(int pos) {
        mPlaybackPosrah = pos;
        invalidate();
    }

    public int getStartrah() {
        return mSelectionStartrah;
    }

    public int getEndrah() {
        return mSelectionEndrah;
    }

    public int getOffsetrah() {
        return mOffsetrah;
    }

    public void zoomInrah() {
        if (mSoundFilerah != null && mZoomLevelrah < ZOOMSrah.length - 1) {
            rescalerah(mZoomLevelrah + 1);
        }
    }

    public void zoomOutrah() {
        if (mSoundFilerah != null && mZoomLevelrah > 0) {
            rescalerah(mZoomLevelrah - 1);
        }
    }

    // Keeps the selection on the same times and the centre of the view on the same time.
    private void rescalerah(int level) {
        double f = ZOOMSrah[level] / ZOOMSrah[mZoomLevelrah];
        int half = getWidth() / 2;
        mZoomLevelrah = level;
        mSelectionStartrah = (int) (mSelectionStartrah * f);
        mSelectionEndrah = Math.min((int) (mSelectionEndrah * f), maxPosrah());
        // Keeps the time under the view's centre in place, then clamps to 0 through maxPos minus
        // width: going from 1 to 2 pixels per frame on a 1000-pixel view at offset 200 gives
        // (200+500)*2-500 = 900, if the waveform is at least 1900 pixels wide.
        mOffsetrah = Math.max(0, Math.min((int) ((mOffsetrah + half) * f) - half, maxPosrah() - getWidth()));
        if (mPlaybackPosrah >= 0) {
            mPlaybackPosrah = (int) (mPlaybackPosrah * f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSoundFilerah == null) {
            return;
        }
        int[] gains = mSoundFilerah.getFrameGainsrah();
        int center = getHeight() / 2;
        int maxPos = maxPosrah();
        for (int x = 0; x < getWidth() && x + mOffsetrah < maxPos; x++) {
            int i = x + mOffsetrah;
            // Below one pixel per frame a column shows just the frame it lands on (at 1/4, pixel
            // 10 shows frame 40); above it, neighbouring columns repeat a frame. The min guards
            // rounding past the last frame.
            int frame = Math.min(gains.length - 1, (int) (i / ZOOMSrah[mZoomLevelrah]));
            // The loudest frame reaches 2 pixels short of each edge: on a 200-pixel height it
            // spans 2 to 199. The long product keeps gain times height in range, and a silent
            // frame still draws a 1-pixel line.
            int h = (int) ((long) gains[frame] * (center - 2) / mMaxGainrah);
            Paint paint = i >= mSelectionStartrah && i < mSelectionEndrah ? mSelectedPaintrah : mUnselectedPaintrah;
            canvas.drawLine(x, center - h, x, center + h + 1, paint);
        }
        if (mPlaybackPosrah >= mOffsetrah && mPlaybackPosrah - mOffsetrah < getWidth()) {
            float px = mPlaybackPosrah - mOffsetrah;
            canvas.drawLine(px, 0, px, getHeight(), mPlaybackPaintrah);
        }
        if (mListenerrah != null) {
            mListenerrah.waveformDrawrah();
        }
    }
}
