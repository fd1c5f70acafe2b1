/*
 * Implements the app-update screen binding by mapping the inflated view tree into a fixed slot
 * array and passing the slots to the abstract parent. One local field, the included native-ad
 * binding, is observed: its changes set a dirty bit, invalidateAll and hasPendingBindings forward
 * to it, and executeBindings only clears the flags and rebinds that child. The data variable is
 * stored but never read here, so setting it changes nothing on screen.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jalvomex.pipvideos.slideshowmaker.R;

public class ActivityAppUpdateRahBindingImpl extends ActivityAppUpdateRahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the container holding the include, 2 the native-ad include,
        // and 3 to 5 the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"kaj_native_ad_common_rah"},
            new int[] {2},
            new int[] { R.layout.kaj_native_ad_common_rah});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_discriptonrah, 3);
        sViewsWithIds.put(R.id.update_descriptionrah, 4);
        sViewsWithIds.put(R.id.btn_updaterah, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityAppUpdateRahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAppUpdateRahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observed local fields; field 0 is the included ad binding,
        // matched in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (KajNativeAdCommonRahBinding) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the lookup tag the layout put on these views so it stays free for app use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; it is a different bit from the 0x1 set by changes
                // in the ad binding.
                mDirtyFlags = 0x4L;
        }
        nadViewrah.invalidateAll();
        // Schedules executeBindings on the next frame rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or the included ad binding still has dirty
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nadViewrah.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is applied, as data; any other id returns false so the caller knows
        // the value was ignored.
        if (1 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no variable.
        this.mData = Data;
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
        // Field id 0 stands for a change to the whole observed object; other field ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound on this screen's own views; the only work is rebinding the included ad
        // layout.
        executeBindingsOn(nadViewrah);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then overwrites it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
