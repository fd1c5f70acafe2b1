/*
 * Landing screen that shows a native ad in the layout's container and, when the start button is
 * tapped, runs an interstitial before moving to RahHomeActivity. onCreate inflates the binding and
 * creates the preference manager and RahEthinicZone before calling observerViewModelrah, which
 * reads both, so that order must hold. RahCommon.setUpadDialograh runs again on every resume.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityStartRahBinding
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahCommon
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager

@AndroidEntryPoint
class RahStartActivity: Hilt_RahStartActivity() {

    private lateinit var bindingrah: ActivityStartRahBinding
    lateinit var prefenrencMyPreferenceManagerrah: RahMyPreferenceManager

    /**
     * Nullable and set in onCreate; because every use is a safe call, ad work is silently skipped
     * while it is still null.
     */
    var admobObjEveryTcs: RahEthinicZone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingrah = ActivityStartRahBinding.inflate(layoutInflater)
        setContentView(bindingrah.root)

        prefenrencMyPreferenceManagerrah = RahMyPreferenceManager(this)
        admobObjEveryTcs = RahEthinicZone()
        observerViewModelrah()
    }

    fun observerViewModelrah() {
        // The native ad unit id comes from preferences, and both listener callbacks are empty, so
        // a load that succeeds or fails changes nothing else on this screen.
        admobObjEveryTcs?.showAndLoadGoogleNativeTcs(
            this,
            prefenrencMyPreferenceManagerrah.nadIdrah(), bindingrah.nadViewrah.containerrah, false, 1,
            object : RahNativeAdListener {
                override fun setNativeFailedTcs() {

                }

                override fun setNativeSuccessTcs() {

                }

            }
        )

        // Shows an interstitial first and opens the home screen once it is closed
        bindingrah.btnStartrah.setOnClickListener {
            admobObjEveryTcs?.showIntrestrialAdsTcs(this,
                object : RahadmobCloseEvent {
                    override fun setFailedTcs() {

                    }

                    override fun setSuccessTcs() {

                    }

                    // Navigation happens only in this close callback; the failed and success
                    // callbacks above do nothing.
                    override fun setAdmobCloseEventTcs() {
                        startActivity(Intent(this@RahStartActivity,RahHomeActivity::class.java))
                        // Finishing removes this screen from the back stack, so pressing Back on
                        // the home screen does not return here.
                        finish()
                    }
                }
                ,
                RahMyPreferenceManager(this).fIdrah())
        }

    }

    override fun onResume() {
        super.onResume()
        RahCommon.setUpadDialograh(this)
    }
}
