/*
 * Binds the theme_premium_dialog_rah layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds five child views by id and keeps them next to the root.
 * bind casts the given view to RelativeLayout, so the layout's root must be a RelativeLayout.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.R;

public final class ThemePremiumDialogRahBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout btCancelrah;

    @NonNull
    public final RelativeLayout btYesrah;

    @NonNull
    public final RelativeLayout lvBgrah;

    @NonNull
    public final LinearLayout lvBottomrah;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSubrah;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each field
     * of a built binding is non-null.
     */
    private ThemePremiumDialogRahBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btCancelrah, @NonNull RelativeLayout btYesrah, @NonNull RelativeLayout lvBgrah, @NonNull LinearLayout lvBottomrah, @NonNull TextView tvSubrah) {
        this.rootView = rootView;
        this.btCancelrah = btCancelrah;
        this.btYesrah = btYesrah;
        this.lvBgrah = lvBgrah;
        this.lvBottomrah = lvBottomrah;
        this.tvSubrah = tvSubrah;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ThemePremiumDialogRahBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the root's layout_* attributes have no parent from which to build
        // layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ThemePremiumDialogRahBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout params, and attaching is
        // done below by addView. A true attachToParent therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.theme_premium_dialog_rah, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ThemePremiumDialogRahBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.bt_cancelrah;
        // Each step sets missingId before its lookup, so the exception names the first absent
        // view. For example, if bt_yesrah is missing, missingId already holds R.id.bt_yesrah when
        // control falls through to the throw.
        RelativeLayout btCancelrah = (RelativeLayout) view.findViewById(R.id.bt_cancelrah);
        if (btCancelrah != null) {
            missingId = R.id.bt_yesrah;
            RelativeLayout btYesrah = (RelativeLayout) view.findViewById(R.id.bt_yesrah);
            if (btYesrah != null) {
                missingId = R.id.lv_bgrah;
                RelativeLayout lvBgrah = (RelativeLayout) view.findViewById(R.id.lv_bgrah);
                if (lvBgrah != null) {
                    missingId = R.id.lv_bottomrah;
                    LinearLayout lvBottomrah = (LinearLayout) view.findViewById(R.id.lv_bottomrah);
                    if (lvBottomrah != null) {
                        missingId = R.id.tv_subrah;
                        TextView tvSubrah = (TextView) view.findViewById(R.id.tv_subrah);
                        if (tvSubrah != null) {
                            return new ThemePremiumDialogRahBinding((RelativeLayout) view, btCancelrah, btYesrah, lvBgrah, lvBottomrah, tvSubrah);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message shows which id
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
