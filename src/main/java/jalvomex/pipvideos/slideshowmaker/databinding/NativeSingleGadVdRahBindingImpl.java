/*
 * Supplies the concrete binding for native_single_gad_vd_rah, whose root is a UnifiedNativeAdView.
 * A static id table assigns nine ad views to slots 1 through 9, and mapBindings fills a ten-slot
 * array from the inflated tree. The private constructor casts each slot to its widget type and
 * passes them to the base class in alphabetical field order. It then records itself on the root
 * and marks it dirty. With no variables or observed fields, executeBindings only resets
 * mDirtyFlags.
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
 * Binding array layout: slot 0 is the UnifiedNativeAdView root, and slots 1, 2, 3, 4, 5, 6, 7, 8, 9
 * are the id'd views. The array holds 10 slots in total.
 */
public class NativeSingleGadVdRahBindingImpl extends NativeSingleGadVdRahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; each put below fixes the slot that view occupies in the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_mediarah, 1);
        sViewsWithIds.put(R.id.ad_headlinerah, 2);
        sViewsWithIds.put(R.id.ad_bodyrah, 3);
        // The call-to-action view takes slot 4, which the private constructor casts to Button.
        sViewsWithIds.put(R.id.ad_call_to_actionrah, 4);
        sViewsWithIds.put(R.id.ad_app_iconrah, 5);
        sViewsWithIds.put(R.id.ad_pricerah, 6);
        sViewsWithIds.put(R.id.ad_starsrah, 7);
        sViewsWithIds.put(R.id.ad_storerah, 8);
        // Slot 9 is the highest, so the array passed to mapBindings needs 10 entries.
        sViewsWithIds.put(R.id.ad_advertiserrah, 9);
    }
    @NonNull
    private final UnifiedNativeAdView mboundView0;

    public NativeSingleGadVdRahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root slot 0 plus nine id'd views; adding a view needs a new put and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NativeSingleGadVdRahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ad_app_iconrah sits in slot 5 and becomes adAppIconrah, and ad_starsrah in
        // slot 7 becomes adStarsrah. A view of the wrong type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (MediaView) bindings[1]
            , (TextView) bindings[6]
            , (RatingBar) bindings[7]
            , (TextView) bindings[8]
            );
        // The root slot is cast to UnifiedNativeAdView, so the layout's root must be of that type.
        this.mboundView0 = (UnifiedNativeAdView) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags.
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
        // No local fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are written into the ad views; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor body replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
