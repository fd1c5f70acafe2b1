/*
 * Notice screen that shows a description and a button that opens a link, both passed in through
 * the movedURL and movedDescription intent extras, with a native ad below them. The description is
 * rendered as HTML where the platform supports it. Ad setup runs last in onCreate, after the
 * preference manager it reads has been created.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityWeMovedRahBinding
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager

class RahWeMovedActivity : AppCompatActivity() {

    private lateinit var bindingrah: ActivityWeMovedRahBinding
    lateinit var prefenrencMyPreferenceManagerrah: RahMyPreferenceManager

    var admobObjEveryrah: RahEthinicZone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingrah = ActivityWeMovedRahBinding.inflate(layoutInflater)
        setContentView(bindingrah.root)

        val movedURL = intent.getStringExtra("movedURL")
        val movedDescription = intent.getStringExtra("movedDescription")


        // A null or empty description leaves whatever text the layout already defines.
        if (!movedDescription.isNullOrEmpty()) {
            // The fromHtml overload that takes a mode needs API 24; on older devices the string is
            // set as-is, so markup such as <b>New</b> shows its tags literally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bindingrah.descriptionrah.setText(Html.fromHtml(movedDescription, Html.FROM_HTML_MODE_LEGACY))
            } else {
                bindingrah.descriptionrah.setText((movedDescription))
            }
        }


        bindingrah.btnCheckrah.setOnClickListener {

            // Any failure to parse or launch the link, such as having no app able to view it, is
            // only printed, so the tap does nothing visible.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(movedURL)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        prefenrencMyPreferenceManagerrah = RahMyPreferenceManager(this)
        admobObjEveryrah = RahEthinicZone()
        observerViewModelrah()
    }

    fun observerViewModelrah() {

        admobObjEveryrah?.showAndLoadGoogleNativeTcs(
            this,
            prefenrencMyPreferenceManagerrah.nadIdrah(), bindingrah.nadViewrah.containerrah, false, 1,
            object : RahNativeAdListener {
                override fun setNativeFailedTcs() {

                }

                override fun setNativeSuccessTcs() {

                }

            }
        )
    }
}
