/*
 * Shows the English lyrics in six text views, with a back button that opens MainActivity. An ad
 * view is built into its container, but the container is then hidden.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class englishlyrics extends Activity {

    TextView lyricText1, lyricText2, lyricText3, lyricText4, lyricText5, lyricText6;
    Button backButton;

    private AdView adView;
    private int adHeight;
    private float dimAlpha = 0.1f;
    private LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_englishlyrics);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainer = (LinearLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ENGLISH_LYRICS_AD_UNIT_ID");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        // The cast assumes the container's parent is a LinearLayout; any other parent type makes
        // it throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        params.height = adHeight;

        // With the container set to GONE it takes no space, so the ad view never shows even though
        // it is created and follows the lifecycle.
        adContainer.setVisibility(View.GONE);

        lyricText1 = (TextView) findViewById(R.id.englishlyricstext1);
        lyricText2 = (TextView) findViewById(R.id.englishlyricstext2);
        lyricText3 = (TextView) findViewById(R.id.englishlyricstext3);
        lyricText4 = (TextView) findViewById(R.id.englishlyricstext4);
        lyricText5 = (TextView) findViewById(R.id.englishlyricstext5);
        lyricText6 = (TextView) findViewById(R.id.englishlyricstext6);

        backButton = (Button) findViewById(R.id.back_button);
        // Starts MainActivity on top of this screen without finishing this activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(englishlyrics.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps the hidden ad view in step with the activity: it resumes after super, and pauses and
     * is destroyed before super.
     */
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
