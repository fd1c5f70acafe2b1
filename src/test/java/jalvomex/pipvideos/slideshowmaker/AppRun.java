/*
 * Drives the app under Robolectric screen by screen: each intent an activity starts becomes the
 * next activity to build. collect walks each view tree depth first and gathers its visible text.
 * StubServer is started on port 8089 over stubs/server-data before the first activity is built. It
 * is stopped in finally even if a screen throws.
 */
package jalvomex.pipvideos.slideshowmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (see README): runs the launcher activity from its MAIN/LAUNCHER intent with the
 * server stand-in up, follows the screens the app opens by itself, prints each screen's visible
 * text and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(new File("stubs/server-data"), 8089);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File("target/screens");
            dir.mkdirs();
            // The loop stops after 8 screens, when a screen starts nothing within the wait, or
            // when the next intent names no component.
            for (int n = 1; intent != null && intent.getComponent() != null && n <= 8; n++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Polls up to 40 rounds. Each round sleeps 100 ms of real time for background
                // replies and advances the main looper by 250 ms, so the wait is at most 4 s real
                // and 10 s simulated. The intent it finds drives the next outer pass.
                for (int i = 0; i < 40 && (intent = shadowOf(app).getNextStartedActivity()) == null; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                }
                // Strips the package prefix, so a class under kaj__rah.core_rah prints as
                // kaj__rah.core_rah.RahSplashActivity.
                String name = activity.getClass().getName().replace(app.getPackageName() + ".", "");
                View root = activity.getWindow().getDecorView();
                StringBuilder text = new StringBuilder();
                collect(root, text);
                System.out.println("== screen " + n + ": " + name + "\n" + text);
                // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero size
                // when the decor view has not been laid out.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, n + "_" + name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden subtrees are skipped whole, because isShown is false when any ancestor is hidden.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
