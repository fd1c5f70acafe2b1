/*
 * Supplies one grid cell per font asset path of the array it is given; getItem returns that path,
 * so a click handler can load the same font.
 */
package jalvomex.pipvideos.slideshowmaker.Text__rah;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Font grid: each cell shows a sample written in one font, given by its assets path (e.g.
 * "fonts/a.ttf").
 */
public class RahFontAdapter1 extends BaseAdapter {
    private final String[] fontsrah;
    private final Context contextrah;

    public RahFontAdapter1(String[] fonts, Context context) {
        fontsrah = fonts;
        contextrah = context;
    }

    @Override
    public int getCount() {
        return fontsrah.length;
    }

    @Override
    public Object getItem(int position) {
        return fontsrah[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(contextrah).inflate(R.layout.item_font_rah, parent, false);
        }
        // The sample text comes from the cell layout; only the typeface changes per position.
        TextView tv = convertView.findViewById(R.id.tvFontItemrah);
        // Loaded from the assets on every bind, recycled cells included, so each cell shows the
        // font for its current position.
        tv.setTypeface(Typeface.createFromAsset(contextrah.getAssets(), fontsrah[position]));
        return convertView;
    }
}
