/*
 * A relative layout that measures itself and its children against a single spec used for both
 * width and height, so it comes out square.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RahSquareRelativeLayout extends RelativeLayout {
    public RahSquareRelativeLayout(Context context) {
        super(context);
    }

    public RahSquareRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RahSquareRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The packed MeasureSpec ints are compared, not just their sizes; when both specs share a
        // mode, the smaller size wins. Example: exactly 300 wide and exactly 500 tall measures
        // both sides against exactly 300.
        if (widthMeasureSpec < heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

}
