/*
 * Holds the typed fields of activity_start_rah, a button and the kaj_native_ad_common_rah include,
 * with the static factories that inflate the layout or wrap an inflated view. The plain factories
 * add the default binding component and defer to the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for activity_start_rah. The concrete binding is
 * ActivityStartRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class ActivityStartRahBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnStartrah;
    @NonNull
    public final KajNativeAdCommonRahBinding nadViewrah;

    protected ActivityStartRahBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnStartrah, KajNativeAdCommonRahBinding nadViewrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartrah = btnStartrah;
        this.nadViewrah = nadViewrah;
        // Marking the include as contained routes its rebind requests through this binding, so
        // both rebind in the same pass.
        setContainedBinding(this.nadViewrah);
    }

    @NonNull
    public static ActivityStartRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityStartRahBinding>inflateInternal(inflater, R.layout.activity_start_rah, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view stays detached and its root layout params are not applied.
        return ViewDataBinding.<ActivityStartRahBinding>inflateInternal(inflater, R.layout.activity_start_rah, null, false, component);
    }

    public static ActivityStartRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view must come from activity_start_rah.
        return (ActivityStartRahBinding)bind(component, view, R.layout.activity_start_rah);
    }
}
