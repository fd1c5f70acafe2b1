/*
 * Wraps R.layout.download_sticker_rah, a LinearLayout root with an ImageView, a CardView and a
 * TextView, for use through its public fields. Unlike the other fields, frameItemLayoutrah is not
 * searched for: the root view itself is taken as that field, so the object has three lookups and
 * four exposed views. Instances are created through inflate or bind, and bind throws a
 * NullPointerException naming the first ID that is absent.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class DownloadStickerRahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView effectItemrah;

    /**
     * Same object as getRoot(), assigned from the root in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout frameItemLayoutrah;

    @NonNull
    public final CardView imgllrah;

    @NonNull
    public final TextView stickerNamerah;

    private DownloadStickerRahBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView effectItemrah,
                                      @NonNull LinearLayout frameItemLayoutrah,
                                      @NonNull CardView imgllrah,
                                      @NonNull TextView stickerNamerah) {
        this.rootView = rootView;
        this.effectItemrah = effectItemrah;
        this.frameItemLayoutrah = frameItemLayoutrah;
        this.imgllrah = imgllrah;
        this.stickerNamerah = stickerNamerah;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadStickerRahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadStickerRahBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_sticker_rah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadStickerRahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.effectItemrah;
            ImageView effectItemrah = rootView.findViewById(id);
            if (effectItemrah == null) {
                break missingId;
            }

            // This cast happens before imgllrah and stickerNamerah are checked, so a root that is
            // not a LinearLayout fails here with a ClassCastException even when later IDs are
            // missing.
            LinearLayout frameItemLayoutrah = (LinearLayout) rootView;

            id = R.id.imgllrah;
            CardView imgllrah = rootView.findViewById(id);
            if (imgllrah == null) {
                break missingId;
            }

            id = R.id.stickerNamerah;
            TextView stickerNamerah = rootView.findViewById(id);
            if (stickerNamerah == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as frameItemLayoutrah, which keeps those
            // two fields pointing at the same view.
            return new DownloadStickerRahBinding((LinearLayout) rootView, effectItemrah,
                    frameItemLayoutrah, imgllrah, stickerNamerah);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
