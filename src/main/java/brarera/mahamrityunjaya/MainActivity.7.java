package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import app.ads.AnimRes;
import app.ads.DrawableRes;
import app.ads.RawRes;
import app.ads.ViewIds;

/**
 * Main screen: wires the flower, bell, rate and navigation buttons and logs each tap to analytics.
 */
public class MainActivity extends FragmentActivity implements CanvasView.CanvasListener, AudioManager.OnAudioFocusChangeListener {
    private static final int REMINDER_REQUEST_CODE = 3333;
    static final int REQ_SETTINGS = 0;
    static int sessionCount;
    Animation fadeInAnimation;
    Button buttonReset;
    String[] mantraNames;
    Button hideButton;
    RelativeLayout canvasLayout;
    AnimationSet flowerAnimation;
    TextView rateLabel;
    Button buttonTimer;
    Button buttonUpdate;
    Button buttonVoice;
    float dragOffsetX;
    float lastTouchX;
    float rotationCenter;
    SharedPreferences prefs;
    int clickCount5;
    Button buttonTwo;
    Button buttonThree;
    int currentBeadCount;
    int mantraIndex;
    Button buttonFour;
    int stepD;
    Button backButton;
    RelativeLayout.LayoutParams lampLayoutParams;
    TextView footerText;
    Animation animationPulse;
    private a_2 remoteConfig;
    private int alarmHr;
    private int alarmM;
    private FirebaseAnalytics analytics;
    public Intent launchIntent;
    ImageView backgroundImage;
    int clickCount3;
    Animation bounceOutAnimation;
    Animation blinkAnimation3;
    Animation animationFour;
    private final AtomicBoolean bValue = new AtomicBoolean(false);
    /**
     * petalCount must not exceed the length of dotViews, or createFlowerViews and the hide loop
     * run past the array.
     */
    int petalCount = 101;
    ImageView[] dotViews = new ImageView[101];
    int currentPage = 0;
    long startTime;
    private Boolean reminderEnabledFlag;
    String pathName;
    private int modeIndex;
    public int[] lotusImageIds;
    Boolean keepRunning;
    int openCount1;
    int openCount4;
    int imageTwoValue;
    int colorIndex2;
    int defaultRepeat;
    int imageId;
    MediaPlayer mediaPlayer;
    MediaPlayer alarmPlayer;
    MediaPlayer mediaPlayer2;
    int flavorA;
    int repeatCount;
    Animation[] animations;
    Button[] beadButtons;
    int tapCount;
    int lapCount;
    int beadIndex;
    int roundCount;
    public Boolean isActive;
    String marketUrl;
    String currentMode;


    /**
     * Shows the time two minutes from now as zero-padded HH:mm and keeps it in alarmHr/alarmM.
     * Calendar rolls the day over, so 23:59 becomes 00:01.
     */
    public void updateTimeDisplay() {
                Calendar rightNow = Calendar.getInstance();

        rightNow.add(Calendar.MINUTE, 2);
        alarmHr = rightNow.get(Calendar.HOUR_OF_DAY);
        alarmM = rightNow.get(Calendar.MINUTE);
        String hour = alarmHr + "";
        String minute = alarmM + "";
        if (alarmHr < 10) {
            hour = "0" + alarmHr;
        }
        if (alarmM < 10) {
            minute = "0" + alarmM;
        }
                footerText.setText(hour + ":" + minute);


    }

    public void setupFlowerToggle() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, AnimRes.buttonBlinkAnim2);

        buttonTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Even tap count shows the flowers and odd hides them, because clickCount3 goes up
                // after either branch.
                if (clickCount3 % 2 == 0) {
                    showPetals();
                    Bundle bundle = new Bundle();
                    bundle.putString("Flowers_show", "Flowers_show");
                    analytics.logEvent("Flowers_show", bundle);

                    buttonTimer.startAnimation(fadeInAnimation);

                    int multiplier = 4;
                    // mantraIndex and stepD are overwritten here as the width and height of the
                    // curve, measured from the last touch and drag offsets.
                    mantraIndex = (int) (canvasLayout.getWidth() - lastTouchX);
                    stepD = (int) (canvasLayout.getHeight() - dragOffsetX);
                    for (int i = 0; i <= 50; ++i) {

                        // Odd indices 17 to 33 are skipped, so those nine buttons are neither
                        // animated nor hidden on this tap.
                        if (i >= 16 && i <= 34 && i % 2 == 1) {
                            continue;
                        }

                        // parabolic path across the canvas, peaking in the middle
                        float x = (float) mantraIndex * i / 50.0F;
                        // Parabola through (0,0), (w/2,h) and (w,0), with w = mantraIndex and h =
                        // stepD. For w=400 and h=300: i=25 gives x=200, y=300, and i=10 gives
                        // x=80, y=300-4*300*120²/160000=192. mantraIndex/2 is integer division, so
                        // an odd width shifts the peak by half a pixel.
                        float y = (float) stepD - multiplier * stepD * (x - mantraIndex / 2) * (x - mantraIndex / 2) / (mantraIndex * mantraIndex);
                        // Clamps the end point into [0, width] and [0, height]; when the width is
                        // negative, xd stays at 0.
                        float xd = Math.max(0, Math.min(x, mantraIndex));
                        float yd = Math.max(0, Math.min(y, stepD));


                        // Start and end X are both xd, so each button only moves down by yd. The
                        // curve comes from the end points of all the buttons taken together.
                        animations[i] = new TranslateAnimation(TranslateAnimation.ABSOLUTE, xd, TranslateAnimation.ABSOLUTE, xd,
                                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, yd);

                        animations[i].setDuration(6500);

                        // Keeps each button at its end point once the 6.5 s animation finishes.
                        animations[i].setFillAfter(true);

                        beadButtons[i].startAnimation(animations[i]);

                        beadButtons[i].setVisibility(View.GONE);


                    }


                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("Flowers_hide", "Flowers_hide");
                    analytics.logEvent("Flowers_hide", bundle);
                    for (int i = 0; i <= 50; ++i) {

                        // Only buttons that were ever given an animation are cleared; the skipped
                        // indices keep a null entry until then.
                        if (animations[i] != null) {
                            beadButtons[i].clearAnimation();
                        }

                    }


                    // All petalCount dot views are hidden on every hide tap, whether or not they
                    // were shown.
                    for (int i = 0; i < petalCount; ++i) {

                        if (flowerAnimation != null) {
                            dotViews[i].clearAnimation();
                        }
                        dotViews[i].setVisibility(View.INVISIBLE);
                    }


                }

                clickCount3++;


            }

        });

    }

    public void syncPermissionFlag() {
        // Copies the Boolean reference, so isActive is null whenever keepRunning is.
        isActive = keepRunning;

    }

    public void cancelDailyReminder() {
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, DailyPoojaNotificationReceiver.class);
        // Only an alarm whose PendingIntent has this request code and this receiver is cancelled,
        // since extras are ignored when matching. FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pi = PendingIntent.getBroadcast(this, REMINDER_REQUEST_CODE, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mgr.cancel(pi);
        Toast.makeText(this,"Daily reminder canceled." , Toast.LENGTH_SHORT).show();
    }

    public void downloadHindiModel() {
        DigitalInkRecognitionModelIdentifier identifier;
        try {
            identifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag("hi");
            // An unsupported tag gives null, while a malformed tag throws MlKitException; both
            // stop here.
            if (identifier == null) {

                    Toast.makeText(this,"Invalid language tag for Hindi", Toast.LENGTH_SHORT).show();

                return;
            }
        } catch (MlKitException exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Error identifying Hindi: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }


        DigitalInkRecognitionModel model = DigitalInkRecognitionModel.builder(identifier).build();
        // The download check is asynchronous, so the result is handled later in
        // onHindiModelChecked or showModelError.
        RemoteModelManager.getInstance()
                .isModelDownloaded(model)
                .addOnSuccessListener(isDownloaded -> onHindiModelChecked(this, model, isDownloaded))
                .addOnFailureListener(e -> showModelError(e));

    }
    public void setupRateButton() {
        hideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The first tap opens the store and every later tap minimizes. On the first tap, a
                // sessionCount divisible by 3 opens marketUrl and any other value opens the
                // publisher search.
                if (modeIndex == 0) {
                    Intent intent;
                    if (sessionCount % 3 == 0) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                        startActivity(intent);
                        hideButton.setBackgroundResource(DrawableRes.buttonbackground10);
                        rateLabel.setText("Minimize");
                        Bundle bundle = new Bundle();
                        bundle.putString("Rate_app", "Rate_app");
                        analytics.logEvent("Rate_app", bundle);
                    } else {

                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Publisher\""));
                        startActivity(intent);
                        hideButton.setBackgroundResource(DrawableRes.buttonbackground10);
                        rateLabel.setText("Minimize");
                        Bundle bundle = new Bundle();
                        bundle.putString("More_apps_developer_page", "More_apps_developer_page");
                        analytics.logEvent("More_apps_developer_page", bundle);

                    }


                } else {


                    goHome();
                    Bundle bundle = new Bundle();
                    bundle.putString("Minimize_app", "Minimize_app");
                    analytics.logEvent("Minimize_app", bundle);

                }
                // The increment comes after the branch so that the store is opened at most once
                // per modeIndex reset.
                ++modeIndex;


            }

        });

    }

    public boolean ensureNotificationPermission(String source) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices always get
        // true.
        if (Build.VERSION.SDK_INT >= 33) { // Tiramisu (Android 13)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        3);
                String message = (source == "notification_lyrics_button")
                        ? "kindly grant notification permission"
                        : "To receive latest updates, kindly grant notification permission";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // Returns false right after asking, so callers must not send notifications until
                // the user answers request code 3.
                return false;
            }
        }
        return true;
    }

    public void setupRightBell() {
        animationFour = AnimationUtils.loadAnimation(this, AnimRes.buttonBlinkAnim1);


        // One player is created here and reused for every tap. The left bell has its own player,
        // so both bells can sound together.
        mediaPlayer2 = MediaPlayer.create(this, RawRes.btn_press);
        buttonVoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putString("Bell_right", "Bell_right");
                analytics.logEvent("Bell_right", bundle);
                buttonVoice.startAnimation(animationFour);
                mediaPlayer2.start();
            }

        });

    }

    public void setupLeftBell() {
        blinkAnimation3 = AnimationUtils.loadAnimation(this, AnimRes.buttonBlinkAnim1);


        alarmPlayer = MediaPlayer.create(this, RawRes.btn_press);
        buttonUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putString("Bell_left", "Bell_left");
                analytics.logEvent("Bell_left", bundle);
                buttonUpdate.startAnimation(blinkAnimation3);
                alarmPlayer.start();
            }

        });

    }

    public void bindFlowerButtons() {

        // Fills indices 0 to 50, which is the range the flower loops walk; beadButtons must
        // already hold at least 51 slots.
        beadButtons[0] = (Button) findViewById(ViewIds.flower0);
        beadButtons[1] = (Button) findViewById(ViewIds.flower1);
        beadButtons[2] = (Button) findViewById(ViewIds.flower2);
        beadButtons[3] = (Button) findViewById(ViewIds.flower3);
        beadButtons[4] = (Button) findViewById(ViewIds.flower4);
        beadButtons[5] = (Button) findViewById(ViewIds.flower5);
        beadButtons[6] = (Button) findViewById(ViewIds.flower6);
        beadButtons[7] = (Button) findViewById(ViewIds.flower7);
        beadButtons[8] = (Button) findViewById(ViewIds.flower8);
        beadButtons[9] = (Button) findViewById(ViewIds.flower9);
        beadButtons[10] = (Button) findViewById(ViewIds.flower10);
        beadButtons[11] = (Button) findViewById(ViewIds.flower11);
        beadButtons[12] = (Button) findViewById(ViewIds.flower12);
        beadButtons[13] = (Button) findViewById(ViewIds.flower13);
        beadButtons[14] = (Button) findViewById(ViewIds.flower14);
        beadButtons[15] = (Button) findViewById(ViewIds.flower15);
        beadButtons[16] = (Button) findViewById(ViewIds.flower16);
        beadButtons[17] = (Button) findViewById(ViewIds.flower17);
        beadButtons[18] = (Button) findViewById(ViewIds.flower18);
        beadButtons[19] = (Button) findViewById(ViewIds.flower19);
        beadButtons[20] = (Button) findViewById(ViewIds.flower20);
        beadButtons[21] = (Button) findViewById(ViewIds.flower21);
        beadButtons[22] = (Button) findViewById(ViewIds.flower22);
        beadButtons[23] = (Button) findViewById(ViewIds.flower23);
        beadButtons[24] = (Button) findViewById(ViewIds.flower24);
        beadButtons[25] = (Button) findViewById(ViewIds.flower25);
        beadButtons[26] = (Button) findViewById(ViewIds.flower26);
        beadButtons[27] = (Button) findViewById(ViewIds.flower27);
        beadButtons[28] = (Button) findViewById(ViewIds.flower28);
        beadButtons[29] = (Button) findViewById(ViewIds.flower29);
        beadButtons[30] = (Button) findViewById(ViewIds.flower30);
        beadButtons[31] = (Button) findViewById(ViewIds.flower31);
        beadButtons[32] = (Button) findViewById(ViewIds.flower32);
        beadButtons[33] = (Button) findViewById(ViewIds.flower33);
        beadButtons[34] = (Button) findViewById(ViewIds.flower34);
        beadButtons[35] = (Button) findViewById(ViewIds.flower35);
        beadButtons[36] = (Button) findViewById(ViewIds.flower36);
        beadButtons[37] = (Button) findViewById(ViewIds.flower37);
        beadButtons[38] = (Button) findViewById(ViewIds.flower38);
        beadButtons[39] = (Button) findViewById(ViewIds.flower39);
        beadButtons[40] = (Button) findViewById(ViewIds.flower40);
        beadButtons[41] = (Button) findViewById(ViewIds.flower41);
        beadButtons[42] = (Button) findViewById(ViewIds.flower42);
        beadButtons[43] = (Button) findViewById(ViewIds.flower43);
        beadButtons[44] = (Button) findViewById(ViewIds.flower44);
        beadButtons[45] = (Button) findViewById(ViewIds.flower45);
        beadButtons[46] = (Button) findViewById(ViewIds.flower46);
        beadButtons[47] = (Button) findViewById(ViewIds.flower47);
        beadButtons[48] = (Button) findViewById(ViewIds.flower48);
        beadButtons[49] = (Button) findViewById(ViewIds.flower49);
        beadButtons[50] = (Button) findViewById(ViewIds.flower50);

    }

    public void setupDailyImageButton() {
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                backButton.startAnimation(animationPulse);
                Intent intent = new Intent(MainActivity.this, dailyimage.class);
                startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("Daily_image_started", "Daily_image_started");
                analytics.logEvent("Daily_image_started", bundle);

            }

        });

    }

    public void createFlowerViews() {
        RelativeLayout rootLayout = (RelativeLayout) findViewById(ViewIds.mainCanvas);
        // Each view is added invisible to the main canvas, so it takes no space-based effect until
        // it is shown.
        for (int i = 0; i < petalCount; ++i) {

            dotViews[i] = new ImageView(this);
            rootLayout.addView(dotViews[i]);
            dotViews[i].setVisibility(View.INVISIBLE);

        }
        currentPage = 0;
    }

    public void setupFindRamNaamButton() {
        buttonReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                buttonReset.startAnimation(animationPulse);
                Intent intent = new Intent(MainActivity.this, findramnaam.class);
                startActivity(intent);
            }

        });

    }

    public void loadSelectedMantra() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to the first entry when nothing is saved, so mantraNames must be filled
        // before this runs.
        currentMode = prefs.getString("SelectedMantra", mantraNames[0]);
        loadMantraSelection();
        // The player is built from flavorA as it stands after loadMantraSelection() returns.
        mediaPlayer = MediaPlayer.create(this, flavorA);
    }

    public void setupPrashnavaliButton() {
        buttonTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                buttonTwo.startAnimation(animationPulse);
                Intent intent = new Intent(MainActivity.this, Prashnavali.class);
                startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("Prashnavali_started", "Prashnavali_started");
                analytics.logEvent("Prashnavali_started", bundle);


            }

        });


    }

    public void setupSettingsButton2() {
        buttonFour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                buttonFour.startAnimation(animationPulse);
                Intent intent2 = new Intent(MainActivity.this, settings.class);
                Bundle bundle = new Bundle();
                // The cast keeps only the low 32 bits of startTime.
                bundle.putInt("new_button_action", (int) startTime);
                intent2.putExtras(bundle);
                // The result comes back to onActivityResult with request code REQ_SETTINGS.
                startActivityForResult(intent2, REQ_SETTINGS);


            }

        });
    }


}
