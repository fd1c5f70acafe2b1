/*
 * Gives type-safe handles to the arrange screen's views: an included banner-ad layout, the back
 * and confirm icons, a save progress bar, the album RecyclerView, the toolbar and its title.
 * inflate always inflates without attaching and then adds the root to the parent by hand, and bind
 * looks up each required view by id in a fixed order. The first id that cannot be found is turned
 * into its resource name in the error, so the message names the exact missing view.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class ActivityArrangeRahBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included banner-ad layout in its own binding, built from the view found under
   * adViewrah.
   */
  @NonNull
  public final KajBannerAdCommonRahBinding adViewrah;

  @NonNull
  public final ImageView imgOkrah;

  @NonNull
  public final ImageView ivBackrah;

  @NonNull
  public final ProgressBar progressBarsaveDatarah;

  @NonNull
  public final RecyclerView rvVideoAlbumrah;

  @NonNull
  public final LinearLayout toolbarrah;

  @NonNull
  public final TextView tvTitlerah;

  private ActivityArrangeRahBinding(@NonNull RelativeLayout rootView,
      @NonNull KajBannerAdCommonRahBinding adViewrah, @NonNull ImageView imgOkrah,
      @NonNull ImageView ivBackrah, @NonNull ProgressBar progressBarsaveDatarah,
      @NonNull RecyclerView rvVideoAlbumrah, @NonNull LinearLayout toolbarrah,
      @NonNull TextView tvTitlerah) {
    this.rootView = rootView;
    this.adViewrah = adViewrah;
    this.imgOkrah = imgOkrah;
    this.ivBackrah = ivBackrah;
    this.progressBarsaveDatarah = progressBarsaveDatarah;
    this.rvVideoAlbumrah = rvVideoAlbumrah;
    this.toolbarrah = toolbarrah;
    this.tvTitlerah = tvTitlerah;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root must be a RelativeLayout, because bind casts the view passed to it.
    return rootView;
  }

  @NonNull
  public static ActivityArrangeRahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeRahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params; the root is then
    // added explicitly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_arrange_rah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeRahBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so when a view is missing this variable
    // names that view's id for the error message.
    int id;
    // Any break out of this labeled block skips the successful return and falls through to the
    // exception below.
    missingId: {
      id = R.id.adViewrah;
      View adViewrah = rootView.findViewById(id);
      if (adViewrah == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it fails inside
      // KajBannerAdCommonRahBinding.bind, not here.
      KajBannerAdCommonRahBinding binding_adViewrah = KajBannerAdCommonRahBinding.bind(adViewrah);

      id = R.id.imgOkrah;
      ImageView imgOkrah = (ImageView) rootView.findViewById(id);
      if (imgOkrah == null) {
        break missingId;
      }

      id = R.id.ivBackrah;
      ImageView ivBackrah = (ImageView) rootView.findViewById(id);
      if (ivBackrah == null) {
        break missingId;
      }

      id = R.id.progressBarsaveDatarah;
      ProgressBar progressBarsaveDatarah = (ProgressBar) rootView.findViewById(id);
      if (progressBarsaveDatarah == null) {
        break missingId;
      }

      id = R.id.rvVideoAlbumrah;
      RecyclerView rvVideoAlbumrah = (RecyclerView) rootView.findViewById(id);
      if (rvVideoAlbumrah == null) {
        break missingId;
      }

      id = R.id.toolbarrah;
      LinearLayout toolbarrah = (LinearLayout) rootView.findViewById(id);
      if (toolbarrah == null) {
        break missingId;
      }

      id = R.id.tv_titlerah;
      TextView tvTitlerah = (TextView) rootView.findViewById(id);
      if (tvTitlerah == null) {
        break missingId;
      }

      return new ActivityArrangeRahBinding((RelativeLayout) rootView, binding_adViewrah, imgOkrah,
          ivBackrah, progressBarsaveDatarah, rvVideoAlbumrah, toolbarrah, tvTitlerah);
    }
    // Turns the numeric id into its resource name for a readable message; the error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
