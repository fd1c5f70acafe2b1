/*
 * Exposes typed factories for the native_single_gad_unified_rah layout and holds direct references
 * to nine ad views. These are the advertiser, body, headline, price and store texts, the app icon,
 * the call-to-action button, the media view and the star rating. The overloads without a component
 * look up DataBindingUtil's default component and forward to overloads that pass the layout id to
 * ViewDataBinding. The subclass constructor takes each view from its mapped slot and hands all
 * nine to the constructor here. That constructor stores them once and hands the rest to
 * ViewDataBinding.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Data-binding base class for native_single_gad_unified_rah. The concrete binding is
 * NativeSingleGadUnifiedRahBindingImpl, reached through the inflate and bind factories below.
 */
public abstract class NativeSingleGadUnifiedRahBinding extends ViewDataBinding {
    /**
     * Each of the nine fields below is final and set only in the constructor; callers write native
     * ad content into them.
     */
    @NonNull
    public final TextView adAdvertiserrah;
    @NonNull
    public final ImageView adAppIconrah;
    @NonNull
    public final TextView adBodyrah;
    /**
     * The only Button in the layout; callers put the ad's action label on it.
     */
    @NonNull
    public final Button adCallToActionrah;
    @NonNull
    public final TextView adHeadlinerah;
    /**
     * The media view that shows the ad's main image or video content.
     */
    @NonNull
    public final MediaView adMediarah;
    @NonNull
    public final TextView adPricerah;
    /**
     * A RatingBar, so it takes a numeric rating rather than text.
     */
    @NonNull
    public final RatingBar adStarsrah;
    @NonNull
    public final TextView adStorerah;

    /**
     * Parameters come in alphabetical field order, so the subclass passes slots 9, 5, 3, 4, 2, 1,
     * 6, 7, 8 in that sequence.
     */
    protected NativeSingleGadUnifiedRahBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adAdvertiserrah, ImageView adAppIconrah, TextView adBodyrah, Button adCallToActionrah, TextView adHeadlinerah, MediaView adMediarah, TextView adPricerah, RatingBar adStarsrah, TextView adStorerah) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiserrah = adAdvertiserrah;
        this.adAppIconrah = adAppIconrah;
        this.adBodyrah = adBodyrah;
        this.adCallToActionrah = adCallToActionrah;
        this.adHeadlinerah = adHeadlinerah;
        this.adMediarah = adMediarah;
        this.adPricerah = adPricerah;
        this.adStarsrah = adStarsrah;
        this.adStorerah = adStorerah;
    }

    /**
     * Lets the caller choose a parent; the default component is looked up on each call.
     */
    @NonNull
    public static NativeSingleGadUnifiedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeSingleGadUnifiedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the tree to this binding class, so all nine view fields are filled in
        // the result.
        return ViewDataBinding.<NativeSingleGadUnifiedRahBinding>inflateInternal(inflater, R.layout.native_single_gad_unified_rah, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    @NonNull
    public static NativeSingleGadUnifiedRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeSingleGadUnifiedRahBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is unattached until the caller adds
        // it.
        return ViewDataBinding.<NativeSingleGadUnifiedRahBinding>inflateInternal(inflater, R.layout.native_single_gad_unified_rah, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static NativeSingleGadUnifiedRahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeSingleGadUnifiedRahBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; a binding of another class
        // would throw ClassCastException.
        return (NativeSingleGadUnifiedRahBinding)bind(component, view, R.layout.native_single_gad_unified_rah);
    }
}
