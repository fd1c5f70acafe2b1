/*
 * Wraps R.layout.download_dialog_sticker_as_rah: a CardView root with a Button, two TextViews, a
 * LottieAnimationView and a RoundedHorizontalProgressBar. It follows the same inflate-then-bind
 * path as the other holders, with five lookups and no nested binding. Instances come only from
 * bind, which returns one after all five IDs resolve and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DownloadDialogStickerAsRahBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btCancelrah;

    @NonNull
    public final TextView downloadProgressrah;

    @NonNull
    public final LottieAnimationView ivLoadingrah;

    /**
     * Typed as the RoundedHorizontalProgressBar library class, so the view declared under
     * rh_progress_barrah must be that class or a subclass; otherwise the assignment in bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final RoundedHorizontalProgressBar rhProgressBarrah;

    @NonNull
    public final TextView tvEffectNamerah;

    private DownloadDialogStickerAsRahBinding(@NonNull CardView rootView,
                                              @NonNull Button btCancelrah,
                                              @NonNull TextView downloadProgressrah,
                                              @NonNull LottieAnimationView ivLoadingrah,
                                              @NonNull RoundedHorizontalProgressBar rhProgressBarrah,
                                              @NonNull TextView tvEffectNamerah) {
        this.rootView = rootView;
        this.btCancelrah = btCancelrah;
        this.downloadProgressrah = downloadProgressrah;
        this.ivLoadingrah = ivLoadingrah;
        this.rhProgressBarrah = rhProgressBarrah;
        this.tvEffectNamerah = tvEffectNamerah;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDialogStickerAsRahBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree; the result is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDialogStickerAsRahBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_dialog_sticker_as_rah, parent, false);
        // parent is used directly only when attachToParent is true, and that path requires parent
        // to be non-null even though it is marked Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDialogStickerAsRahBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works like a goto. Every failed lookup breaks out with id pointing at
        // the view that was not found, and the only normal exit is the return inside the block.
        missingId: {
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

            return new DownloadDialogStickerAsRahBinding((CardView) rootView, btCancelrah,
                    downloadProgressrah, ivLoadingrah, rhProgressBarrah, tvEffectNamerah);
        }
        // Reached only through a break. For example, if iv_Loadingrah is absent, the first two
        // lookups succeed, the third breaks, and the message names iv_Loadingrah.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
