/*
 * Exposes typed factories for the kaj_native_ad_common_rah layout and keeps a direct reference to
 * its FrameLayout with id containerrah. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass the layout id to
 * ViewDataBinding's inflateInternal or bind. The subclass constructor hands the FrameLayout found
 * in the inflated tree to the constructor here, which stores it once.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for kaj_native_ad_common_rah. The concrete binding is
 * KajNativeAdCommonRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class KajNativeAdCommonRahBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view with id containerrah; callers place content into
     * this container.
     */
    @NonNull
    public final FrameLayout containerrah;

    /**
     * Only subclasses call this. They pass the FrameLayout they pulled out of the mapped view
     * array.
     */
    protected KajNativeAdCommonRahBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerrah = containerrah;
    }

    /**
     * Lets the caller choose a parent; the default component is looked up on each call.
     */
    @NonNull
    public static KajNativeAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajNativeAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the inflated tree to this binding class, so the cast to
        // KajNativeAdCommonRahBinding holds.
        return ViewDataBinding.<KajNativeAdCommonRahBinding>inflateInternal(inflater, R.layout.kaj_native_ad_common_rah, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static KajNativeAdCommonRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajNativeAdCommonRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root belongs to no view group until the
        // caller adds it.
        return ViewDataBinding.<KajNativeAdCommonRahBinding>inflateInternal(inflater, R.layout.kaj_native_ad_common_rah, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static KajNativeAdCommonRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KajNativeAdCommonRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; a binding of another class
        // would throw ClassCastException.
        return (KajNativeAdCommonRahBinding)bind(component, view, R.layout.kaj_native_ad_common_rah);
    }
}
