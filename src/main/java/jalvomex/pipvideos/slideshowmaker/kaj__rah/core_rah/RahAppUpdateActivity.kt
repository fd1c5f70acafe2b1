/*
 * Shows an update prompt: it renders the "versionMessage" text from the launching intent, opens
 * this app's store listing when the update button is tapped, and hands the ad container to
 * RahEthinicZone.showAndLoadGoogleNativeTcs. onCreate must inflate the binding and create the
 * preference manager and RahEthinicZone before observerViewModelrah runs, because that method
 * reads all three.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityAppUpdateRahBinding
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager

class RahAppUpdateActivity : AppCompatActivity() {

    private lateinit var bindingrah: ActivityAppUpdateRahBinding

    lateinit var prefenrencMyPreferenceManagerrah: RahMyPreferenceManager

    var admobObjEveryrah: RahEthinicZone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingrah = ActivityAppUpdateRahBinding.inflate(layoutInflater)
        setContentView(bindingrah.root)
        val message = intent.getStringExtra("versionMessage")

        // A missing or empty extra leaves the layout's default description text in place.
        if (!message.isNullOrEmpty()) {
            // The flags overload of Html.fromHtml needs API 24, so older devices show the raw
            // string with its tags visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bindingrah.updateDescriptionrah.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                bindingrah.updateDescriptionrah.text = message
            }
        }

        bindingrah.btnUpdaterah.setOnClickListener {
            // The market: scheme is tried first; if no app handles it, the catch falls back to the
            // web store URL for the same package id.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName)))
            }
        }

        prefenrencMyPreferenceManagerrah = RahMyPreferenceManager(this)
        admobObjEveryrah = RahEthinicZone()

        observerViewModelrah()
    }
    fun observerViewModelrah() {
        admobObjEveryrah?.showAndLoadGoogleNativeTcs(
            this@RahAppUpdateActivity,
            prefenrencMyPreferenceManagerrah.nadIdrah(),
            bindingrah.nadViewrah.containerrah, whichTcs = 1, nativeEventrah = object :
                RahNativeAdListener {
                // Both callbacks are empty, so the screen looks the same whether the ad loads or
                // fails.
                override fun setNativeSuccessTcs() {}
                override fun setNativeFailedTcs() {}

            })
    }

}
