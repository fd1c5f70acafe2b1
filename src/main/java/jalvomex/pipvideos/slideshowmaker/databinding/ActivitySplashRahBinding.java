/*
 * Base binding for activity_splash_rah, which exposes no view fields, only the inflate and bind
 * factories. The plain factories pass the default binding component to the deprecated ones. Those
 * give the layout id to ViewDataBinding, which builds the concrete subclass.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for activity_splash_rah. The concrete binding is
 * ActivitySplashRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class ActivitySplashRahBinding extends ViewDataBinding {

    protected ActivitySplashRahBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySplashRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used only for layout params unless attachToRoot is true, in which case the view
        // is added to it.
        return ViewDataBinding.<ActivitySplashRahBinding>inflateInternal(inflater, R.layout.activity_splash_rah, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the layout params on the layout's root are not applied.
        return ViewDataBinding.<ActivitySplashRahBinding>inflateInternal(inflater, R.layout.activity_splash_rah, null, false, component);
    }

    public static ActivitySplashRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashRahBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_splash_rah; the layout id picks the binding
        // class.
        return (ActivitySplashRahBinding)bind(component, view, R.layout.activity_splash_rah);
    }
}
