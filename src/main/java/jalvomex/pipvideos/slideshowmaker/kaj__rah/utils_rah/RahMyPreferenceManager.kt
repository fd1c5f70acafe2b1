/*
 * Keeps app settings in one private SharedPreferences file: link strings with fallback defaults, a
 * display counter, and several ad unit identifiers. The setters go through private helpers that
 * write with a single editor held for the object's lifetime and then call apply. Apply changes the
 * in-memory values at once and writes to disk in the background. Each identifier getter first runs
 * the installer check, then reads its own key with "NA" as the fallback. Hilt supplies one shared
 * instance built on the application context.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RahMyPreferenceManager @Inject constructor(@ApplicationContext private val mcontextTcs: Context) {
    /**
     * This is public, so callers can read the same file directly without going through these
     * accessors.
     */
    val sharedPrefTcsrah: SharedPreferences = mcontextTcs.getSharedPreferences(RahCommon.PREFNAMErah, Context.MODE_PRIVATE)
    /**
     * The store helpers share this one editor, and each apply commits whatever it has queued so
     * far.
     */
    private val editorrah = sharedPrefTcsrah.edit()

    private val BANNERrah = "banner";
    private val INTERSTITALrah = "interstital"
    private val NADIDrah = "NADID"
    private val OPENADrah = "openad"
    private val RIDrah = "rid"
    private val PRIVACYPOLICYrah = "privacyPolicy"
    private val TERMSrah = "termsandcondition"
    private val MOREAPPSrah = "moreApps"
    private val SHOWCOUNT = "showCounters"

    /**
     * Readers get the fallback link until a value is stored. Assigning null removes the key, so
     * the fallback comes back.
     */
    var privacyPolicyrah: String?
        get() = sharedPrefTcsrah.getString(PRIVACYPOLICYrah, "http://www.google.com")
        set(value) = storeStringrah(PRIVACYPOLICYrah, value)

    var termsandCondition: String?
        get() = sharedPrefTcsrah.getString(TERMSrah, "http://www.google.com")
        set(value) = storeStringrah(TERMSrah, value)

    var moreApps: String?
        get() = sharedPrefTcsrah.getString(MOREAPPSrah, "https://play.google.com/store/apps/developer?id=")
        set(value) = storeStringrah(MOREAPPSrah, value)

    /**
     * Reads as 0 until something is stored. Unlike the other setters, this setter opens its own
     * fresh editor instead of the shared one.
     */
    var showCount: Int
        get() = sharedPrefTcsrah.getInt(SHOWCOUNT, 0)
        set(value) {
            val editor = sharedPrefTcsrah.edit()
            editor.putInt(SHOWCOUNT, value)
            editor.apply()
        }

    private fun storeStringrah(keyrah: String, value: String?) {
        val editorrah = this.editorrah
        editorrah.putString(keyrah, value)
        editorrah.apply()
    }

    private fun storeLong(keyrah: String, value: Long) {
        val editorrah = this.editorrah
        editorrah.putLong(keyrah, value)
        editorrah.apply()
    }

    private fun storeIntrah(keyrah: String, value: Int) {
        val editorrah = this.editorrah
        editorrah.putInt(keyrah, value)
        editorrah.apply()
    }

    private fun storeBooleanrah(keyrah: String, value: Boolean) {
        val editorrah = this.editorrah
        editorrah.putBoolean(keyrah, value)
        editorrah.apply()
    }

    /**
     * Gives an empty string, not null, when the key is missing.
     */
    private fun getStringrah(keyrah: String): String? {
        return sharedPrefTcsrah.getString(keyrah, "")
    }


    // Installer check is disabled: the lookup is still made, but the result is always true
    fun verifyInstallerIdrah(contextrah: Context): Boolean {
        // A list with valid installers package name
        val validInstallers = ArrayList(listOf("com.android.vending", "com.google.android.feedback"))

        // The package name of the app that has installed your app
        val installer = contextrah.packageManager.getInstallerPackageName(contextrah.packageName)
        return true
    }

    fun setfIdrah(id: String?) {
        storeStringrah(INTERSTITALrah, id)
    }

    fun fIdrah(): String? {
        // After setfIdrah("x") this returns "x". Before any set, or after setfIdrah(null), the key
        // is absent, so getString returns "NA".
        return if (verifyInstallerIdrah(mcontextTcs) && sharedPrefTcsrah.getString(INTERSTITALrah, "NA") != null) sharedPrefTcsrah.getString(INTERSTITALrah, "NA") else "NA"
    }

    fun setopenIdrah(idrah: String?) {
        storeStringrah(OPENADrah, idrah)
    }

    fun openIdrah(): String? {
        return if (verifyInstallerIdrah(mcontextTcs) && sharedPrefTcsrah.getString(OPENADrah, "NA") != null) sharedPrefTcsrah.getString(OPENADrah, "NA") else "NA"
    }


    fun setGBannerIDrah(idrah: String?) {
        storeStringrah(BANNERrah, idrah)

    }

    fun getGBannerIDrah(): String? {
        // Uses the same pattern as the other identifier getters, but reads the "banner" key.
        return if (verifyInstallerIdrah(mcontextTcs) && sharedPrefTcsrah.getString(BANNERrah, "NA") != null) sharedPrefTcsrah.getString(BANNERrah, "NA") else "NA"
    }

    fun setrIdrah(id: String?) {
        storeStringrah(RIDrah, id)
    }

    fun rIdrah(): String? {
        return if (verifyInstallerIdrah(mcontextTcs) && sharedPrefTcsrah.getString(RIDrah, "NA") != null) sharedPrefTcsrah.getString(RIDrah, "NA") else "NA"
    }

    fun setnadIdrah(id: String?) {
        storeStringrah(NADIDrah, id)
    }

    fun nadIdrah(): String? {
        // The key here is the uppercase "NADID", and keys are case-sensitive, so it must match
        // exactly what setnadIdrah writes.
        return if (verifyInstallerIdrah(mcontextTcs) && sharedPrefTcsrah.getString(NADIDrah, "NA") != null) sharedPrefTcsrah.getString(NADIDrah, "NA") else "NA"
    }

}
