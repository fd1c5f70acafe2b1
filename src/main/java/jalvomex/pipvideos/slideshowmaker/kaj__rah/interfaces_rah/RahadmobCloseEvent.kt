/*
 * Only the close callback must be implemented; the other two default to no-ops.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah

interface RahadmobCloseEvent {

    fun setAdmobCloseEventTcs()

    fun setFailedTcs() {}

    fun setSuccessTcs() {}
}
