/*
 * Remote settings that Gson reads from JSON, with each field mapped from a short key by
 * @SerializedName. They cover a version and its message, a moved-app redirect, a maintenance flag
 * and message, ad unit ids, a show count, a start-screen flag and links. A field keeps the default
 * written here when the JSON leaves out its key.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah

import com.google.gson.annotations.SerializedName

class RahSettingsModel {

    @SerializedName("v")
    private var versionrah = 0

    @SerializedName("vm")
    var versionMessagerah: String? = null

    @SerializedName("iMo")
    var isMovedrah = false

    @SerializedName("mU")
    var movedURLrah: String? = null

    @SerializedName("mD")
    var movedDescriptionrah: String? = null

    @SerializedName("iMnc")
    var isMaintaincerah = false

    @SerializedName("mM")
    var maintainceMessagerah: String? = null

    @SerializedName("gB")
    var googleBannerrah: String? = null

    @SerializedName("gI")
    var googleInterstitialrah: String? = null

    @SerializedName("gR")
    var googleRewardedrah: String? = null

    @SerializedName("gN")
    var googleNativerah: String? = null

    @SerializedName("gO")
    var googleOpenAdIdrah: String? = null

    /**
     * The defaults 2 and true apply when the key is missing. These are vals, so Kotlin code can
     * read them but not assign them.
     */
    @SerializedName("sC")
    val showCount: Int = 2

    @SerializedName("isS")
    val isStartScreenrah: Boolean = true

    @SerializedName("pP")
    var privacyPolicyrah: String? = "http://www.google.com"

    @SerializedName("tC")
    var termsandconditionrah: String? = "http://www.google.com"

    @SerializedName("mA")
    var moreAppsrah: String? = "https://play.google.com/store/apps/developer?id="

    /**
     * versionrah is private, so this getter is the only way to read the version number received
     * from the server.
     */
    fun getVersionrah(): Int {
        return versionrah
    }
}
