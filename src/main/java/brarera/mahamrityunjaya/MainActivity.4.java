package brarera.mahamrityunjaya;

import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionResult;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import m5.l_2;

import app.ads.AdPreferences;
import app.ads.AttrIds;
import app.ads.DimenIds;
import app.ads.ImageIds;
import app.ads.PhraseStrings;

/**
 * Main screen: mantra playback with stage and part counters, daily reminder time, handwriting
 * recognition on the canvas, and navigation to ads and feedback.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener, CanvasView.CanvasListener {

    public int currentPart, currentStep, activeStage, currentRepeat;
    public int currentTrack, clickCount, playCount;
    public Intent serviceIntent;
    String colorHex;
    int currentPage = 0, labelIndexA, labelIndexB, labelIndexC, labelIndexD;
    int totalMins, totalCountInt, defaultRepeat;
    private int adHeight, adHeightPixels;
    AdPreferences adGate;
    private BroadcastReceiver receiver;
    TextView countText, firstLineLeft, firstLineRight, durationText, fourthText, totalTime;
    TextView elapsedLabel, countLabelText, playLabel, rateLabel;
    Button nextButton, autoPlayButton, buttonA1, buttonReset, pauseButton, bottomButton;
    Button hideButton, buttonTimer, buttonUpdate, infoButton, file, animatedButtonTop, option1Button, option2Button, closeButton;
    Button addButton;
    ToggleButton playToggle;
    int lockLevelA, activeColor, normalColor, playMode, clickCount3, lampToggleCount;
    SharedPreferences prefs;
    PackageInfo packageInfo;
    MediaPlayer mediaPlayer, alarmPlayer, chimePlayer;
    private CanvasView canvasView;
    ImageView backgroundImage;
    String appName, feedbackEmail, currentMode; private AudioManager audioManager;
    String[] mantraNames; private FirebaseAnalytics analytics;
    Animation animationTwo, alphaAnimation, bounceOutAnimation, animationFour, fadeOutAnimation2,
            slideAnimation, animationPulse, fadeAnimation, blinkAnimation3, fadeInAnimation; private float fadeLevel;
    int durationA, screenWidth, bottomMargin, animationDuration;
    private FirebaseRemoteConfig remoteConfig;
    private int modeIndex; Handler uiHandler; private boolean hasPendingSave;
    int colorIndex2; private Thread playbackThread;
    float density;
    int clickTally;
    int alarmStartFlag;
    RelativeLayout adContainer;
    boolean isPlaying ;
    /**
     * Static, so the position and session count are shared by all instances and outlive a
     * recreated activity in the same process.
     */
    static int playbackPosition;
    static int sessionCount;

    String reminderTime;
    /**
     * Static. openSite parses it as the URI to view.
     */
    private static String savedSacredName;
    MainPagerAdapter pagerAdapter;

    private void onReminderTimeSet(TextView tvReminderTimeValue, SwitchCompat dailyReminderSwitch, TimePicker timePicker, int hourOfDay, int minute) {
        // Converts the 24-hour picker value to 12-hour text. For example, 0 becomes "12:.. AM", 12
        // becomes "12:.. PM" and 18:05 becomes "06:05 PM".
        int hour12 = hourOfDay % 12;
        if (hour12 == 0) {
            hour12 = 12;
        }
        reminderTime = String.format("%02d:%02d %s", hour12, minute, (hourOfDay < 12 ? "AM" : "PM"));
        tvReminderTimeValue.setText("Around " + reminderTime);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ReminderTime", reminderTime);
        // commit writes synchronously, so the stored time is saved before the reminder is
        // scheduled or cancelled.
        editor.commit();
        if (dailyReminderSwitch.isChecked()) {
            scheduleDailyReminder(reminderTime);
        } else {
            cancelDailyReminder();
        }
    }

    private void showTimePicker(String initialTime, TextView tvReminderTimeValue, SwitchCompat dailyReminderSwitch, View anchorView) {
        Calendar c = Calendar.getInstance();
        int hour = 6;
        int minute = 0;
        if (initialTime != null && !initialTime.isEmpty()) {
            try {
                // Reads the "hh:mm AM|PM" form written by onReminderTimeSet, split on ':' or
                // space. Examples: "06:30 PM" becomes 18:30, "12:15 AM" becomes 0:15 and "12:15
                // PM" stays 12:15.
                String[] parts = initialTime.split("[: ]");
                hour = Integer.parseInt(parts[0]) % 12;
                minute = Integer.parseInt(parts[1]);
                if ("PM".equals(parts[2]) && hour != 12) {
                    hour += 12;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // false selects the 12-hour picker, matching the AM/PM form stored.
        new TimePickerDialog(MainActivity.this, (view, hourOfDay, minute1) -> onReminderTimeSet(tvReminderTimeValue, dailyReminderSwitch, view, hourOfDay, minute1), hour, minute, false)
                .show();
    }

    private void setupRemoveAdsClick() {
        autoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoPlayButton.startAnimation(animationPulse);
                openRemoveAds();
            }
        });
    }

    private void recognizeInk() {
        try {
            // Uses the Hindi model. An unknown tag yields null and recognition is skipped.
            DigitalInkRecognitionModelIdentifier modelIdentifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag("hi");
            if (modelIdentifier == null) {
                return;
            }
            DigitalInkRecognitionModel model = DigitalInkRecognitionModel.builder(modelIdentifier).build();
            o9.d_2 modelManager = o9.d_2.b();
            modelManager.c(model)
                    .i(ready -> onModelChecked(this, model, modelManager, (Boolean) ready))
                    .g(e -> ignoreError(e));
        } catch (l9.a_2 e) {
            e.printStackTrace();
        }
    }

    private void downloadInkModel(DigitalInkRecognitionModel model, o9.d_2 modelManager) {
        modelManager.a(model, new o9.b_2.a_2().a()).i(result -> onModelDownloaded(this, (Void) result))
                .g(e -> onModelDownloadFailed(e));
    }

    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
        // The subject carries the device maker, model and session count alongside the app name.
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " (" + Build.MANUFACTURER + "-" + Build.MODEL + "_" + sessionCount + ")");
        startActivity(intent);
    }

    private void showAdThenContinue() {
        remoteConfig.i().c(this, new m5.f_2() {
            @Override
            public void a(l_2 task) {
                // Once the remote config call completes, its task is handled and the config is
                // applied.
                task.s();
                applyRemoteConfig();
            }
        });
    }

    private void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Brings up the launcher without finishing this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openRemoveAds() {
        Intent intent = new Intent(MainActivity.this, RemoveAdsActivity.class);
        startActivity(intent);
        overridePendingTransition(AttrIds.attr16, AttrIds.attr18);
    }

    private void animateButtonsIn() {
        // Nothing happens while pauseButton is already shown, so repeated calls do not replay the
        // slide.
        if (pauseButton.isShown()) {
        } else {
            // Slides pauseButton in from the left by the two dimensions combined. Fill-after holds
            // the final position until the end listener makes it visible and clears the animation.
            animationTwo = new TranslateAnimation(
                    -(getResources().getDimension(DimenIds.dimen06) + getResources().getDimension(DimenIds.dimen29)), 0f,
                    0f, 0f
            );
            // Raised in z-order so the sliding buttons pass beneath them.
            playToggle.bringToFront();
            buttonA1.bringToFront();
            animatedButtonTop.bringToFront();
            animationTwo.setDuration(500);
            animationTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            animationTwo.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pauseButton.setVisibility(View.VISIBLE);
                    pauseButton.clearAnimation();

                    countText.setVisibility(View.VISIBLE);
                }
            });
            pauseButton.startAnimation(animationTwo);
            animationTwo.setFillEnabled(true);
            animationTwo.setFillAfter(true);

            alphaAnimation = new TranslateAnimation(
                    -(screenWidth - getResources().getDimension(DimenIds.dimen07) - getResources().getDimension(DimenIds.dimen08) - getResources().getDimension(DimenIds.dimen28)
                            - getResources().getDimension(DimenIds.dimen23) - getResources().getDimension(DimenIds.dimen24)), 0f,
                    0f, 0f
            );
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A nonzero modeIndex shows "Minimize". Otherwise every third sessionCount (0,
                    // 3, 6, and so on) shows "Rate App" and the rest show "More App".
                    if (modeIndex != 0) {
                        rateLabel.setText("Minimize");
                    } else if (sessionCount % 3 == 0){
                        rateLabel.setText("Rate App");
                    }  else {
                        rateLabel.setText("More App");
                    }

                    rateLabel.setVisibility(View.VISIBLE);

                    hideButton.setVisibility(View.VISIBLE);
                    hideButton.clearAnimation();
                }
            });
            hideButton.startAnimation(alphaAnimation);
            alphaAnimation.setFillEnabled(true);
            alphaAnimation.setFillAfter(true);

            bounceOutAnimation = new TranslateAnimation(
                    0f, 0f,
                    0f, 0f
            );
            bounceOutAnimation.setDuration(500);
            bounceOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            bounceOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                }
            });
            playToggle.startAnimation(bounceOutAnimation);
            bounceOutAnimation.setFillEnabled(true);
            bounceOutAnimation.setFillAfter(true);
        }
    }

    private void runStartupActions() {
        Bundle bundle = new Bundle();
        bundle.putString("handwritten_name", "handwritten_name");
        analytics.logEvent("handwritten_name", bundle);

        // An odd toggle count means the lamp was left on, so the click re-applies it. The timer
        // below works the same way.
        if (lampToggleCount % 2 == 1) {
            buttonA1.performClick();
        }

        if (clickCount3 % 2 == 1) {
            buttonTimer.performClick();
        }

        // resetButtons runs after half a second and resetLayout after seven seconds.
        new Handler().postDelayed(() -> resetButtons(), 500);
        new Handler().postDelayed(() -> resetLayout(), 7000);
    }

    private m3.g_2 getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float heightPixels = outMetrics.heightPixels;

        // Also sets the banner height fields as a fadeLevel fraction of the screen height, in
        // pixels and in dp. For example, fadeLevel 0.1, height 2000 px and density 2.5 give
        // adHeight 200 and adHeightPixels 80. A width of 1080 px gives adWidth 432 dp.
        adHeight = (int) (fadeLevel * heightPixels);
        adHeightPixels = (int) (fadeLevel * (int) (heightPixels / density));
        int adWidth = (int) (widthPixels / density);

        return m3.g_2.c(this, adWidth);
    }
    private void openSite() {
        Bundle bundle = new Bundle();
        bundle.putString("open_site", "open_site");
        analytics.logEvent("open_site", bundle);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(savedSacredName));
        startActivity(webIntent);
    }

    private int getRealHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize counts the full display, including system bar areas.
        display.getRealSize(point);
        return point.y;
    }

    private void recognizeDrawing(DigitalInkRecognitionModel model) {
        DigitalInkRecognizerOptions options =
                DigitalInkRecognizerOptions.builder(model)
                        .build();
        DigitalInkRecognizer recognizer = DigitalInkRecognition.getClient(options);
        Ink.Builder inkBuilder = Ink.builder();
        // Each CustomPath becomes one stroke with its points in drawing order. Points carry x and
        // y only.
        for (CanvasView.CustomPath customPath : canvasView.getCustomPaths()) {
            Ink.Stroke.Builder strokeBuilder = Ink.Stroke.builder();
            List<CanvasView.Point2> points = customPath.getPoints();
            for (CanvasView.Point2 point : points) {
                strokeBuilder.addPoint(
                        Ink.Point.create(
                                point.x, point.y));
            }
            inkBuilder.addStroke(strokeBuilder.build());
        }
        Ink ink = inkBuilder.build();

        // An empty canvas returns here, so neither callback runs.
        if (ink.getStrokes().isEmpty()) {
            return;
        }

        recognizer
                .recognize(ink)
                .i(result -> onInkRecognized(this, (RecognitionResult) result))
                .g(e -> showRecognitionFailed(e));
    }

    public float randomOffset(float offset) {
        // nextInt needs a positive bound, so (int) offset must be at least 1. The result lies in
        // [-offset/6, 5*offset/6). For example, offset 60 gives 0..59 minus 10, that is -10..49.
        return new Random().nextInt((int) offset) - offset / 6;
    }

    public float randomOffsetLarge(float offset) {
        // The cast applies to offset before the integer multiply and divide, so the bound is (int)
        // offset * 65 / 100 and must be at least 1. For example, offset 100 gives nextInt(65)
        // minus 53, that is -53..11.
        return new Random().nextInt((int) offset * 65/100) - offset * 53/100;
    }

    private void setupPlayToggle() {
        playToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTally++;
                Bundle bundle = new Bundle();
                bundle.putString("Music_play", "Music_play");
                analytics.logEvent("Music_play", bundle);

                if (playToggle.isChecked()) {
                    // A pending save first triggers the title animation.
                    if (hasPendingSave) {
                        showTitleAnimation();
                    }

                    showAppOpenAd();

                    animateButtonsIn();
                    playToggle.setBackgroundResource(ImageIds.drawable22);
                    playLabel.setText("Pause");
                    pauseButton.setBackgroundResource(ImageIds.drawable28);

                    // playMode 1 means no player is kept, so one is created from the resource id
                    // in lockLevelA. With playMode 0 (set on pause) the paused player is reused
                    // and resumes where it stopped.
                    if (playMode == 1) {
                        mediaPlayer = MediaPlayer.create(MainActivity.this, lockLevelA);
                    }

                    // Playback only starts while activeStage is below currentRepeat.
                    if (activeStage < currentRepeat) {
                        // Loops the track: each completion rewinds to 0, restarts and counts one
                        // more play.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.seekTo(0);
                                mp.start();
                                isPlaying = true;
                                playCount++;
                            }
                        });
                        mediaPlayer.start();
                        isPlaying = true;

                        serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                        serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_PLAY_main");
                        ContextCompat.startForegroundService(MainActivity.this, serviceIntent);

                        elapsedLabel.setVisibility(View.VISIBLE);
                        countLabelText.setVisibility(View.VISIBLE);
                        pauseButton.setEnabled(true);
                        // Polls the playback position and updates the counters until the player is released.
                        playbackThread = new Thread(() -> {
                            while (true) {
                                MediaPlayer player = mediaPlayer;
                                if (player == null || playbackPosition > player.getDuration()) {
                                    return;
                                }
                                try {
                                    Thread.sleep(387);
                                    playbackPosition = playbackPosition > mediaPlayer.getDuration() - 400 ? mediaPlayer.getCurrentPosition() : mediaPlayer.getCurrentPosition();
                                } catch (Exception e) {
                                    return;
                                }

                                if (playbackPosition >= 0) {
                                    final int durationCountA = mediaPlayer.getDuration() - 400;
                                    playbackPosition = mediaPlayer.getCurrentPosition();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (Objects.equals(currentMode, mantraNames[0])) {
                                                applyTimeDisplay();
                                            }

                                            if (Objects.equals(currentMode, mantraNames[1])) {
                                                updateDisplay();
                                            }

                                            if (currentStep > 11) {
                                                updateStreak2();
                                            }

                                            // Session end. Releases the player and nulls it so the
                                            // poll thread exits. It then resets stage, step and
                                            // part to 1, restores currentRepeat from defaultRepeat
                                            // and sets playMode to 1 so the next Play builds a
                                            // fresh player.
                                            if (currentStep > currentRepeat) {
                                                remoteConfig.j("Show_Interstitial_at_Music_Finished");
                                                showMantraCount();
                                                // With ads not removed, this clicks autoPlayButton,
                                                // whose listener from setupRemoveAdsClick opens
                                                // RemoveAdsActivity.
                                                if (!adGate.isRemoveAdEnabled()) {
                                                    autoPlayButton.performClick();
                                                }
                                                loadLifetimeCount();
                                                Bundle b = new Bundle();
                                                b.putString("Music_finished", "Music_finished");
                                                analytics.logEvent("Music_finished", b);

                                                mediaPlayer.release();
                                                isPlaying = false;
                                                playMode = 1;

                                                firstLineLeft.setText(PhraseStrings.initialFirstLineLeft);
                                                firstLineRight.setText(PhraseStrings.initialFirstLineRight);
                                                durationText.setText(PhraseStrings.initialDuration);
                                                fourthText.setText(PhraseStrings.initialFourthLine);

                                                playCount = 1;
                                                clickCount = 0;
                                                option1Button.setEnabled(true);
                                                option2Button.setEnabled(true);
                                                closeButton.setEnabled(true);
                                                option1Button.setTextColor(activeColor);
                                                option2Button.setTextColor(normalColor);
                                                closeButton.setTextColor(normalColor);
                                                nextButton.setTextColor(normalColor);
                                                option1Button.getPaint().setStrikeThruText(false);
                                                option2Button.getPaint().setStrikeThruText(false);
                                                closeButton.getPaint().setStrikeThruText(false);

                                                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                                                durationText.setTextColor(Color.parseColor(colorHex));
                                                firstLineRight.setTextColor(Color.parseColor(colorHex));
                                                fourthText.setTextColor(Color.parseColor(colorHex));

                                                currentRepeat = defaultRepeat;
                                                mediaPlayer = null;
                                                elapsedLabel.setVisibility(View.GONE);
                                                countLabelText.setVisibility(View.GONE);

                                                activeStage = 1;
                                                currentStep = 1;
                                                currentPart = 1;

                                                playToggle.setBackgroundResource(ImageIds.drawable23);
                                                playLabel.setText("Play");
                                                playToggle.setChecked(false);

                                                animateControlsHide();

                                                // The service gets STOP here, PLAY when playback
                                                // starts and PAUSE on pause. All three go through
                                                // startForegroundService.
                                                serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                                                serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_STOP_main");
                                                ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                                            }
                                        }
                                    });
                                }

                                // Overall step from the current stage and part of the selected mantra.
                                if (Objects.equals(currentMode, mantraNames[0])) {
                                    // Overall step number: the first mantra has 10 parts per stage
                                    // and the second has 12. For example, stage 3 part 4 gives
                                    // 10*2+4 = 24 in the first mode and 12*2+4 = 28 in the second.
                                    // Once this exceeds currentRepeat, the UI block below ends the
                                    // session.
                                    currentStep = 10 * (activeStage - 1) + currentPart;
                                }
                                if (Objects.equals(currentMode, mantraNames[1])) {
                                    currentStep = 12 * (activeStage - 1) + currentPart;
                                }
                            }
                        });
                        playbackThread.start();
                    }
                } else {
                    if (sessionCount <= 1) {
                        int tally = clickTally;
                    }
                    bundle = new Bundle();
                    bundle.putString("Music_paused", "Music_paused");
                    analytics.logEvent("Music_paused", bundle);
                    playToggle.setBackgroundResource(ImageIds.drawable23);
                    playLabel.setText("Play");
                    animateButtonsIn();
                    mediaPlayer.pause();

                    serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                    serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_PAUSE_main");
                    ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                    // Marks the kept player as paused, so the next Play resumes it instead of
                    // creating a new one.
                    playMode = 0;
                }
            }
        });
    }

}
