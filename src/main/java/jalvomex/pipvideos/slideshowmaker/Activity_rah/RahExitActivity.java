/*
 * An exit screen with two buttons, backed by the layout activity_exit_rah. One button closes this
 * activity and those below it in the task. The other opens a new RahHomeActivity before doing the
 * same. The back key is ignored, and the onCreate code fills a frame in the layout through
 * RahEthinicZone.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahExitActivity extends AppCompatActivity {


    /**
     * Left empty so the back key neither closes this screen nor returns to the previous one; the
     * user has to tap one of the two buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit_rah);
        ((AppCompatTextView) findViewById(R.id.btn_exitrah)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                finishAffinity();

            }
        });
        ((AppCompatTextView) findViewById(R.id.btn_norah)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // A new RahHomeActivity is started first; finishAffinity then finishes this
                // activity and the activities below it in the task that share its affinity.
                Intent i = new Intent(RahExitActivity.this, RahHomeActivity.class);
                startActivity(i);
                finishAffinity();
            }
        });
        RahMyPreferenceManager MyPreferenceManager = new RahMyPreferenceManager(this);
        // The id from the preference manager and the containerrah frame go to RahEthinicZone; both
        // listener callbacks are empty, so the screen behaves the same whether loading succeeds or
        // fails.
        new RahEthinicZone().showAndLoadGoogleNativeTcs(this,MyPreferenceManager.nadIdrah(),(FrameLayout) findViewById(R.id.containerrah), true,1, new RahNativeAdListener() {
            @Override
            public void setNativeSuccessTcs() {
            }

            @Override
            public void setNativeFailedTcs() {
            }
        });
    }
}
