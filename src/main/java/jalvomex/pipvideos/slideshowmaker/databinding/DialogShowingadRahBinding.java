/*
 * Holds the views of R.layout.dialog_showingad_rah: a TextView, a ProgressBar and a nested
 * LinearLayout, under a LinearLayout root. inflate builds the tree and defers to bind, which
 * checks messagerah, pbarrah and uperrah in that order and builds the holder only when all three
 * resolve. The constructor is private, so bind is the only way to get an instance and every field
 * is non-null.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DialogShowingadRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messagerah;

    @NonNull
    public final ProgressBar pbarrah;

    @NonNull
    public final LinearLayout uperrah;

    private DialogShowingadRahBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView messagerah,
                                      @NonNull ProgressBar pbarrah,
                                      @NonNull LinearLayout uperrah) {
        this.rootView = rootView;
        this.messagerah = messagerah;
        this.pbarrah = pbarrah;
        this.uperrah = uperrah;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowingadRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowingadRahBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_showingad_rah, parent, false);
        // A true flag needs a non-null parent, since parent.addView is called directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowingadRahBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves this block it still holds
        // the ID that failed. For example, with messagerah present and pbarrah absent, the
        // exception names pbarrah.
        missingId: {
            id = R.id.messagerah;
            TextView messagerah = rootView.findViewById(id);
            if (messagerah == null) {
                break missingId;
            }

            id = R.id.pbarrah;
            ProgressBar pbarrah = rootView.findViewById(id);
            if (pbarrah == null) {
                break missingId;
            }

            id = R.id.uperrah;
            LinearLayout uperrah = rootView.findViewById(id);
            if (uperrah == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; a layout with another root
            // type gives a ClassCastException here instead of the NullPointerException below.
            return new DialogShowingadRahBinding((LinearLayout) rootView, messagerah, pbarrah,
                    uperrah);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
