/*
 * Concrete binding for native_single_start_rah. A static table maps each view id to a slot in the
 * array that mapBindings fills from the inflated tree. The constructor hands slots 1 to 8 to the
 * base-class fields and keeps slot 0, the root, for itself. The layout declares no variables or
 * observed fields, so the dirty flag only records that a rebind was asked for, and executeBindings
 * just clears it.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
 * Binding array layout: slot 0 is the UnifiedNativeAdView root, and slots 1, 2, 3, 4, 5, 6, 7, 8
 * are the id'd views. The array holds 9 slots in total.
 */
public class NativeSingleStartRahBindingImpl extends NativeSingleStartRahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slot 0 is kept for the root, which has no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_mediarah, 1);
        sViewsWithIds.put(R.id.ad_headlinerah, 2);
        sViewsWithIds.put(R.id.ad_call_to_actionrah, 3);
        sViewsWithIds.put(R.id.ad_app_iconrah, 4);
        sViewsWithIds.put(R.id.ad_pricerah, 5);
        sViewsWithIds.put(R.id.ad_starsrah, 6);
        sViewsWithIds.put(R.id.ad_storerah, 7);
        sViewsWithIds.put(R.id.ad_advertiserrah, 8);
    }
    @NonNull
    private final UnifiedNativeAdView mboundView0;

    public NativeSingleStartRahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root plus eight id'd views, so adding a view here also
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NativeSingleStartRahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never has anything to observe.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (MediaView) bindings[1]
            , (TextView) bindings[5]
            , (RatingBar) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (UnifiedNativeAdView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        // This marks everything dirty and schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses, because the layout has nothing else to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from invalidateAll until the next executeBindings clears the
            // flags.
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view values are set because the layout has no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
