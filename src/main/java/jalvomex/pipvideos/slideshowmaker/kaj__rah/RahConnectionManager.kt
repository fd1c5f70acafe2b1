/*
 * Reports whether the device has a connected Wi-Fi or mobile network. It walks every NetworkInfo
 * entry that the system ConnectivityManager reports and checks each entry's type name and
 * connection state. It returns true at the first match and false once all entries have been
 * checked.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class RahConnectionManager(private val mContextrah: Context) {

    val isConnectedrah: Boolean
        get() {
            val connectivityManager =
                mContextrah.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (connectivityManager is ConnectivityManager) {
                val allNetworkInfo: Array<NetworkInfo> = connectivityManager.getAllNetworkInfo()
                val networkCount = allNetworkInfo.size
                for (index in 0 until networkCount) {
                    val ni = allNetworkInfo[index]
                    // For a Wi-Fi entry, the same isConnected check repeats once per network
                    // entry. It returns true on the first pass if that entry is connected;
                    // otherwise it falls through to the mobile check.
                    if (ni.getTypeName().equals("WIFI", ignoreCase = true)) {
                        var attempt: Int = 0
                        val lastIndex: Int = allNetworkInfo.size - 1
                        if (lastIndex >= 0) {
                            do {
                                attempt++
                                if (ni.isConnected()) {
                                    return true
                                }
                            } while (attempt <= lastIndex)
                        }
                    }
                    // Type names are compared ignoring case. Entries of any other type are
                    // skipped.
                    if (ni.getTypeName().equals("MOBILE", ignoreCase = true)) {
                        if (ni.isConnected()) {
                            return true
                        }
                    }
                }
                return false
            } else {
                // Thrown when the system service is missing or is not a ConnectivityManager. The
                // message matches what a failed non-null cast would give.
                throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")
            }
        }
}
