/*
 * Passes each press, drag and release on a start or end handle to its MarkerListenerAS along with
 * the handle itself, so one listener can serve both handles and move them.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A draggable start or end handle over the waveform. Drags are reported with the finger's screen
 * x, since the handle itself moves while it is dragged.
 */
public class RrahMarkerViewCutterrah extends AppCompatImageView {

    public interface MarkerListenerAS {
        void markerTouchStartrah(RrahMarkerViewCutterrah marker, float x);

        void markerTouchMoverah(RrahMarkerViewCutterrah marker, float x);

        void markerTouchEndrah(RrahMarkerViewCutterrah marker);
    }

    private MarkerListenerAS mListenerrah;

    public RrahMarkerViewCutterrah(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerrah(MarkerListenerAS listener) {
        mListenerrah = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, listed or not, so the handle keeps the whole gesture once
        // pressed; a listener has to be set before the first touch reaches it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListenerrah.markerTouchStartrah(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListenerrah.markerTouchMoverah(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                mListenerrah.markerTouchEndrah(this);
                break;
        }
        return true;
    }
}
