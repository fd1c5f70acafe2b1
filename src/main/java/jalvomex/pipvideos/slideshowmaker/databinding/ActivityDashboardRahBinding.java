/*
 * Binds the activity_dashboard_rah layout: a RelativeLayout root holding a button and an included
 * ad view that is wrapped in its own nested binding. bind returns a binding only when both views
 * are found, and reports the missing one's id otherwise.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class ActivityDashboardRahBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Nested binding built by KajNativeAdCommonRahBinding.bind from the view with id adViewrah,
     * not a plain view.
     */
    public final KajNativeAdCommonRahBinding adViewrah;

    public final AppCompatButton btnCreateVideorah;

    private ActivityDashboardRahBinding(RelativeLayout rootView, KajNativeAdCommonRahBinding adViewrah, AppCompatButton btnCreateVideorah) {
        this.rootView = rootView;
        this.adViewrah = adViewrah;
        this.btnCreateVideorah = btnCreateVideorah;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDashboardRahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityDashboardRahBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dashboard_rah, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityDashboardRahBinding bind(View rootView) {
        int id = R.id.adViewrah;
        View adViewrah = rootView.findViewById(R.id.adViewrah);
        if (adViewrah != null) {
            // The nested binding is created before the button lookup, so it is discarded if the
            // button turns out to be missing.
            KajNativeAdCommonRahBinding adViewrahBinding = KajNativeAdCommonRahBinding.bind(adViewrah);
            AppCompatButton btnCreateVideorah = (AppCompatButton)rootView.findViewById(R.id.btnCreateVideorah);
            if (btnCreateVideorah != null)
                return new ActivityDashboardRahBinding((RelativeLayout)rootView, adViewrahBinding, btnCreateVideorah);
            // id is set only after the failed lookup so the throw names btnCreateVideorah; if
            // adViewrah was missing, id still names adViewrah.
            id = R.id.btnCreateVideorah;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
