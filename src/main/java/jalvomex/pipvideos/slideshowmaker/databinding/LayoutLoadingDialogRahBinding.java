/*
 * Exposes typed factories for the layout_loading_dialog_rah layout and keeps a direct reference to
 * its AppCompatTextView with id tvMessagerah. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding's inflateInternal or bind. The subclass constructor supplies the
 * text view found in the inflated tree, and the constructor here stores it once.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for layout_loading_dialog_rah. The concrete binding is
 * LayoutLoadingDialogRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class LayoutLoadingDialogRahBinding extends ViewDataBinding {
    /**
     * Set once from the view with id tvMessagerah; callers change the dialog's message text
     * through this field.
     */
    @NonNull
    public final AppCompatTextView tvMessagerah;

    /**
     * Only subclasses call this. They pass the AppCompatTextView taken from slot 1 of the mapped
     * view array.
     */
    protected LayoutLoadingDialogRahBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvMessagerah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessagerah = tvMessagerah;
    }

    /**
     * Lets the caller choose a parent; the default component is looked up on each call.
     */
    @NonNull
    public static LayoutLoadingDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the inflated tree to this binding class, so the returned object has
        // tvMessagerah filled.
        return ViewDataBinding.<LayoutLoadingDialogRahBinding>inflateInternal(inflater, R.layout.layout_loading_dialog_rah, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static LayoutLoadingDialogRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is unattached; a dialog or the
        // caller must host it.
        return ViewDataBinding.<LayoutLoadingDialogRahBinding>inflateInternal(inflater, R.layout.layout_loading_dialog_rah, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LayoutLoadingDialogRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoadingDialogRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; a binding of another class
        // would throw ClassCastException.
        return (LayoutLoadingDialogRahBinding)bind(component, view, R.layout.layout_loading_dialog_rah);
    }
}
