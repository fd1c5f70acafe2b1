package jalvomex.pipvideos.slideshowmaker.Text__rah;

import android.content.Context;

/**
 * Text background grid: each cell is filled with one colour of textcolorbgarray.
 */
public class RahBgColorAdapter extends RahColorAdapter {
    public RahBgColorAdapter(int[] colors, Context context) {
        super(colors, context);
    }
}
