/*
 * Holds the views of R.layout.effect_item_rah: a CheckBox, an ImageView and a RelativeLayout
 * inside a LinearLayout root. inflate and bind share one construction path, and because the
 * constructor is private, each instance carries all three views non-null or is never made. A
 * missing ID stops bind at the first gap and raises a NullPointerException with the resource name.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class EffectItemRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox imgCheckrah;

    @NonNull
    public final ImageView iveffectrah;

    @NonNull
    public final RelativeLayout releitemrah;

    private EffectItemRahBinding(@NonNull LinearLayout rootView,
                                 @NonNull CheckBox imgCheckrah,
                                 @NonNull ImageView iveffectrah,
                                 @NonNull RelativeLayout releitemrah) {
        this.rootView = rootView;
        this.imgCheckrah = imgCheckrah;
        this.iveffectrah = iveffectrah;
        this.releitemrah = releitemrah;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectItemRahBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree; the three-argument form is the one that can attach to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectItemRahBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.effect_item_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectItemRahBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the report. With both iveffectrah and releitemrah absent, the
        // break at iveffectrah fires first and only that ID is named.
        missingId: {
            id = R.id.imgCheckrah;
            CheckBox imgCheckrah = rootView.findViewById(id);
            if (imgCheckrah == null) {
                break missingId;
            }

            id = R.id.iveffectrah;
            ImageView iveffectrah = rootView.findViewById(id);
            if (iveffectrah == null) {
                break missingId;
            }

            id = R.id.releitemrah;
            RelativeLayout releitemrah = rootView.findViewById(id);
            if (releitemrah == null) {
                break missingId;
            }

            return new EffectItemRahBinding((LinearLayout) rootView, imgCheckrah, iveffectrah,
                    releitemrah);
        }
        // Converts the stored int ID to its resource name, so the exception text shows a name such
        // as id/imgCheckrah rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
