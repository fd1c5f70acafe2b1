/*
 * Holds the single typed field of kaj_banner_ad_common_rah, a LinearLayout container, plus static
 * factories that inflate the layout or wrap an inflated view. The plain factories supply the
 * default binding component and defer to the deprecated ones. Those hand the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for kaj_banner_ad_common_rah. The concrete binding is
 * KajBannerAdCommonRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class KajBannerAdCommonRahBinding extends ViewDataBinding {
    /**
     * The id'd container inside the layout, distinct from the layout's root view.
     */
    @NonNull
    public final LinearLayout bannerContainerrah;

    protected KajBannerAdCommonRahBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainerrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainerrah = bannerContainerrah;
    }

    @NonNull
    public static KajBannerAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajBannerAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout params and receives the view only when attachToRoot is true.
        return ViewDataBinding.<KajBannerAdCommonRahBinding>inflateInternal(inflater, R.layout.kaj_banner_ad_common_rah, root, attachToRoot, component);
    }

    @NonNull
    public static KajBannerAdCommonRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajBannerAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root view is left detached and its layout params are not
        // applied.
        return ViewDataBinding.<KajBannerAdCommonRahBinding>inflateInternal(inflater, R.layout.kaj_banner_ad_common_rah, null, false, component);
    }

    public static KajBannerAdCommonRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KajBannerAdCommonRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides the binding class, so the view should come from
        // kaj_banner_ad_common_rah.
        return (KajBannerAdCommonRahBinding)bind(component, view, R.layout.kaj_banner_ad_common_rah);
    }
}
