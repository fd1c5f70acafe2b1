/*
 * Wraps R.layout.download_dialog_as_rah: a CardView root holding a Button, two TextViews, a
 * LottieAnimationView, a RoundedHorizontalProgressBar, a RelativeLayout and a nested view that
 * gets its own binding. bind resolves seven IDs in a fixed order. For nadViewrah it hands the
 * found subtree to KajNativeAdCommonRahBinding.bind and keeps the result. An instance is built
 * only when every lookup succeeds; a missing ID ends in a NullPointerException that names it.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DownloadDialogAsRahBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RelativeLayout adRLrah;

    @NonNull
    public final Button btCancelrah;

    @NonNull
    public final TextView downloadProgressrah;

    @NonNull
    public final LottieAnimationView ivLoadingrah;

    /**
     * Not a View but the object returned by KajNativeAdCommonRahBinding.bind for the subtree found
     * at R.id.nadViewrah.
     */
    @NonNull
    public final KajNativeAdCommonRahBinding nadViewrah;

    @NonNull
    public final RoundedHorizontalProgressBar rhProgressBarrah;

    @NonNull
    public final TextView tvEffectNamerah;

    private DownloadDialogAsRahBinding(@NonNull CardView rootView,
                                       @NonNull RelativeLayout adRLrah,
                                       @NonNull Button btCancelrah,
                                       @NonNull TextView downloadProgressrah,
                                       @NonNull LottieAnimationView ivLoadingrah,
                                       @NonNull KajNativeAdCommonRahBinding nadViewrah,
                                       @NonNull RoundedHorizontalProgressBar rhProgressBarrah,
                                       @NonNull TextView tvEffectNamerah) {
        this.rootView = rootView;
        this.adRLrah = adRLrah;
        this.btCancelrah = btCancelrah;
        this.downloadProgressrah = downloadProgressrah;
        this.ivLoadingrah = ivLoadingrah;
        this.nadViewrah = nadViewrah;
        this.rhProgressBarrah = rhProgressBarrah;
        this.tvEffectNamerah = tvEffectNamerah;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDialogAsRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDialogAsRahBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, because a true value would make
        // inflate return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.download_dialog_as_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDialogAsRahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adRLrah;
            RelativeLayout adRLrah = rootView.findViewById(id);
            if (adRLrah == null) {
                break missingId;
            }

            id = R.id.bt_cancelrah;
            Button btCancelrah = rootView.findViewById(id);
            if (btCancelrah == null) {
                break missingId;
            }

            id = R.id.download_progressrah;
            TextView downloadProgressrah = rootView.findViewById(id);
            if (downloadProgressrah == null) {
                break missingId;
            }

            id = R.id.iv_Loadingrah;
            LottieAnimationView ivLoadingrah = rootView.findViewById(id);
            if (ivLoadingrah == null) {
                break missingId;
            }

            id = R.id.nadViewrah;
            // Looked up as a plain View because only its presence is checked here; the nested bind
            // call that follows works on its contents.
            View nadViewrah = rootView.findViewById(id);
            if (nadViewrah == null) {
                break missingId;
            }
            // This runs before rh_progress_barrah and tv_effect_namerah are checked. Anything the
            // nested bind throws reaches the caller before those two IDs are examined. If one of
            // those later IDs is missing, the nested binding just built is discarded with the
            // throw.
            KajNativeAdCommonRahBinding binding = KajNativeAdCommonRahBinding.bind(
                    nadViewrah);

            id = R.id.rh_progress_barrah;
            RoundedHorizontalProgressBar rhProgressBarrah = rootView.findViewById(id);
            if (rhProgressBarrah == null) {
                break missingId;
            }

            id = R.id.tv_effect_namerah;
            TextView tvEffectNamerah = rootView.findViewById(id);
            if (tvEffectNamerah == null) {
                break missingId;
            }

            // The nested binding, not the raw nadViewrah View, is what goes to the constructor in
            // the sixth position.
            return new DownloadDialogAsRahBinding((CardView) rootView, adRLrah, btCancelrah,
                    downloadProgressrah, ivLoadingrah, binding, rhProgressBarrah, tvEffectNamerah);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
