/*
 * Callback pair for reporting a native ad's failure or success.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah

interface RahNativeAdListener {

     fun setNativeFailedTcs()

     fun setNativeSuccessTcs()
}
