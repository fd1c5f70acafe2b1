/*
 * Declares one method taking a RahMyApplication instance to inject.
 */
package jalvomex.pipvideos.slideshowmaker;

public interface RahMyApplication_GeneratedInjector {
  void injectRahMyApplication(RahMyApplication rahMyApplication);
}
