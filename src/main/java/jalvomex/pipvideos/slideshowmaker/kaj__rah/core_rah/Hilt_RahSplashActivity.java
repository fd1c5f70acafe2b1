package jalvomex.pipvideos.slideshowmaker.kaj__rah.core_rah;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass that Hilt generates for the @AndroidEntryPoint RahSplashActivity. Nothing is injected,
 * so it only extends AppCompatActivity.
 */
public abstract class Hilt_RahSplashActivity extends AppCompatActivity {
}
