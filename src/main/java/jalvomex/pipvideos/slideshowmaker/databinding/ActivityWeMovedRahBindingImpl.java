/*
 * Completes the activity_we_moved_rah binding. The constructor maps the inflated tree into four
 * slots, passes the button, text view and include binding up, tags the root and marks everything
 * dirty. One bit mask under the object's lock records pending work; invalidateAll and changes
 * reported from the include set it. executeBindings clears the mask and runs the include's pending
 * bindings, and nothing outside the include is bound.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Binding array layout: slot 0 is the RelativeLayout root, slot 1 is the kaj_native_ad_common_rah
 * include, and slots 2, 3 are the id'd views. The array holds 4 slots in total.
 */
public class ActivityWeMovedRahBindingImpl extends ActivityWeMovedRahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include under the root (index 0 of setIncludes); slots 2 and 3 come
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"kaj_native_ad_common_rah"},
            new int[] {1},
            new int[] {R.layout.kaj_native_ad_common_rah});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionrah, 2);
        sViewsWithIds.put(R.id.btn_checkrah, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityWeMovedRahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeMovedRahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1: the include is observed field 0, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (KajNativeAdCommonRahBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer set every flag, so the mask becomes 0x2 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the full invalidation, so the include's views rebind in this pass.
        nadViewrah.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An empty mask here is not enough; the include's own pending work also counts.
        if (nadViewrah.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nadViewrah.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNadViewrah((KajNativeAdCommonRahBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNadViewrah(KajNativeAdCommonRahBinding NadViewrah, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, separate from the 0x2 set by invalidateAll, and either bit
                    // makes hasPendingBindings true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so a change reported while the include rebinds leaves a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nadViewrah);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
