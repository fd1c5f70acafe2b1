/*
 * Exposes typed factories that inflate or attach the kaj_layout_dialog_rah layout and return its
 * binding object. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those hand the layout id to ViewDataBinding's
 * inflateInternal or bind. The layout has no id'd views, so this class declares no view fields.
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
 * Data-binding base class for kaj_layout_dialog_rah. The concrete binding is
 * KajLayoutDialogRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class KajLayoutDialogRahBinding extends ViewDataBinding {

    /**
     * Only subclasses call this. The local field count goes straight to ViewDataBinding and is the
     * number of observable fields the binding may watch.
     */
    protected KajLayoutDialogRahBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Lets the caller choose a parent; the default component is looked up on each call.
     */
    @NonNull
    public static KajLayoutDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajLayoutDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the inflated view tree to this binding class, so the result can be
        // cast to KajLayoutDialogRahBinding.
        return ViewDataBinding.<KajLayoutDialogRahBinding>inflateInternal(inflater, R.layout.kaj_layout_dialog_rah, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static KajLayoutDialogRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KajLayoutDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root belongs to no view group;
        // the caller must add it or hand it to a dialog.
        return ViewDataBinding.<KajLayoutDialogRahBinding>inflateInternal(inflater, R.layout.kaj_layout_dialog_rah, null, false, component);
    }

    /**
     * For a view already inflated from this layout, wraps it in a binding using the default
     * component.
     */
    public static KajLayoutDialogRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KajLayoutDialogRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so a binding of another class
        // would throw ClassCastException.
        return (KajLayoutDialogRahBinding)bind(component, view, R.layout.kaj_layout_dialog_rah);
    }
}
