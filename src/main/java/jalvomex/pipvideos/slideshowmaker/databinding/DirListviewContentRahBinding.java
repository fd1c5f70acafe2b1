/*
 * Binds a view tree from R.layout.dir_listview_content_rah (an ImageView, a RelativeLayout and a
 * TextView under a LinearLayout root) into one object, so callers avoid repeated lookups. Callers
 * either inflate a fresh tree or pass an existing one to bind. Both paths end in the same ordered
 * lookup, which yields a holder only when every ID is present and otherwise throws.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DirListviewContentRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFolderrrah;

    /**
     * A container found inside the root. It is distinct from rootView unless the root itself
     * carries rl_main_folderrah, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout rlMainFolderrah;

    @NonNull
    public final TextView txtNameFolderrrah;

    private DirListviewContentRahBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView imgFolderrrah,
                                         @NonNull RelativeLayout rlMainFolderrah,
                                         @NonNull TextView txtNameFolderrrah) {
        this.rootView = rootView;
        this.imgFolderrrah = imgFolderrrah;
        this.rlMainFolderrah = rlMainFolderrah;
        this.txtNameFolderrrah = txtNameFolderrrah;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirListviewContentRahBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, the combination that needs no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirListviewContentRahBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dir_listview_content_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirListviewContentRahBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and falls through to the reporting code, so the lookups stop
        // at the first null and later IDs are never searched.
        missingId: {
            id = R.id.img_folderrrah;
            ImageView imgFolderrrah = rootView.findViewById(id);
            if (imgFolderrrah == null) {
                break missingId;
            }

            id = R.id.rl_main_folderrah;
            RelativeLayout rlMainFolderrah = rootView.findViewById(id);
            if (rlMainFolderrah == null) {
                break missingId;
            }

            id = R.id.txt_name_folderrrah;
            TextView txtNameFolderrrah = rootView.findViewById(id);
            if (txtNameFolderrrah == null) {
                break missingId;
            }

            return new DirListviewContentRahBinding((LinearLayout) rootView, imgFolderrrah,
                    rlMainFolderrah, txtNameFolderrrah);
        }
        // getResourceName gives the full package:type/entry form, for example ending in
        // id/txt_name_folderrrah when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
