package jalvomex.pipvideos.slideshowmaker;

import android.app.Application;

/**
 * Superclass that Hilt generates for the @HiltAndroidApp RahMyApplication. Nothing is injected, so
 * it only extends Application.
 */
public abstract class Hilt_RahMyApplication extends Application {
}
