/*
 * Holds the typed view fields of activity_maintenance_rah and the static factories that inflate
 * that layout or wrap an already inflated view. The non-deprecated factories fill in the default
 * binding component and defer to the deprecated ones. Those pass the layout id to ViewDataBinding,
 * which builds the concrete subclass.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for activity_maintenance_rah. The concrete binding is
 * ActivityMaintenanceRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class ActivityMaintenanceRahBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnContactrah;
    @NonNull
    public final TextView descriptionrah;
    /**
     * Binding of the kaj_native_ad_common_rah include, so its views are reached through this
     * object rather than looked up by id.
     */
    @NonNull
    public final KajNativeAdCommonRahBinding nadViewrah;

    protected ActivityMaintenanceRahBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContactrah, TextView descriptionrah, KajNativeAdCommonRahBinding nadViewrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactrah = btnContactrah;
        this.descriptionrah = descriptionrah;
        this.nadViewrah = nadViewrah;
        // Registering the include as contained makes its rebind requests go through this binding.
        setContainedBinding(this.nadViewrah);
    }

    @NonNull
    public static ActivityMaintenanceRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaintenanceRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params for the inflated view, and the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityMaintenanceRahBinding>inflateInternal(inflater, R.layout.activity_maintenance_rah, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMaintenanceRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaintenanceRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container and stays
        // detached.
        return ViewDataBinding.<ActivityMaintenanceRahBinding>inflateInternal(inflater, R.layout.activity_maintenance_rah, null, false, component);
    }

    public static ActivityMaintenanceRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMaintenanceRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class wraps the view, so the view should be an
        // inflated activity_maintenance_rah.
        return (ActivityMaintenanceRahBinding)bind(component, view, R.layout.activity_maintenance_rah);
    }
}
