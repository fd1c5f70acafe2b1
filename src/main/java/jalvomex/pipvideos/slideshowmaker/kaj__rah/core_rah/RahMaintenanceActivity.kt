/*
 * Shows a maintenance notice from the "maintainceMessage" intent extra, closes itself when its
 * button is tapped, and hands the ad container to RahEthinicZone.showAndLoadGoogleNativeTcs. As on
 * the update screen, the binding, preference manager and RahEthinicZone must exist before
 * observerViewModelrah is called.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityMaintenanceRahBinding
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager

class RahMaintenanceActivity : AppCompatActivity() {

    private lateinit var bindingrah: ActivityMaintenanceRahBinding

    lateinit var prefenrencMyPreferenceManagerrah: RahMyPreferenceManager

    var admobObjEveryrah: RahEthinicZone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingrah = ActivityMaintenanceRahBinding.inflate(layoutInflater)
        setContentView(bindingrah.root)
        val message = intent.getStringExtra("maintainceMessage")

        // An absent or empty extra keeps the layout's default text; below API 24 the message is
        // shown without HTML parsing.
        if (!message.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bindingrah.descriptionrah.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                bindingrah.descriptionrah.text = message
            }
        }

        // Despite its name, this button only calls finish() and contacts no one.
        bindingrah.btnContactrah.setOnClickListener {
            finish()
        }

        prefenrencMyPreferenceManagerrah = RahMyPreferenceManager(this)
        admobObjEveryrah = RahEthinicZone()

        // Called last because it reads the lateinit preference manager and the binding set just
        // above.
        observerViewModelrah()
    }

    fun observerViewModelrah() {
        admobObjEveryrah?.showAndLoadGoogleNativeTcs(
            this@RahMaintenanceActivity,
            prefenrencMyPreferenceManagerrah.nadIdrah(),
            bindingrah.nadViewrah.containerrah, whichTcs = 1, nativeEventrah = object :
                RahNativeAdListener {
                override fun setNativeSuccessTcs() {}
                override fun setNativeFailedTcs() {}

            })
    }

}
