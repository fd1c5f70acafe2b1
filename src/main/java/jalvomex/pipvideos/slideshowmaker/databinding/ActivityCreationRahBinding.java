/*
 * Holds typed references to the seven views of the activity_creation_rah layout under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind, while bind can also
 * be used on a tree that already exists. bind looks each view up in declaration order and returns
 * a binding only when all are found; otherwise it throws naming the first missing id.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class ActivityCreationRahBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView btnBackrah;

    public final ImageView btncancelrah;

    public final ImageView btndeleterah;

    public final RecyclerView gridviewrah;

    public final RelativeLayout llActionbarrah;

    public final TextView textView1rah;

    /**
     * Typed as a LinearLayout, so the element with id tv_no_datarah must be a LinearLayout for the
     * cast in bind to succeed.
     */
    public final LinearLayout tvNoDatarah;

    private ActivityCreationRahBinding(RelativeLayout rootView, ImageView btnBackrah, ImageView btncancelrah, ImageView btndeleterah, RecyclerView gridviewrah, RelativeLayout llActionbarrah, TextView textView1rah, LinearLayout tvNoDatarah) {
        this.rootView = rootView;
        this.btnBackrah = btnBackrah;
        this.btncancelrah = btncancelrah;
        this.btndeleterah = btndeleterah;
        this.gridviewrah = gridviewrah;
        this.llActionbarrah = llActionbarrah;
        this.textView1rah = textView1rah;
        this.tvNoDatarah = tvNoDatarah;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCreationRahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true with a null parent makes addView throw NullPointerException; with false,
     * parent only provides layout params.
     */
    public static ActivityCreationRahBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_creation_rah, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityCreationRahBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception below names the first view that
        // was not found, e.g. gridviewrah when the earlier three are present but it is not.
        int id = R.id.btnBackrah;
        ImageView btnBackrah = (ImageView)rootView.findViewById(R.id.btnBackrah);
        if (btnBackrah != null) {
            id = R.id.btncancelrah;
            ImageView btncancelrah = (ImageView)rootView.findViewById(R.id.btncancelrah);
            if (btncancelrah != null) {
                id = R.id.btndeleterah;
                ImageView btndeleterah = (ImageView)rootView.findViewById(R.id.btndeleterah);
                if (btndeleterah != null) {
                    id = R.id.gridviewrah;
                    RecyclerView gridviewrah = (RecyclerView)rootView.findViewById(R.id.gridviewrah);
                    if (gridviewrah != null) {
                        id = R.id.ll_actionbarrah;
                        RelativeLayout llActionbarrah = (RelativeLayout)rootView.findViewById(R.id.ll_actionbarrah);
                        if (llActionbarrah != null) {
                            id = R.id.textView1rah;
                            TextView textView1rah = (TextView)rootView.findViewById(R.id.textView1rah);
                            if (textView1rah != null) {
                                id = R.id.tv_no_datarah;
                                LinearLayout tvNoDatarah = (LinearLayout)rootView.findViewById(R.id.tv_no_datarah);
                                // All seven lookups succeeded; the root cast requires the layout
                                // root to be a RelativeLayout.
                                if (tvNoDatarah != null)
                                    return new ActivityCreationRahBinding((RelativeLayout)rootView, btnBackrah, btncancelrah, btndeleterah, gridviewrah, llActionbarrah, textView1rah, tvNoDatarah);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:id/entry name for the failed id, making the message
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
