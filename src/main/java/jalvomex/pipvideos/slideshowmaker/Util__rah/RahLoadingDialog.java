/*
 * A dialog fragment that shows the dialog_loading_rah layout at full width with no title bar and a
 * transparent window background. If an "adsText" argument is supplied, it replaces the text of the
 * textrah view.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import jalvomex.pipvideos.slideshowmaker.R;

public class RahLoadingDialog extends DialogFragment {
    Dialog dialogTcs;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogTcs = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // requestFeature once content has been added.
        Objects.requireNonNull(dialogTcs.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialogTcs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTcs.setContentView(R.layout.dialog_loading_rah);
        // Applied after the content is set, so the window spans the screen width and wraps its
        // height.
        dialogTcs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            // With no arguments bundle, getArguments returns null and the exception is caught
            // below, leaving the layout's own text; an empty string counts as missing.
            if (getArguments().getString("adsText") != null && !getArguments().getString("adsText").equalsIgnoreCase("")) {
                try {
                    AppCompatTextView appCompatTextView = dialogTcs.findViewById(R.id.textrah);
                    appCompatTextView.setText(getArguments().getString("adsText"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialogTcs;
    }
}
