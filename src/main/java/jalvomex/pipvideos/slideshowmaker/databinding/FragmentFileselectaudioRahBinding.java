/*
 * Wraps R.layout.fragment_fileselectaudio_rah, a RelativeLayout root holding two RecyclerViews and
 * a TextView, for code that needs direct field access to them. inflate builds the tree, and bind
 * verifies ll_listview_toprah, mlistrah and tv_no_datarah in that order, returning a holder only
 * when all three are found. Neither RecyclerView gets an adapter or layout manager here; that
 * setup happens through the fields.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class FragmentFileselectaudioRahBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both RecyclerView fields share a type, so only their IDs tell them apart. Swapping the IDs
     * in the layout would swap which list each field points to without any error.
     */
    @NonNull
    public final RecyclerView llListviewToprah;

    @NonNull
    public final RecyclerView mlistrah;

    @NonNull
    public final TextView tvNoDatarah;

    private FragmentFileselectaudioRahBinding(@NonNull RelativeLayout rootView,
                                              @NonNull RecyclerView llListviewToprah,
                                              @NonNull RecyclerView mlistrah,
                                              @NonNull TextView tvNoDatarah) {
        this.rootView = rootView;
        this.llListviewToprah = llListviewToprah;
        this.mlistrah = mlistrah;
        this.tvNoDatarah = tvNoDatarah;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileselectaudioRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileselectaudioRahBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fileselectaudio_rah, parent, false);
        // With a true flag the view is added to parent after inflation, and bind still receives
        // the inflated root, not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileselectaudioRahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_listview_toprah;
            RecyclerView llListviewToprah = rootView.findViewById(id);
            if (llListviewToprah == null) {
                break missingId;
            }

            id = R.id.mlistrah;
            RecyclerView mlistrah = rootView.findViewById(id);
            if (mlistrah == null) {
                break missingId;
            }

            id = R.id.tv_no_datarah;
            TextView tvNoDatarah = rootView.findViewById(id);
            if (tvNoDatarah == null) {
                break missingId;
            }

            return new FragmentFileselectaudioRahBinding((RelativeLayout) rootView, llListviewToprah,
                    mlistrah, tvNoDatarah);
        }
        // For instance, a layout lacking only tv_no_datarah passes two lookups, breaks on the
        // third and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
