/*
 * Lays out the Hindi lyric screen, builds an AdView into its ad container while keeping the
 * container hidden, and sends the user to MainActivity from the back button. The AdView made in
 * onCreate is resumed, paused and destroyed along with the activity's lifecycle.
 */
package brarera.mahamrityunjaya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Static screen of the Hindi lyric text with a back button; englishlyrics' twin. It sets no
 * result, so MainActivity's onActivityResult gets RESULT_CANCELED and changes nothing.
 */
public class hindilyrics extends Activity {

    Button backButton;

    private AdView adView;
    private int adHeight;
    private LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // These window flags let the screen show over the keyguard, turn the display on, and keep
        // it on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hindilyrics);

        // The completion listener does nothing, so the rest of onCreate runs without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainer = (LinearLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_HINDI_LYRICS_AD_UNIT_ID");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        params.height = adHeight;
        // As in englishlyrics, the container stays hidden.
        adContainer.setVisibility(View.GONE);

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts MainActivity with no intent flags and does not call finish, so the
                // click by itself does not close this screen.
                Intent intent = new Intent(hindilyrics.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        // adView is created in onCreate, which runs before these callbacks; the ad is paused
        // before super.onPause and destroyed before super.onDestroy.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
