/*
 * Loads and shows AdMob interstitial, banner and native ads, and keeps the loaded ad objects and
 * the loading dialog in companion fields that every instance and caller shares. The static loaders
 * in the companion fetch an ad ahead of time. The instance show methods use that cached ad, report
 * to the caller through a listener, and then start loading the next one. Interstitials are limited
 * by a call counter kept in shared preferences and are shown behind a loading dialog, which
 * setAdShowDialog must create before any show call. Native ads are inflated into a caller-supplied
 * FrameLayout using one of four layouts, chosen by an integer.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.orhanobut.logger.Logger

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import jalvomex.pipvideos.slideshowmaker.R
import jalvomex.pipvideos.slideshowmaker.kaj__rah.dialogs_rah.RahAdShowingDialog
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdLoadListener
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.beVisible
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager

class RahEthinicZone {


    companion object {
        /**
         * Declared lateinit, so reading it before setAdShowDialog has run throws
         * UninitializedPropertyAccessException, even in the null checks of showAdDailograh and
         * dismisAdDialograh.
         */
        lateinit var adShowDiloagrah: RahAdShowingDialog
        /**
         * Null means no interstitial is loading or ready, or the last load failed;
         * showIntrestrialAdsTcs then reloads instead of showing.
         */
        var mInterstitialAd:InterstitialAd?=null

        /**
         * Holds the banner prepared for the next showBannerAdrah call; each loadbannerrah call
         * replaces it, and a failed load clears it.
         */
        var mAdViewrah: AdView?=null
        var nativeAdContainer:ViewGroup?=null

        @JvmStatic
        fun setAdShowDialog(context: Activity) {
            adShowDiloagrah = RahAdShowingDialog(context, context.getString(R.string.showingad))
            adShowDiloagrah.requestWindowFeature(Window.FEATURE_NO_TITLE)
            adShowDiloagrah.setCanceledOnTouchOutside(false)
            val dialogWindow = adShowDiloagrah.window
            dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }



        /**
         * The single cached native ad; each successful load overwrites it, and the show methods
         * render whatever it holds at that moment.
         */
        var gnativeAd: UnifiedNativeAd? = null


        /**
         * Requests one unified native ad whose video starts muted, stores it in gnativeAd and
         * reports the result through the listener. A null listener turns this into a silent
         * preload. A null activity or ad ID reports failure at once without sending any request.
         */
        fun loadGoogleNativerah(
                activityrah: Activity?,
                nadIdTcs: String?,
                nativeAdLoadListenerTcs: RahNativeAdLoadListener?
        ) {
            if(activityrah!=null&&nadIdTcs!=null) {
                val builder: AdLoader.Builder =
                        AdLoader.Builder(activityrah, nadIdTcs)

                builder.forUnifiedNativeAd { unifiedNativeAd ->
                    gnativeAd= unifiedNativeAd
                }


                val videoOptions: VideoOptions =
                        VideoOptions.Builder().setStartMuted(true).build()

                val adOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

                builder.withNativeAdOptions(adOptions)

                builder.withAdListener(
                        object : AdListener() {
                            override fun onAdFailedToLoad(errorCode: Int) {
                                Logger.e("native roror->$errorCode")

                                nativeAdLoadListenerTcs?.setNativeFailedTcs()
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                Logger.e("native success")
                                nativeAdLoadListenerTcs?.setNativeSuccessTcs()

                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                Logger.e("native clickeds")
                            }
                        }).build().loadAd(AdRequest.Builder().build())

            }else{
                nativeAdLoadListenerTcs?.setNativeFailedTcs()
            }

        }

        @JvmStatic
        fun loadInterstitialAds(activity: Activity, fId: String?) {
            val isNetwork = RahEthinicZone.isNetworkAvailablerah(activity)
            if (isNetwork) {
                RahEthinicZone.nowLoadFullrah(activity, fId)
            } else {
                RahEthinicZone.mInterstitialAd = null
            }
        }


        /**
         * Creates a new InterstitialAd on every call, replacing the previous one. A failed load
         * sets the field back to null so the next show reloads. Exceptions are printed and
         * swallowed, leaving the field as it was at the moment of the throw.
         */
        fun nowLoadFullrah(activity: Activity, fId: String?) {
            try {
                Logger.e("fId->")
                RahEthinicZone.mInterstitialAd = InterstitialAd(activity)
                RahEthinicZone.mInterstitialAd!!.adUnitId = fId
                val request = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
                RahEthinicZone.mInterstitialAd!!.loadAd(request)
                // This listener stays in place only until showIntrestrialAdsTcs installs its own
                // listener when the ad is displayed.
                RahEthinicZone.mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Logger.e("Fload->" + adError.message)
                        RahEthinicZone.mInterstitialAd = null
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.e("load->")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        /**
         * Builds a new BANNER-size AdView and starts loading it, but does not attach it to any
         * layout; showBannerAdrah does that later. A successful load calls setSuccessTcs, and a
         * failed one clears mAdViewrah, so the next show call only reloads.
         */
        fun loadbannerrah(activityrah: Activity, BannerID:String?, closeEventrah: RahadmobCloseEvent?) {
            if(!activityrah.isFinishing&&BannerID!=null){
                mAdViewrah= AdView(activityrah)
                mAdViewrah?.adSize = AdSize.BANNER
                mAdViewrah?.adUnitId = BannerID
                val adRequest =
                    AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice("9F1F7A0FEDFB9B3B9BC25CB4259E5B01")
                        .build()
                mAdViewrah?.loadAd(adRequest)
                mAdViewrah?.adListener = object : AdListener() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)

                        Logger.e("onAdFailedToLoad onAdFailedToLoad-"+adError.message)
                        mAdViewrah = null

                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Logger.e("onAdClosed ---")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        closeEventrah?.setSuccessTcs()
                        Logger.e("onAdLoaded ---")
                    }
                }

            }else{
                mAdViewrah= null
            }
        }

        /**
         * Returns true only when an active network exists and reports itself connected; with no
         * active network it returns false.
         */
        fun isNetworkAvailablerah(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected()) {
                isConnected = true
            }
            return isConnected
        }
    }

    /**
     * Each call advances a stored counter, and only calls that reach
     * RahMyPreferenceManager.showCount try to show the interstitial. Every exit path hides the
     * loading dialog and fires setAdmobCloseEventTcs, so the caller always gets exactly one close
     * callback per call, either right away or when the shown ad closes.
     */
    fun showIntrestrialAdsTcs(contextrah: Activity, closeEventrah: RahadmobCloseEvent, adIdrah: String?) {
        try {
            // The interstitial is only shown once the stored call counter reaches the configured show count
            val sharedPreferences = contextrah.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
            // A missing key reads as -1, so the first call after install produces 0.
            var currentcount = sharedPreferences.getInt("current_count", -1)
            currentcount+=1



            // Example with showCount 3: stored values go -1, then 0, 1 and 2 without an ad, and
            // the fourth call reaches 3, tries to show, and stores -1 again. With showCount 0,
            // every call tries.
            if (currentcount >= RahMyPreferenceManager(contextrah).showCount) {
                currentcount = -1
                Logger.e("showI->")
                // The dialog opens before any check, which is why every branch below ends in one
                // of the dismiss helpers.
                showAdDailograh(contextrah)
                if (!isNetworkAvailablerah(contextrah)) {
                    Logger.e("return")
                    dismmisEverythingrah(contextrah, closeEventrah)
                    // Returning here skips the counter write at the end, so the stored value stays
                    // at its old level; in the showCount 3 example it remains 2, and the next call
                    // reaches 3 and tries again.
                    return
                }
                if (mInterstitialAd == null) {
                    Logger.e("return null")

                    dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
                    return
                }
                if (!contextrah.isFinishing) {
                    Logger.e("isFinishing->")

                    if (mInterstitialAd != null) {
                        if (mInterstitialAd!!.isLoaded) {
                            Logger.e("show->")
                            // Waits 500 ms off the main thread, then switches to the UI thread,
                            // because dismissing the dialog and calling show have to happen there.
                            GlobalScope.launch {
                                delay(500)
                                contextrah.runOnUiThread {
                                    dismisAdDialograh(contextrah)

                                    // Checked again because a failed load or a reload during the
                                    // delay can null the field.
                                    if(mInterstitialAd!=null) {
                                        mInterstitialAd!!.show()
                                        // Replaces the loading listener, so that closing the ad
                                        // tells the caller to continue and starts loading the next
                                        // interstitial.
                                        mInterstitialAd!!.adListener = object : AdListener() {
                                            override fun onAdLoaded() {
                                                super.onAdLoaded()
                                            }

                                            override fun onAdClosed() {
                                                super.onAdClosed()
                                                Logger.e("onAdClosed->")
                                                dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
                                            }

                                            override fun onAdFailedToLoad(errorCode: Int) {
                                                super.onAdFailedToLoad(errorCode)
                                                Logger.e("onAdFailedToLoad->")
                                                dismmisEverythingrah(contextrah, closeEventrah)
                                            }

                                            override fun onAdLeftApplication() {
                                                Logger.e("onAdLeftApplication->")
                                            }



                                            override fun onAdClicked() {
                                                super.onAdClicked()
                                                Logger.e("onAdClicked")
                                            }
                                        }
                                    }else{
                                        dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
                                    }
                                }
                            }
                        } else {
                            Logger.e("loadednot->")

                            dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
                        }
                    } else {
                        Logger.e("loadednot->")

                        dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
                    }
                } else {
                    Logger.e("finisf->")

                    dismmisEverythingrah(contextrah, closeEventrah)
                }
            } else {
                dismmisEverythingrah(contextrah, closeEventrah)
            }
            // commit writes synchronously; the stored value is either the advanced count or -1
            // after an attempt.
            sharedPreferences.edit().putInt("current_count", currentcount).commit()
        } catch (e: Exception) {
            Logger.e("Exception->")

            // The exception path also skips the counter write and treats the call like a missing
            // ad, reloading.
            dismmisEverythingWithLoadrah(contextrah, closeEventrah, adIdrah)
        }
    }

    /**
     * Hides the dialog and tells the caller to continue, without starting a new interstitial load.
     */
    fun dismmisEverythingrah(context: Activity, closeEvent: RahadmobCloseEvent) {

        dismisAdDialograh(context)
        closeEvent.setAdmobCloseEventTcs()
    }
    /**
     * Same as dismmisEverythingrah, plus a fresh interstitial load; used when the current ad was
     * used up, missing or not yet loaded.
     */
    fun dismmisEverythingWithLoadrah(context: Activity, closeEvent: RahadmobCloseEvent, adId: String?) {
        dismisAdDialograh(context)
        closeEvent.setAdmobCloseEventTcs()

        RahEthinicZone.loadInterstitialAds(context, adId)
    }
    /**
     * Does nothing while the activity is finishing.
     */
    fun showAdDailograh(context: Activity) {
        if (!context.isFinishing) {
            if (adShowDiloagrah != null) {
                Logger.e("showDialog")

                adShowDiloagrah!!.show()
            }
        }
    }
    /**
     * Cancels the dialog only when it is currently showing and the activity is not finishing.
     */
    fun dismisAdDialograh(context: Activity) {
        if (!context.isFinishing) {
            if (adShowDiloagrah != null
                    && adShowDiloagrah!!.isShowing
            ) {
                adShowDiloagrah!!.cancel()
            }
        }
    }

    /**
     * Stores the container in the companion. With a cached ad, it shows that ad and preloads a
     * replacement. Without one, it loads first and shows on success. If wantToShowTcs is false, it
     * only refreshes the cache.
     */
    fun showAndLoadGoogleNativeTcs(
            activityrah: Activity?,
            nadIdrah: String?,
            nativeAdContainerGrah: FrameLayout?,
            wantToShowTcs: Boolean = true,
            whichTcs: Int,
            nativeEventrah: RahNativeAdListener
    ) {

        RahEthinicZone.nativeAdContainer=nativeAdContainerGrah
        if(gnativeAd!=null){
            if(nativeAdContainerGrah!=null) {
                if (wantToShowTcs) {
                    try {
                        if(activityrah!=null) {
                            showNativeGooglerah(activityrah, nativeAdContainerGrah, whichTcs, nativeEventrah)

                            // After the cached ad is displayed, this preloads its replacement with
                            // a null listener, so no further callback fires.
                            loadGoogleNativerah(activityrah, nadIdrah,null)
                        }else{
                            nativeEventrah?.setNativeFailedTcs()

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        nativeEventrah.setNativeFailedTcs()
                    }
                }else{
                    // When showing is not wanted, only the cache is refreshed; the listener is
                    // empty, so nativeEventrah gets no callback on this path.
                    loadGoogleNativerah(activityrah, nadIdrah,object : RahNativeAdLoadListener {
                        override fun setNativeSuccessTcs() {

                        }

                        override fun setNativeFailedTcs() {

                        }
                    })
                }

            }else{
                nativeEventrah?.setNativeFailedTcs()
            }
        }else{

            // With nothing cached, the ad is shown only after the load succeeds, and another load
            // then runs so a spare ad is ready.
            loadGoogleNativerah(activityrah, nadIdrah,object : RahNativeAdLoadListener {
                override fun setNativeSuccessTcs() {
                    if(activityrah!=null&&nativeAdContainerGrah!=null) {
                        showNativeGooglerah(activityrah, nativeAdContainerGrah, whichTcs, nativeEventrah)

                        loadGoogleNativerah(activityrah, nadIdrah,null)
                    }else{
                        nativeEventrah?.setNativeFailedTcs()
                    }
                }
                override fun setNativeFailedTcs() {
                    nativeEventrah?.setNativeFailedTcs()

                }
            })

        }

    }




    /**
     * whichTcs picks the layout: 1 uses the start layout, 2 the dialog layout, 3 the unified
     * layout and 4 the video layout. Any other value inflates nothing and fires no callback.
     */
    fun showNativeGooglerah(
            activityTcs: Activity,

            nativeAdContainerGrah: FrameLayout,
            whichTcs: Int,
            nativeEventrah: RahNativeAdListener
    ) {
        when(whichTcs){
            1->{

                nativeAdContainerGrah.beVisible()

                Logger.e("native Show->"+" 1")

                val adView = activityTcs.layoutInflater
                        .inflate(R.layout.native_single_start_rah, null) as UnifiedNativeAdView



                RahNativeGoogle().populateUnifiedNativeAdViewStartTcs(gnativeAd, adView)
                // Clearing the container before adding keeps exactly one ad view in it, even when
                // the method is called again for the same container.
                nativeAdContainerGrah.removeAllViews()
                nativeAdContainerGrah.addView(adView)

                nativeEventrah.setNativeSuccessTcs()

            }
            2->{
                nativeAdContainerGrah.beVisible()

                Logger.e("native Show->"+" 2")

                val adView = activityTcs.layoutInflater
                        .inflate(R.layout.native_g_dialog_rah, null) as UnifiedNativeAdView



                RahNativeGoogle().populateUnifiedNativeAdViewDrah(gnativeAd, adView)
                nativeAdContainerGrah.removeAllViews()
                nativeAdContainerGrah.addView(adView)

                nativeEventrah.setNativeSuccessTcs()

            }
            3->{
                nativeAdContainerGrah.beVisible()

                Logger.e("native Show->"+" 3")

                val adView = activityTcs.layoutInflater
                        .inflate(R.layout.native_single_gad_unified_rah, null) as UnifiedNativeAdView



                RahNativeGoogle().populateUnifiedNativeAdViewUnifiTcs(gnativeAd, adView)
                nativeAdContainerGrah.removeAllViews()
                nativeAdContainerGrah.addView(adView)

                nativeEventrah.setNativeSuccessTcs()

            }
            4->{
                nativeAdContainerGrah.beVisible()

                Logger.e("native Show->"+" 4")

                val adView = activityTcs.layoutInflater
                        .inflate(R.layout.native_single_gad_vd_rah, null) as UnifiedNativeAdView



                // Uses the same populate method as case 3, only with a different layout.
                RahNativeGoogle().populateUnifiedNativeAdViewUnifiTcs(gnativeAd, adView)
                nativeAdContainerGrah.removeAllViews()
                nativeAdContainerGrah.addView(adView)

                nativeEventrah.setNativeSuccessTcs()

            }
        }


    }


    /**
     * If a preloaded banner exists, it goes into the container, and a new banner starts loading
     * for the next call. Without one, this only starts loading. Any exception falls back to
     * loading.
     */
    fun showBannerAdrah(activityrah: Activity, closeEventrah: RahadmobCloseEvent, BannerID:String?, adContainerTcs: LinearLayout) {
        try {

            if (mAdViewrah != null) {
                adContainerTcs.visibility = View.VISIBLE
                Logger.e("adContainer ---")

                // Removes whatever the container held before, such as an earlier banner, so only
                // the new one is shown.
                if (adContainerTcs.childCount > 0) {
                    adContainerTcs.removeAllViews()
                }

                adContainerTcs.addView(mAdViewrah)


                // Replaces the listener set in loadbannerrah, so a later failure of the attached
                // banner starts a fresh banner load.
                mAdViewrah?.adListener = object : AdListener() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)

                        Logger.e("onAdFailedToLoad onAdFailedToLoad-" + adError.cause)
                        onLoadagainBannerrah(activityrah, closeEventrah, BannerID)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Logger.e("onAdClosed ---")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        closeEventrah.setSuccessTcs()
                        Logger.e("onAdLoaded --- Baner")
                    }

                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                    }
                }


                // Starts the next banner right away; the attached view stays in the container
                // while mAdViewrah now points at the new, unattached AdView.
                onLoadagainBannerrah(activityrah, closeEventrah, BannerID)


            } else {
                Logger.e("no adContainer ---")
                onLoadagainBannerrah(activityrah, closeEventrah, BannerID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onLoadagainBannerrah(activityrah, closeEventrah, BannerID)
        }
    }

    /**
     * Fires setAdmobCloseEventTcs first, then loads a fresh banner, whose listener in
     * loadbannerrah calls setSuccessTcs once it is ready.
     */
    fun onLoadagainBannerrah(activityrah: Activity, closeEventrah: RahadmobCloseEvent, BannerID:String?) {
        closeEventrah?.setAdmobCloseEventTcs()
        loadbannerrah(activityrah, BannerID,closeEventrah)
    }

}
