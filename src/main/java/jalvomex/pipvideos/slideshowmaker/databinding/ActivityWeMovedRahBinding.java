/*
 * Holds the typed fields of activity_we_moved_rah, a button, a text view and the
 * kaj_native_ad_common_rah include, with static factories that inflate the layout or wrap an
 * inflated view. The non-deprecated factories add the default binding component and defer to the
 * deprecated ones. Those hand the layout id to ViewDataBinding, which builds the concrete
 * subclass.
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
 * Data-binding base class for activity_we_moved_rah. The concrete binding is
 * ActivityWeMovedRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class ActivityWeMovedRahBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCheckrah;
    @NonNull
    public final TextView descriptionrah;
    @NonNull
    public final KajNativeAdCommonRahBinding nadViewrah;

    protected ActivityWeMovedRahBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCheckrah, TextView descriptionrah, KajNativeAdCommonRahBinding nadViewrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckrah = btnCheckrah;
        this.descriptionrah = descriptionrah;
        this.nadViewrah = nadViewrah;
        // The include is registered as contained, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.nadViewrah);
    }

    @NonNull
    public static ActivityWeMovedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWeMovedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated root view.
        return ViewDataBinding.<ActivityWeMovedRahBinding>inflateInternal(inflater, R.layout.activity_we_moved_rah, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWeMovedRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWeMovedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, layout params on the layout's root are not applied and the view is not
        // attached.
        return ViewDataBinding.<ActivityWeMovedRahBinding>inflateInternal(inflater, R.layout.activity_we_moved_rah, null, false, component);
    }

    public static ActivityWeMovedRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeMovedRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the view must be from activity_we_moved_rah.
        return (ActivityWeMovedRahBinding)bind(component, view, R.layout.activity_we_moved_rah);
    }
}
