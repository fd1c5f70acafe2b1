/*
 * Reports whether the device has a connected Wi-Fi or mobile network by scanning every entry the
 * connectivity service returns and stopping at the first connected one of either type.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RahConnectionDetector {
    private Context _contextrah;

    public RahConnectionDetector(Context context) {
        this._contextrah = context;
    }

    public boolean isConnectingToInternetrah() {
        NetworkInfo[] info = ((ConnectivityManager) this._contextrah.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();

        // Entries whose type name is neither WIFI nor MOBILE, compared case-insensitively, are
        // ignored, and an empty array falls through to false.
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                for (int i = 0; i < info.length; i++) {
                    if (networkInfo.isConnected()){
                        return true;
                    }
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()){
                    return true;
                }
            }
        }
        return false;
    }
}
