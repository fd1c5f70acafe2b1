/*
 * Shows a dialog built from the loading layout and, when a message is given, renders that message
 * as HTML into its text view; with a null message the text view keeps whatever the layout gives
 * it.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.dialogs_rah

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html

import androidx.appcompat.widget.AppCompatTextView

import jalvomex.pipvideos.slideshowmaker.R

class RahAdShowingDialog(var mContextrah: Context, private val messagerah: String?): Dialog(

    mContextrah) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_dialog_rah)
        if (messagerah != null) {
            // API 24 and up use the two-argument form with legacy mode, while older versions only
            // offer the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<AppCompatTextView>(R.id.tvMessagerah).text = Html.fromHtml(
                    messagerah,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                findViewById<AppCompatTextView>(R.id.tvMessagerah).setText(
                    Html.fromHtml(
                        messagerah
                    )
                )
            }
        }
    }
}
