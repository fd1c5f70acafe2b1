/*
 * Runs at launch: onCreate inflates the splash layout, creates the preference manager and calls
 * getSettingsrah, which asks BuildConfig.MAIN_BASE_URL for this package's settings. A body that
 * arrives is first written to preferences by storeSettingsrah and then passed to openNextrah. An
 * empty body or a failed call goes to openNextrah with a newly constructed RahSettingsModel and
 * writes nothing. openNextrah starts exactly one next screen and finishes this activity.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import jalvomex.pipvideos.slideshowmaker.BuildConfig
import jalvomex.pipvideos.slideshowmaker.databinding.ActivitySplashRahBinding
import jalvomex.pipvideos.slideshowmaker.kaj__rah.RahApiUtils
import jalvomex.pipvideos.slideshowmaker.kaj__rah.RahSettingsModel
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahSplashActivity as RahAppSplashActivity

/**
 * Launcher: fetches the remote settings, stores them, then opens maintenance, moved, app update,
 * the start screen or the app's own splash, in that order of priority.
 */
@AndroidEntryPoint
class RahSplashActivity : Hilt_RahSplashActivity() {

    private lateinit var bindingrah: ActivitySplashRahBinding
    /**
     * This is public and lateinit and is assigned in onCreate; storeSettingsrah would throw if it
     * ran before that.
     */
    lateinit var prefenrencMyPreferenceManagerrah: RahMyPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingrah = ActivitySplashRahBinding.inflate(layoutInflater)
        setContentView(bindingrah.root)
        // This must be assigned before getSettingsrah, because the response callback writes
        // through it.
        prefenrencMyPreferenceManagerrah = RahMyPreferenceManager(this)
        getSettingsrah()
    }

    fun getSettingsrah() {
        // A new Retrofit client is built on each call. The Gson converter maps the body to
        // RahSettingsModel, and the main executor makes both callbacks run on the UI thread.
        val apiUtilsrah = Retrofit.Builder()
            .baseUrl(BuildConfig.MAIN_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build()
            .create(RahApiUtils::class.java)
        // The only argument is this app's package name; enqueue returns at once and runs the
        // request in the background.
        apiUtilsrah.getPowersTcs(packageName).enqueue(object : Callback<RahSettingsModel?> {
            override fun onResponse(call: Call<RahSettingsModel?>, response: Response<RahSettingsModel?>) {
                val settingsrah = response.body()
                // Retrofit also gives a null body for a non-2xx status, so an error reply is
                // routed the same way as a failure.
                if (settingsrah != null) {
                    storeSettingsrah(settingsrah)
                    openNextrah(settingsrah)
                } else {
                    openNextrah(RahSettingsModel())
                }
            }

            // Without an answer the stored ids and counts stay, and the model's defaults route.
            override fun onFailure(call: Call<RahSettingsModel?>, t: Throwable) {
                openNextrah(RahSettingsModel())
            }
        })
    }

    /**
     * Copies the five ad ids, the show count and the three link strings into preferences before
     * openNextrah starts the next screen.
     */
    fun storeSettingsrah(settingsrah: RahSettingsModel) {
        prefenrencMyPreferenceManagerrah.setGBannerIDrah(settingsrah.googleBannerrah)
        prefenrencMyPreferenceManagerrah.setfIdrah(settingsrah.googleInterstitialrah)
        prefenrencMyPreferenceManagerrah.setrIdrah(settingsrah.googleRewardedrah)
        prefenrencMyPreferenceManagerrah.setnadIdrah(settingsrah.googleNativerah)
        prefenrencMyPreferenceManagerrah.setopenIdrah(settingsrah.googleOpenAdIdrah)
        prefenrencMyPreferenceManagerrah.showCount = settingsrah.showCount
        prefenrencMyPreferenceManagerrah.privacyPolicyrah = settingsrah.privacyPolicyrah
        prefenrencMyPreferenceManagerrah.termsandCondition = settingsrah.termsandconditionrah
        prefenrencMyPreferenceManagerrah.moreApps = settingsrah.moreAppsrah
    }

    fun openNextrah(settingsrah: RahSettingsModel) {
        // The first true branch wins. With both isMaintaincerah and isMovedrah true, only the
        // maintenance screen opens. With a server version of 12 against VERSION_CODE 10, the
        // update screen opens even if isStartScreenrah is true, and an equal version does not
        // count.
        val intentrah = when {
            settingsrah.isMaintaincerah -> Intent(this, RahMaintenanceActivity::class.java)
                .putExtra("maintainceMessage", settingsrah.maintainceMessagerah)
            settingsrah.isMovedrah -> Intent(this, RahWeMovedActivity::class.java)
                .putExtra("movedURL", settingsrah.movedURLrah)
                .putExtra("movedDescription", settingsrah.movedDescriptionrah)
            settingsrah.getVersionrah() > BuildConfig.VERSION_CODE -> Intent(this, RahAppUpdateActivity::class.java)
                .putExtra("versionMessage", settingsrah.versionMessagerah)
            settingsrah.isStartScreenrah -> Intent(this, RahStartActivity::class.java)
            else -> Intent(this, RahAppSplashActivity::class.java)
        }
        startActivity(intentrah)
        // finish() takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
