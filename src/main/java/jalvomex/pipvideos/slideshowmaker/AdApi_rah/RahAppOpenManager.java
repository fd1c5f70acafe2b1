/*
 * Manages one app-open ad for the whole process. The constructor registers for both per-activity
 * callbacks and process lifecycle events. The activity callbacks keep currentActivity pointing at
 * the most recently started or resumed screen. Each time the process returns to the foreground,
 * onStart tries to show the cached ad over that screen when it is one of three listed activities.
 * fetchAdrah loads and caches an ad with its load time. showAdIfAvailablerah shows an ad under
 * four hours old when none is on screen, otherwise it starts a load, and a dismissal clears the
 * cache and begins a fresh load.
 */
package jalvomex.pipvideos.slideshowmaker.AdApi_rah;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahCreationActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahHomeActivity;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahAppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  private static final String LOG_TAG = "AppOpenManager";
  /**
   * Cached ad; null until a load succeeds, and null again once the shown ad is dismissed.
   */
  private AppOpenAd appOpenAd = null;

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private final RahMyApplication myApplication;
  /**
   * Static, so every instance shares it; it is set when the ad reports it is on screen and cleared
   * on dismissal, which blocks a second show in between.
   */
  private static boolean isShowingAd = false;
  /**
   * Wall-clock milliseconds of the last successful load, used by the freshness check.
   */
  private long loadTime = 0;
  private Activity currentActivity;



  /** Constructor */
  public RahAppOpenManager(RahMyApplication myApplication) {
    this.myApplication = myApplication;
    // Registering here lets currentActivity follow the screens, so show() has an activity to draw
    // over.
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** LifecycleObserver methods */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // Only these three screens show an ad on the return to the foreground; for any other screen,
    // or a null currentActivity, nothing is shown or fetched.
    if(    (currentActivity instanceof  RahHomeActivity) ||
        (currentActivity instanceof  RahEditVideoActivity) ||
        (currentActivity instanceof  RahCreationActivity)
    )
    {

      showAdIfAvailablerah();

    }
    Log.e(LOG_TAG, "onStart");
  }

  /** Request an ad */
  public void fetchAdrah() {
    // Have unused ad, no need to fetch another.

    if (isAdAvailablerah()) {
      return;
    }
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {

              @Override
              public void onAdLoaded(AppOpenAd ad) {
               super.onAdLoaded(ad);
                Log.e(LOG_TAG, "onAdLoaded");

                appOpenAd = ad;
                // Stored next to the ad so that isAdAvailablerah can reject it once it is four
                // hours old.
                loadTime = (new Date()).getTime();
              }



              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
               super.onAdFailedToLoad(loadAdError);
               Log.e(LOG_TAG, "onAdFailedToLoad ==> "+loadAdError.getCode()+" ===> "+loadAdError.getMessage());


              }
            };
    AdRequest request = getAdRequest();
    // The ad unit id is read from stored preferences through the current activity; requireNonNull
    // makes the load throw when no id is stored instead of passing null on.
    RahMyPreferenceManager preferenceManager=new RahMyPreferenceManager(currentActivity);
    AppOpenAd.load(
            myApplication, Objects.requireNonNull(preferenceManager.openIdrah()), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);


  }

  /** Creates and returns ad request. */
  private AdRequest getAdRequest() {

    return new AdRequest.Builder().build();


  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailablerah() {
    // Example: an ad loaded at 10:00 counts as available until just before 14:00; at exactly four
    // hours the strict comparison marks it stale.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }
  /** Checks whether the ad was loaded less than the given number of hours ago. */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    // One hour in milliseconds (60 * 60 * 1000); multiplied by numHours it stays far inside the
    // long range.
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }
  /** Shows the ad if one isn't already showing, otherwise requests a new one. */
  public void showAdIfAvailablerah() {
    // If the app open ad is already showing, do not show the ad again.
    if (!isShowingAd && isAdAvailablerah()) {
      Log.d(LOG_TAG, "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                  // Set the reference to null so isAdAvailablerah() returns false.
                  appOpenAd = null;
                  isShowingAd = false;
                  // Preloads the next ad right away so one is ready for the next return to the
                  // foreground.
                  fetchAdrah();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  isShowingAd = true;
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // Do nothing.
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);

    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      // This branch is also reached while an ad is on screen; fetchAdrah then returns at once,
      // because the cached ad is still present and fresh.
      fetchAdrah();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;

  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;

  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(
      Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared on any destroy, even of an activity that is not the current one, so currentActivity
    // can be null until the next start or resume.
    currentActivity = null;
  }
}
