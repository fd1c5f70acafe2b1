/*
 * Declares the data-binding class for the app-update screen layout: typed references to its update
 * button, description card, description text and an included native-ad layout, plus one nullable
 * String variable named data. Concrete binding work is left to ActivityAppUpdateRahBindingImpl,
 * and the static inflate and bind overloads all resolve the activity_app_update_rah layout through
 * ViewDataBinding, falling back to the default binding component when none is given.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public abstract class ActivityAppUpdateRahBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnUpdaterah;
    @NonNull
    public final LinearLayout cardViewDiscriptonrah;
    @NonNull
    public final KajNativeAdCommonRahBinding nadViewrah;
    @NonNull
    public final TextView updateDescriptionrah;
    /**
     * Holds the data variable; subclasses must assign it in setData, since getData returns it
     * directly.
     */
    @Bindable
    protected String mData;

    protected ActivityAppUpdateRahBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnUpdaterah, LinearLayout cardViewDiscriptonrah, KajNativeAdCommonRahBinding nadViewrah, TextView updateDescriptionrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdaterah = btnUpdaterah;
        this.cardViewDiscriptonrah = cardViewDiscriptonrah;
        this.nadViewrah = nadViewrah;
        // Registering the included ad binding makes it part of this binding, so it is rebound and
        // given lifecycle owners along with the parent.
        setContainedBinding(this.nadViewrah);
        this.updateDescriptionrah = updateDescriptionrah;
    }

    public abstract void setData(@Nullable String Data);

    @Nullable
    public String getData() {
        return mData;
    }

    @NonNull
    public static ActivityAppUpdateRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppUpdateRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppUpdateRahBinding>inflateInternal(inflater, R.layout.activity_app_update_rah, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppUpdateRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppUpdateRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppUpdateRahBinding>inflateInternal(inflater, R.layout.activity_app_update_rah, null, false, component);
    }

    public static ActivityAppUpdateRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppUpdateRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_app_update_rah, since
        // ViewDataBinding picks the binding class from the layout id.
        return (ActivityAppUpdateRahBinding)bind(component, view, R.layout.activity_app_update_rah);
    }
}
