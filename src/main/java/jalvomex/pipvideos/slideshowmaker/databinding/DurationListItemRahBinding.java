/*
 * Binds R.layout.duration_list_item_rah: a LinearLayout root that contains another LinearLayout
 * and a RahCheckedTextViewC from the app's Util__rah package. inflate produces the tree, and bind
 * resolves llMainrah then text1_chechkrah, building the holder only if both exist.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahCheckedTextViewC;

public final class DurationListItemRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMainrah;

    /**
     * Its class is the app's own RahCheckedTextViewC, so the view declared as text1_chechkrah has
     * to be of that type for the typed lookup in bind to succeed.
     */
    @NonNull
    public final RahCheckedTextViewC text1Chechkrah;

    private DurationListItemRahBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout llMainrah,
                                       @NonNull RahCheckedTextViewC text1Chechkrah) {
        this.rootView = rootView;
        this.llMainrah = llMainrah;
        this.text1Chechkrah = text1Chechkrah;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DurationListItemRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DurationListItemRahBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attachment, if requested, happens in the next
        // step, so the returned binding always wraps the inflated root.
        View root = inflater.inflate(R.layout.duration_list_item_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DurationListItemRahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also tests the root itself, so if the root carried llMainrah this field
            // would equal rootView.
            id = R.id.llMainrah;
            LinearLayout llMainrah = rootView.findViewById(id);
            if (llMainrah == null) {
                break missingId;
            }

            id = R.id.text1_chechkrah;
            RahCheckedTextViewC text1Chechkrah = rootView.findViewById(id);
            if (text1Chechkrah == null) {
                break missingId;
            }

            return new DurationListItemRahBinding((LinearLayout) rootView, llMainrah,
                    text1Chechkrah);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
