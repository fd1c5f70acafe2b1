package jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah

import android.app.Activity
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone

object RahCommon {
    // Name of the preference file RahMyPreferenceManager keeps the remote settings in.
    const val PREFNAMErah = "kajSettingsrah"

    /**
     * Builds the "showing ad" loading dialog for this activity, which the interstitial gate of
     * RahEthinicZone shows and dismisses.
     */
    @JvmStatic
    fun setUpadDialograh(activity: Activity) {
        RahEthinicZone.setAdShowDialog(activity)
    }
}
