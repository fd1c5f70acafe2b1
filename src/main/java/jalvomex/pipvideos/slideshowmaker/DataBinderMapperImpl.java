/*
 * Maps this app's layout resource ids and binding tags to data binding classes for the Android
 * data binding library. getDataBinder turns a layout id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that layout, and constructs the
 * matching binding. getLayoutId runs the other way, from tag string to layout id, through
 * InnerLayoutIdLookup. convertBrIdToString names the two BR ids, and collectDependencies hands
 * over the base adapters mapper. All lookup tables are static, filled once during class
 * initialization and only read afterwards.
 */
package jalvomex.pipvideos.slideshowmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalvomex.pipvideos.slideshowmaker.databinding.ActivityAppUpdateRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityMaintenanceRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.ActivitySplashRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityStartRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityWeMovedRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.KajBannerAdCommonRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.KajLayoutDialogRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.KajNativeAdCommonRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.LayoutLoadingDialogRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.NativeGDialogRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.NativeSingleGadUnifiedRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.NativeSingleGadVdRahBindingImpl;
import jalvomex.pipvideos.slideshowmaker.databinding.NativeSingleStartRahBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not handled here; the thirteen values are distinct, so each switch
   * case is reached by exactly one layout.
   */
  private static final int LAYOUT_ACTIVITYAPPUPDATERAH = 1;

  private static final int LAYOUT_ACTIVITYMAINTENANCERAH = 2;

  private static final int LAYOUT_ACTIVITYSPLASHRAH = 3;

  private static final int LAYOUT_ACTIVITYSTARTRAH = 4;

  private static final int LAYOUT_ACTIVITYWEMOVEDRAH = 5;

  private static final int LAYOUT_KAJBANNERADCOMMONRAH = 6;

  private static final int LAYOUT_KAJLAYOUTDIALOGRAH = 7;

  private static final int LAYOUT_KAJNATIVEADCOMMONRAH = 8;

  private static final int LAYOUT_LAYOUTLOADINGDIALOGRAH = 9;

  private static final int LAYOUT_NATIVEGDIALOGRAH = 10;

  private static final int LAYOUT_NATIVESINGLEGADUNIFIEDRAH = 11;

  private static final int LAYOUT_NATIVESINGLEGADVDRAH = 12;

  private static final int LAYOUT_NATIVESINGLESTARTRAH = 13;

  /**
   * Keys are R.layout resource ids and values are the local case numbers; capacity 13 matches the
   * thirteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Filled in the static initializer, before any getDataBinder call can read it; the order of
    // the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update_rah, LAYOUT_ACTIVITYAPPUPDATERAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_rah, LAYOUT_ACTIVITYMAINTENANCERAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_rah, LAYOUT_ACTIVITYSPLASHRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_rah, LAYOUT_ACTIVITYSTARTRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_moved_rah, LAYOUT_ACTIVITYWEMOVEDRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kaj_banner_ad_common_rah, LAYOUT_KAJBANNERADCOMMONRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kaj_layout_dialog_rah, LAYOUT_KAJLAYOUTDIALOGRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kaj_native_ad_common_rah, LAYOUT_KAJNATIVEADCOMMONRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog_rah, LAYOUT_LAYOUTLOADINGDIALOGRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_g_dialog_rah, LAYOUT_NATIVEGDIALOGRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_unified_rah, LAYOUT_NATIVESINGLEGADUNIFIEDRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_vd_rah, LAYOUT_NATIVESINGLEGADVDRAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_start_rah, LAYOUT_NATIVESINGLESTARTRAH);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_splash_rah looks up
   * to 3, and a view tagged "layout/activity_splash_rah_0" yields a new
   * ActivitySplashRahBindingImpl, while the same id with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, skips the tag check and ends in the null return rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; there a null tag throws RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with prefix layout/ and suffix _0; a
      // tag such as "layout/activity_splash_rah_1" under case 3 fails the equals check and throws
      // with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPUPDATERAH: {
          if ("layout/activity_app_update_rah_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing here caches it.
            return new ActivityAppUpdateRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCERAH: {
          if ("layout/activity_maintenance_rah_0".equals(tag)) {
            return new ActivityMaintenanceRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHRAH: {
          if ("layout/activity_splash_rah_0".equals(tag)) {
            return new ActivitySplashRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTRAH: {
          if ("layout/activity_start_rah_0".equals(tag)) {
            return new ActivityStartRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEMOVEDRAH: {
          if ("layout/activity_we_moved_rah_0".equals(tag)) {
            return new ActivityWeMovedRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_moved_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_KAJBANNERADCOMMONRAH: {
          if ("layout/kaj_banner_ad_common_rah_0".equals(tag)) {
            return new KajBannerAdCommonRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kaj_banner_ad_common_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_KAJLAYOUTDIALOGRAH: {
          if ("layout/kaj_layout_dialog_rah_0".equals(tag)) {
            return new KajLayoutDialogRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kaj_layout_dialog_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_KAJNATIVEADCOMMONRAH: {
          if ("layout/kaj_native_ad_common_rah_0".equals(tag)) {
            return new KajNativeAdCommonRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kaj_native_ad_common_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOGRAH: {
          if ("layout/layout_loading_dialog_rah_0".equals(tag)) {
            return new LayoutLoadingDialogRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEGDIALOGRAH: {
          if ("layout/native_g_dialog_rah_0".equals(tag)) {
            return new NativeGDialogRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_g_dialog_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADUNIFIEDRAH: {
          if ("layout/native_single_gad_unified_rah_0".equals(tag)) {
            return new NativeSingleGadUnifiedRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_unified_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADVDRAH: {
          if ("layout/native_single_gad_vd_rah_0".equals(tag)) {
            return new NativeSingleGadVdRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_vd_rah is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLESTARTRAH: {
          if ("layout/native_single_start_rah_0".equals(tag)) {
            return new NativeSingleStartRahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_start_rah is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because each of the thirteen cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * Overload taking several views, of which only the first is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] below cannot go out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view throws just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends in the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart
    // from the return value.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag checks in getDataBinder: "layout/activity_splash_rah_0" gives
    // R.layout.activity_splash_rah. The map holds Integer, so the null check has to come before
    // unboxing, which would otherwise throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present, matching BR._all and BR.data; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding one fresh base-adapters mapper; capacity 1 fits that
    // single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills sKeys, on the first use of sKeys, which is the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Also filled lazily, on the first getLayoutId call with a non-null tag. Its keys have to stay
   * identical to the tag strings compared in getDataBinder, or a tag accepted there would map back
   * to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_app_update_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.activity_app_update_rah);
      sKeys.put("layout/activity_maintenance_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.activity_maintenance_rah);
      sKeys.put("layout/activity_splash_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.activity_splash_rah);
      sKeys.put("layout/activity_start_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.activity_start_rah);
      sKeys.put("layout/activity_we_moved_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.activity_we_moved_rah);
      sKeys.put("layout/kaj_banner_ad_common_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.kaj_banner_ad_common_rah);
      sKeys.put("layout/kaj_layout_dialog_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.kaj_layout_dialog_rah);
      sKeys.put("layout/kaj_native_ad_common_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.kaj_native_ad_common_rah);
      sKeys.put("layout/layout_loading_dialog_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.layout_loading_dialog_rah);
      sKeys.put("layout/native_g_dialog_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.native_g_dialog_rah);
      sKeys.put("layout/native_single_gad_unified_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.native_single_gad_unified_rah);
      sKeys.put("layout/native_single_gad_vd_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.native_single_gad_vd_rah);
      sKeys.put("layout/native_single_start_rah_0", jalvomex.pipvideos.slideshowmaker.R.layout.native_single_start_rah);
    }
  }
}
