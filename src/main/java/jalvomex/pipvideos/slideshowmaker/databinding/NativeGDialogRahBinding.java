/*
 * Exposes typed factories for the native_g_dialog_rah layout and holds direct references to its
 * six id'd ad views. These are the advertiser, body and headline texts, the app icon, the media
 * view and the star rating. The overloads without a component look up DataBindingUtil's default
 * component and forward to overloads that pass the layout id to ViewDataBinding. The subclass
 * constructor pulls each view out of the mapped array and hands all six to the constructor here,
 * which stores them once.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.formats.MediaView;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Data-binding base class for native_g_dialog_rah. The concrete binding is
 * NativeGDialogRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class NativeGDialogRahBinding extends ViewDataBinding {
    /**
     * The six fields below are final and set only in the constructor; callers fill them with
     * native ad content.
     */
    @NonNull
    public final TextView adAdvertiserrah;
    @NonNull
    public final ImageView adAppIconrah;
    @NonNull
    public final TextView adBodyrah;
    @NonNull
    public final TextView adHeadlinerah;
    @NonNull
    public final MediaView adMediarah;
    /**
     * A RatingBar, so callers set a numeric rating here rather than text.
     */
    @NonNull
    public final RatingBar adStarsrah;

    /**
     * Parameters arrive in alphabetical field order, not in slot order; the subclass reorders its
     * array slots to match.
     */
    protected NativeGDialogRahBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adAdvertiserrah, ImageView adAppIconrah, TextView adBodyrah, TextView adHeadlinerah, MediaView adMediarah, RatingBar adStarsrah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiserrah = adAdvertiserrah;
        this.adAppIconrah = adAppIconrah;
        this.adBodyrah = adBodyrah;
        this.adHeadlinerah = adHeadlinerah;
        this.adMediarah = adMediarah;
        this.adStarsrah = adStarsrah;
    }

    /**
     * Lets the caller choose a parent; the default component is looked up on each call.
     */
    @NonNull
    public static NativeGDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeGDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the tree to this binding class, so all six view fields are filled in
        // the result.
        return ViewDataBinding.<NativeGDialogRahBinding>inflateInternal(inflater, R.layout.native_g_dialog_rah, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static NativeGDialogRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeGDialogRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is unattached until the
        // caller adds it.
        return ViewDataBinding.<NativeGDialogRahBinding>inflateInternal(inflater, R.layout.native_g_dialog_rah, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static NativeGDialogRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeGDialogRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; a binding of another class
        // would throw ClassCastException.
        return (NativeGDialogRahBinding)bind(component, view, R.layout.native_g_dialog_rah);
    }
}
