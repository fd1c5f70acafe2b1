/*
 * Single-method interface for injecting into a RahSplashActivity.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah;

public interface RahSplashActivity_GeneratedInjector {
    void injectRahSplashActivity(RahSplashActivity rahSplashActivity);
}
