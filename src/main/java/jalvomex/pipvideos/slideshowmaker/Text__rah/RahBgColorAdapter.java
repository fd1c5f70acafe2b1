package jalvomex.pipvideos.slideshowmaker.Text__rah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Text background grid: each cell is filled with one colour of textcolorbgarray.
 */
public class RahBgColorAdapter extends BaseAdapter {
    private final int[] colorsrah;
    private final Context contextrah;

    public RahBgColorAdapter(int[] colors, Context context) {
        colorsrah = colors;
        contextrah = context;
    }

    @Override
    public int getCount() {
        return colorsrah.length;
    }

    @Override
    public Object getItem(int position) {
        return colorsrah[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(contextrah).inflate(R.layout.item_color_rah, parent, false);
        }
        convertView.findViewById(R.id.ivColorItemrah).setBackgroundColor(colorsrah[position]);
        return convertView;
    }
}
