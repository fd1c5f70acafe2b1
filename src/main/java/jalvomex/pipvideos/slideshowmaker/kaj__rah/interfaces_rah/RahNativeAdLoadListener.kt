/*
 * Callback pair for reporting a native ad load's failure or success.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah

interface RahNativeAdLoadListener {

    fun setNativeFailedTcs()

    fun setNativeSuccessTcs()
}
