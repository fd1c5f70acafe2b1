/*
 * An image view that runs normal measurement and then forces a square using the smaller of the
 * measured width and height.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RahSquareImageView extends AppCompatImageView {
    public RahSquareImageView(Context context) {
        super(context);
    }

    public RahSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RahSquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first, because the measured width and height hold values only
        // after it. Example: 300 wide by 500 tall becomes 300 by 300, 600 by 400 becomes 400 by
        // 400, and equal sides keep their size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = this.getMeasuredWidth();
        int heightdata = this.getMeasuredHeight();
        if (size < heightdata) {
            this.setMeasuredDimension(size, size);
        } else {
            this.setMeasuredDimension(heightdata, heightdata);
        }
    }
}
