/*
 * A checked text view that ignores the requested typeface and style and loads a bundled Roboto
 * regular font from the assets on every setTypeface call.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class RahCheckedTextViewC extends AppCompatCheckedTextView {
    public RahCheckedTextViewC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RahCheckedTextViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RahCheckedTextViewC(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface typeface1;
        // In the layout editor's preview mode the asset font is not loaded, so the call does
        // nothing and the default typeface stays.
        if (!this.isInEditMode()) {
            // A new Typeface is built from the asset on each call, and the style argument is
            // dropped, so bold or italic requests have no effect.
            typeface1 = Typeface.createFromAsset(this.getContext().getAssets(), "font/ROBOTO-REGULAR_0.TTF");
            super.setTypeface(typeface1);
        }
    }
}
