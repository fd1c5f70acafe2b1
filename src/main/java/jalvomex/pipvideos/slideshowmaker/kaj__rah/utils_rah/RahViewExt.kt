/*
 * Shortcut that sets a view's visibility to VISIBLE.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah

import android.view.View

fun View.beVisible() {
    visibility = View.VISIBLE
}
