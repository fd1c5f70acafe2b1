/*
 * Shows a title-less "Loading Ads" message in a transparent, full-width window;
 * RahGeneralAdsPlacement shows it while a rewarded ad loads and dismisses it when the load ends.
 */
package jalvomex.pipvideos.slideshowmaker.AdApi_rah;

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

public class RahLoadingAdDialog extends DialogFragment {

    Dialog dialog;
    public  AppCompatTextView txtMsgrah;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window throws.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout's own shape show in place of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ad_loading_rah);
        // Set after setContentView so the width fills the screen while the height wraps the
        // message.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Public, so the message text can be changed once the dialog has been created.
        txtMsgrah=dialog.findViewById(R.id.textrah);
        txtMsgrah.setText("Loading Ads");
        dialog.show();
        return dialog;
    }


}
