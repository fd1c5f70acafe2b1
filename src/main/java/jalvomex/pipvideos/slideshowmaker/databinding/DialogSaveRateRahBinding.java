/*
 * Wraps the inflated R.layout.dialog_save_rate_rah tree and exposes its two Buttons as fields.
 * Either inflate overload builds the tree and hands it to bind. bind looks up bt_laterrah, then
 * bt_raterah, and constructs an instance only when both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DialogSaveRateRahBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btLaterrah;

    @NonNull
    public final Button btRaterah;

    private DialogSaveRateRahBinding(@NonNull RelativeLayout rootView, @NonNull Button btLaterrah,
                                     @NonNull Button btRaterah) {
        this.rootView = rootView;
        this.btLaterrah = btLaterrah;
        this.btRaterah = btRaterah;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveRateRahBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveRateRahBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Even with attachToParent false, the inflater can use parent to build layout params.
        // Attaching is done separately below because a true value here would make inflate return
        // parent, and bind would then receive the parent rather than the layout's own root.
        View root = inflater.inflate(R.layout.dialog_save_rate_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveRateRahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_laterrah;
            Button btLaterrah = rootView.findViewById(id);
            if (btLaterrah == null) {
                break missingId;
            }

            id = R.id.bt_raterah;
            Button btRaterah = rootView.findViewById(id);
            if (btRaterah == null) {
                break missingId;
            }

            return new DialogSaveRateRahBinding((RelativeLayout) rootView, btLaterrah, btRaterah);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
