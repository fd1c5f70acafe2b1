/*
 * Supplies the concrete binding for native_g_dialog_rah, whose root is a UnifiedNativeAdView. A
 * static id table gives each of six ad views a slot from 1 to 6, and mapBindings fills a
 * seven-slot array accordingly. The private constructor casts each slot to its widget type and
 * passes them to the base class in its parameter order. It then records itself on the root and
 * calls invalidateAll. No variables or observed fields exist, so executeBindings only clears
 * mDirtyFlags.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Binding array layout: slot 0 is the UnifiedNativeAdView root, and slots 1, 2, 3, 4, 5, 6 are the
 * id'd views. The array holds 7 slots in total.
 */
public class NativeGDialogRahBindingImpl extends NativeGDialogRahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the puts below fix which slot each id'd view lands in.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be unique and below the count passed to mapBindings, which is 7 here.
        sViewsWithIds.put(R.id.ad_mediarah, 1);
        sViewsWithIds.put(R.id.ad_headlinerah, 2);
        sViewsWithIds.put(R.id.ad_bodyrah, 3);
        sViewsWithIds.put(R.id.ad_app_iconrah, 4);
        sViewsWithIds.put(R.id.ad_starsrah, 5);
        sViewsWithIds.put(R.id.ad_advertiserrah, 6);
    }
    @NonNull
    private final UnifiedNativeAdView mboundView0;

    public NativeGDialogRahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot 0 plus the six id'd views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NativeGDialogRahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in base-constructor order. For example, ad_advertiserrah was put at 6, so
        // bindings[6] becomes the first argument, adAdvertiserrah.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MediaView) bindings[1]
            , (RatingBar) bindings[5]
            );
        // The root slot is cast to UnifiedNativeAdView; a layout with another root type would
        // throw ClassCastException here.
        this.mboundView0 = (UnifiedNativeAdView) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all seven slots are assigned, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound into the ad views here; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set initially, then replaced with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
