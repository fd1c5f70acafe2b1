/*
 * Wraps a GestureDetector as a RecyclerView touch interceptor. Taps are recognised inside
 * onInterceptTouchEvent and long presses in the detector's own callback, and both report the child
 * under the touch with its adapter position.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView into item clicks with the adapter position; the
 * position is -1 when no item is under the touch.
 */
public class RahRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListenerAS listenerrah;
    private final GestureDetector gestureDetectorrah;

    public interface OnItemClickListenerAS {
        void onItemClickrah(View view, int position);

        void onItemLongClickrah(View view, int position);
    }

    public RahRecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListenerAS listener) {
        listenerrah = listener;
        gestureDetectorrah = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report a tap's final up event,
                // which is the signal onInterceptTouchEvent waits for. The other gestures return
                // false here, so scrolling passes through.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Fired while the finger is still down; the detector does not treat the later up
                // event as a tap, so no click follows.
                if (listenerrah != null) {
                    listenerrah.onItemLongClickrah(child, child == null ? -1 : recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (listenerrah != null && gestureDetectorrah.onTouchEvent(e)) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            listenerrah.onItemClickrah(child, child == null ? -1 : view.getChildAdapterPosition(child));
            // Intercepting the tap's up event takes it away from the child views.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
