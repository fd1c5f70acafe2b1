/*
 * Binds the top_adapter_rah layout, whose LinearLayout root holds one required TextView. inflate
 * builds the views and bind checks for that single child.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class TopAdapterRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvToprah;

    private TopAdapterRahBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToprah) {
        this.rootView = rootView;
        this.tvToprah = tvToprah;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopAdapterRahBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TopAdapterRahBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation is always unattached. When attachToParent is true, the view is added by hand,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.top_adapter_rah, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TopAdapterRahBinding bind(@NonNull View view) {
        // The lookup searches the whole subtree under view. bind casts view to LinearLayout, so
        // the layout root must be a LinearLayout.
        TextView textView = (TextView) view.findViewById(R.id.tv_toprah);
        if (textView != null) {
            return new TopAdapterRahBinding((LinearLayout) view, textView);
        }
        // This is reached only when tv_toprah is absent, and the message carries its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_toprah)));
    }
}
