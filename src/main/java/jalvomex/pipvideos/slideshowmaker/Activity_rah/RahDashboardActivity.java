/*
 * Dashboard screen that loads a native ad into its container as soon as it is created. The
 * create-video button shows an interstitial first. When that ad is closed, the gallery screen
 * opens and this activity finishes, so back from the gallery does not return here. Both ad calls
 * read their unit ids from RahMyPreferenceManager.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_rah);

        RahMyPreferenceManager preferenceManager = new RahMyPreferenceManager(RahDashboardActivity.this);

        new RahEthinicZone().showAndLoadGoogleNativeTcs(RahDashboardActivity.this
                , preferenceManager.nadIdrah()
                , (FrameLayout) findViewById(R.id.containerrah)
                , true
                , 1, new RahNativeAdListener() {
                    @Override
                    public void setNativeSuccessTcs() {
                    }

                    @Override
                    public void setNativeFailedTcs() {

                    }
                });

        ((AppCompatButton)findViewById(R.id.btnCreateVideorah)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only from the close callback; the success and failure
                // callbacks do nothing, so navigation depends on the ad helper reporting a close.
                new RahEthinicZone().showIntrestrialAdsTcs(RahDashboardActivity.this, new RahadmobCloseEvent() {
                    @Override
                    public void setAdmobCloseEventTcs() {
                        Intent intent = new Intent(RahDashboardActivity.this, RahGalleryActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void setSuccessTcs() {
                    }

                    @Override
                    public void setFailedTcs() {
                    }
                }, new RahMyPreferenceManager(RahDashboardActivity.this).fIdrah());
            }
        });

    }
}
