/*
 * Single-method interface for injecting into a RahStartActivity.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah;

public interface RahStartActivity_GeneratedInjector {
    void injectRahStartActivity(RahStartActivity rahStartActivity);
}
