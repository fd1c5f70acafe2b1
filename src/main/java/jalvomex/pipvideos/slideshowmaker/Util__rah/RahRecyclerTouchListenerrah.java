/*
 * Turns raw touch events on a RecyclerView into per-item tap and long-press callbacks. The
 * RecyclerView passes each event to onInterceptTouchEvent, which feeds it to a GestureDetector. A
 * tap is reported from there, and a long press from the detector's own callback. Both paths find
 * the item view under the touch point and its adapter position.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on a RecyclerView's items (the editor's frame list) with the
 * item's adapter position. Touches that hit no item are not reported.
 */
public class RahRecyclerTouchListenerrah implements RecyclerView.OnItemTouchListener {

    private final ClickListenerAS clickListenerrah;
    private final GestureDetector gestureDetectorrah;

    public interface ClickListenerAS {
        void onClickrah(View view, int position);

        void onLongClickrah(View view, int position);
    }

    public RahRecyclerTouchListenerrah(Context context, final RecyclerView recyclerView, final ClickListenerAS clickListener) {
        clickListenerrah = clickListener;
        gestureDetectorrah = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event that ends a tap, and that
                // report is what triggers onClickrah. Scrolls, and the up event after a long
                // press, do not reach this method.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The event here is the press's down event, so the item is the one under where the
                // finger first landed.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClickrah(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetectorrah.onTouchEvent(e) && child != null && clickListenerrah != null) {
            clickListenerrah.onClickrah(child, recyclerView.getChildAdapterPosition(child));
        }
        // Never intercepting leaves scrolling to the RecyclerView, and this listener's
        // onTouchEvent is then not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
