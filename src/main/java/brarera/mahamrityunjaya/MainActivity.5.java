package brarera.mahamrityunjaya;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;
import java.util.Calendar;
import java.util.Objects;

import app.ads.AdPreferences;
import app.ads.AttrIds;
import app.ads.ImageIds;
import app.ads.PhraseStrings;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableB;

/**
 * Main screen that plays the mantra audio, counts repetitions and animates the background, dots
 * and buttons. The playback thread writes currentStep and playbackPosition, and main-thread
 * runnables read them.
 */
public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener, CanvasView.StrokeCompleteListener {

    // ─── Member fields ───
    public static int fontSizeDp;
    public static int colorIndex;
    public static int backgroundIndex;
    /**
     * Static, so it outlives the activity instance. The playback thread writes it about every 307
     * ms and checks it against the track duration to decide when to stop.
     */
    static int playbackPosition;
    private Thread playbackThread;
    Animation pulseAnimation;
    Animation fadeAnimation;
    Animation fadeOutAnimation;
    int fontSizeSetting;
    Button extraButton;
    int colorIndexSetting;
    public Intent serviceIntent;
    Animation rotateAnimation;
    String[] mantraNames;
    ToggleButton playToggle;
    Button pauseButton;
    TextView badgeTextTop;
    TextView badgeTextBottom;
    Button animatedButtonTop;
    Handler uiHandler;
    TextView playLabel;
    Handler uiHandler2;
    int tileX;
    RelativeLayout bottomBarLayout;
    int currentIndex;
    int extraValue;
    JaapCounter mantraCounter;
    Button option1Button;
    float lampRadiusOffset;
    Button option2Button;
    float lampBottomOffset;
    Button autoPlayButton;
    PackageInfo packageInfo;
    Button closeButton;
    float displayDensity;
    AdPreferences adGate;
    Button nextButton;
    Button buttonCounter;
    int storedValue;
    Button addButton;
    public Dialog dialogPublic;
    Button colorButton2;
    Button buttonThree;
    RelativeLayout.LayoutParams lampLayoutParams;
    private a_2 remoteConfig;
    Animation buttonAnimation;
    private FirebaseAnalytics analytics;
    Button animatedButtonBottom;
    TextView elapsedLabel;
    TextView countLabelText;
    private AdView adView;
    ImageView backgroundImage;
    TextView firstLineLeft;
    Animation redoAnimation;
    TextView firstLineRight;
    TextView durationText;
    TextView fourthText;
    /**
     * Used as the number of dots in scatterDots and toggleDotColors. It must not exceed 101, the
     * length of dotViews and dotOffsets.
     */
    int requestCode = 101;
    ImageView[] dotViews = new ImageView[101];
    int[] dotOffsets = new int[101];
    int currentPage = 0;
    String colorHex;
    int playMode;
    int backgroundIndexSetting;
    int normalColor;
    int activeColor;
    int defaultRepeat;
    int lockLevelD;
    int highestLockLevel;
    int longDelayMs;
    int intervalD;
    MediaPlayer mediaPlayer;
    public int currentRepeat;
    public int currentTrack;
    public int activeStage;
    public int currentPart;
    public int currentStep;
    public int clickCount;
    public int playCount;
    int lockLevelA;
    String pendingText;
    int lockLevelB;
    int bellCount;
    int lockLevelC;
    Button[] optionButtons;
    int[] tileHeights;
    int[] backgroundFrames;
    int[] buttonFrames;
    int imageFrameIndex;
    int buttonFrameIndex;
    public int intervalB;
    int intervalA;
    int intervalC;
    int intervalE;
    int intervalF;
    int colorIdx;
    boolean isPlaying;
    String currentMode;

    public void scatterDots() {
        for (int i = 0; i < requestCode; i++) {
            tileX = (int) randomOffset(getScreenWidth());
            int rnd2 = (int) randomOffsetLarge(getScreenHeight());
            currentIndex = rnd2;
            // dotOffsets[i] stores the negated top margin of dot i.
            int[] offsets = dotOffsets;
            if (rnd2 < 0) {
                offsets[i] = -rnd2;
            } else {
                offsets[i] = -rnd2;
            }
            // Each dot is a square one twelfth of the screen width, so a 1080 px wide screen gives
            // 90 px dots.
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth() / 12, getScreenWidth() / 12);
            params.setMargins(tileX, currentIndex, 0, 0);
            dotViews[i].setLayoutParams(params);
        }
    }

    public void showSettingsDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog takes 90% of the screen width, so 1080 px gives 972 px.
        int dialogWidth = (int) ((double) displayMetrics.widthPixels * 0.9);
        dialogPublic = new Dialog(this, android.R.style.Theme_Light_Panel);
        // Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, or the
        // window rejects it.
        dialogPublic.requestWindowFeature(1);
        dialogPublic.setContentView(ResourceIdTableB.settingsDialog);
        dialogPublic.setCancelable(true);
        dialogPublic.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = dialogPublic.getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.dimAmount = 0.55F;
        // Gravity 17 is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL (16), which centres
        // the dialog.
        layoutParams.gravity = 17;
        dialogPublic.getWindow().setAttributes(layoutParams);
        // Flag 2 is FLAG_DIM_BEHIND. Without it the dimAmount set above has no effect.
        dialogPublic.getWindow().addFlags(2);
        dialogPublic.show();

    }

    public void startPlayback() {
        Bundle bundle = new Bundle();
        bundle.putString("Appstart_throughalarm", "Appstart_throughalarm");
        analytics.logEvent("Appstart_throughalarm", bundle);
        animateButtonsIn();
        playToggle.setBackgroundResource(ImageIds.togglePause);
        playLabel.setText("Pause");
        pauseButton.setBackgroundResource(ImageIds.pauseButtonActive);
        playToggle.setChecked(true);
        // A new player is built from lockLevelA only in mode 1. In any other mode the existing
        // mediaPlayer is reused and must already be non-null.
        if (playMode == 1) {
            mediaPlayer = MediaPlayer.create(this, lockLevelA);
        }
        // Playback starts only while activeStage is below currentRepeat. Otherwise the UI is
        // switched to the paused state but nothing plays.
        if (activeStage < currentRepeat) {
            // Loops the track when it ends and counts each full play in playCount.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    isPlaying = true;
                    playCount++;
                }
            });
            // Resumes 500 ms past bellCount.
            mediaPlayer.seekTo(bellCount + 500);
            mediaPlayer.start();
            isPlaying = true;
            serviceIntent = new Intent(this, myforegroundservice.class);
            serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_PLAY_main");
            ContextCompat.startForegroundService(this, serviceIntent);

            // Polls the player about every 307 ms. It exits when mediaPlayer becomes null, when
            // the position passes the duration, or when the sleep or position read throws.
            playbackThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        MediaPlayer player = mediaPlayer;
                        if (player == null || playbackPosition > player.getDuration()) {
                            return;
                        }
                        try {
                            Thread.sleep(307L);
                            playbackPosition = (playbackPosition > mediaPlayer.getDuration() - 400
                                    ? mediaPlayer : mediaPlayer).getCurrentPosition();
                        } catch (Exception e) {
                            return;
                        }
                        if (playbackPosition >= 0) {
                            int endPosition = mediaPlayer.getDuration() - 400;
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
                                    elapsedLabel.setVisibility(View.VISIBLE);
                                    countLabelText.setVisibility(View.VISIBLE);
                                    // From step 12 onward, every poll also updates the streak.
                                    if (currentStep > 11) {
                                        updateStreak2();
                                    }
                                    // The session ends once currentStep passes currentRepeat. The
                                    // player is released, every counter and control is reset to
                                    // its starting state, and the foreground service is told to
                                    // stop.
                                    if (currentStep > currentRepeat) {
                                        remoteConfig.j("Show_Interstitial_at_Music_Finished");
                                        showMantraCount();
                                        if (!adGate.isRemoveAdEnabled()) {
                                            autoPlayButton.performClick();
                                        }
                                        loadLifetimeCount();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Music_finished", "Music_finished");
                                        analytics.logEvent("Music_finished", bundle);
                                        mediaPlayer.release();
                                        isPlaying = false;
                                        playMode = 1;
                                        firstLineLeft.setText(PhraseStrings.phraseFirstLeft);
                                        firstLineRight.setText(PhraseStrings.phraseFirstRight);
                                        durationText.setText(PhraseStrings.phraseDurationText);
                                        fourthText.setText(PhraseStrings.phraseFourthText);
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
                                        // Nulling the field lets the polling loop see the null
                                        // player on its next pass and return.
                                        mediaPlayer = null;
                                        elapsedLabel.setVisibility(View.GONE);
                                        countLabelText.setVisibility(View.GONE);
                                        activeStage = 1;
                                        currentStep = 1;
                                        currentPart = 1;
                                        playToggle.setBackgroundResource(ImageIds.togglePlay);
                                        playLabel.setText("Play");
                                        playToggle.setChecked(false);
                                        animateControlsHide();
                                        serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                                        serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_STOP_main");
                                        ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                                    }
                                }

                            });
                        }
                        // currentStep is derived from stage and part. Mode 0 uses 10 parts per
                        // stage and mode 1 uses 12. For stage 3, part 4 this gives 24 in mode 0
                        // and 28 in mode 1.
                        if (Objects.equals(currentMode, mantraNames[0])) {
                            currentStep = (activeStage - 1) * 10 + currentPart;
                        }
                        if (Objects.equals(currentMode, mantraNames[1])) {
                            currentStep = (activeStage - 1) * 12 + currentPart;
                        }
                    }
                }
            });
            playbackThread.start();
        }
    }

    public void scheduleDailyPoojaNotification(String timeStr) {
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, DailyPoojaNotificationReceiver.class);
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each time.
        // Scheduling again replaces the earlier daily alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                3333,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Calendar calendar = Calendar.getInstance();

        // Expects "h:mm AM" or "h:mm PM". A missing part throws ArrayIndexOutOfBoundsException and
        // a non-numeric part throws NumberFormatException.
        String[] parts = timeStr.split("[: ]");
        // Modulo 12 turns 12 into 0, so "12:30 AM" becomes hour 0 (midnight).
        int hour = Integer.parseInt(parts[0]) % 12;
        int minute = Integer.parseInt(parts[1]);
        String amPm = parts[2];

        // The check is case-sensitive: "pm" is treated as AM. "7:05 PM" becomes 19 and "12:30 PM"
        // becomes 12.
        if ("PM".equals(amPm) && hour != 12) {
            hour += 12;
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // If the time has already passed today, the first alarm moves to tomorrow so it does not
        // fire at once.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The repeat is inexact, so delivery can drift, which is why the message says "around".
        alarmMgr.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
        );

        // Converts back to 12-hour form. Hour 0 shows as 12 AM and hour 19 as 07 PM.
        String displayHour = String.format("%02d", (hour % 12 == 0 ? 12 : hour % 12));
        String displayMinute = String.format("%02d", minute);
        String displayAmPm = (hour < 12 ? "AM" : "PM");

        String message = "Reminder set for around " + displayHour + ":" + displayMinute + " " + displayAmPm;

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void animateButtonFrames() {
        uiHandler2 = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // Re-posts itself first, every 100 ms, for as long as the handler lives.
                uiHandler2.postDelayed(this, 100L);
                animatedButtonTop.setBackgroundResource(buttonFrames[buttonFrameIndex]);
                animatedButtonBottom.setBackgroundResource(buttonFrames[buttonFrameIndex]);
                // The index runs 0 to 3 and is reset in the same pass it reaches 4. Only
                // buttonFrames[0] through [3] are ever shown, so the array needs at least four
                // entries.
                if (buttonFrameIndex < 4) {
                    buttonFrameIndex = buttonFrameIndex + 1;
                }
                if (buttonFrameIndex == 4) {
                    buttonFrameIndex = 0;
                }
            }
        };

        uiHandler2.postDelayed(runnable, 250L);
    }

    public void toggleDotColors() {
        for (int i = 0; i < requestCode; i++) {
            // Even and odd calls alternate between two drawable sets. Within a set, dots cycle
            // through three drawables by index.
            if (currentPage % 2 == 0) {
                int colorSlot = i % 3;
                if (colorSlot == 0) {
                    dotViews[i].setBackgroundResource(ImageIds.dotEvenFirst);

                }
                if (colorSlot == 1) {
                    dotViews[i].setBackgroundResource(ImageIds.dotEvenSecond);
                }
                if (colorSlot == 2) {
                    dotViews[i].setBackgroundResource(ImageIds.dotEvenThird);
                }
            } else {
                int colorSlot = i % 3;
                if (colorSlot == 0) {
                    dotViews[i].setBackgroundResource(ImageIds.dotOddFirst);
                }
                if (colorSlot == 1) {
                    dotViews[i].setBackgroundResource(ImageIds.dotOddSecond);
                }
                if (colorSlot == 2) {
                    dotViews[i].setBackgroundResource(ImageIds.dotOddThird);
                }
            }
        }
        // Advancing the page makes the next call use the other set.
        currentPage++;
    }

    public void startProgressUpdater() {
        uiHandler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // Re-posts itself with no delay, so it runs again as soon as the main looper is
                // free.
                uiHandler.postDelayed(this, 0);
                // The thresholds disable option buttons cumulatively. Nothing here re-enables
                // them; only the end-of-session reset does.
                if (currentStep > highestLockLevel) {
                    option1Button.setEnabled(false);
                    option2Button.setEnabled(false);
                    closeButton.setEnabled(false);
                    option1Button.getPaint().setStrikeThruText(true);
                    option2Button.getPaint().setStrikeThruText(true);
                    closeButton.getPaint().setStrikeThruText(true);
                }
                if (currentStep > lockLevelD) {
                    option1Button.setEnabled(false);
                    option2Button.setEnabled(false);
                    option1Button.getPaint().setStrikeThruText(true);
                    option2Button.getPaint().setStrikeThruText(true);
                }
                if (currentStep > defaultRepeat) {
                    option1Button.setEnabled(false);
                    option1Button.getPaint().setStrikeThruText(true);
                }
                currentPart = currentPart * 2 / 2;
                currentStep = currentStep * 2 / 2;
                intervalB = intervalB * 2 / 2;
                currentRepeat = currentRepeat * 2 / 2;
                // intervalB is the frame delay used by startBackgroundAnimation, so changing
                // currentTrack changes the animation speed.
                intervalB = currentTrack;
                activeStage = activeStage * 2 / 2;
                // Copies the instance settings into the static fields on every pass.
                fontSizeDp = fontSizeSetting;
                colorIndex = colorIndexSetting;
                MainActivity.backgroundIndex = backgroundIndexSetting;

                // Shows whichever count is ahead, manual clicks or the playback step. In the
                // playback case the step still in progress is not saved, so step 5 saves 4.
                if (clickCount - currentStep > 0) {

                    if (clickCount > 0) {
                        setSessionCount(clickCount);
                        saveLifetimeCount();
                    }
                    elapsedLabel.setText(clickCount + " / " + currentRepeat);
                    countLabelText.setText("" + clickCount + " / " + currentRepeat);
                } else {
                    if (currentStep > 1) {
                        setSessionCount(currentStep - 1);
                        saveLifetimeCount();
                    }
                    elapsedLabel.setText(currentStep + " / " + currentRepeat);
                    countLabelText.setText("" + currentStep + " / " + currentRepeat);
                }
                // The badge appears only once the lifetime total reaches defaultRepeat.
                if (mantraCounter.getTotal() >= defaultRepeat) {

                    badgeTextTop.setVisibility(View.VISIBLE);
                    badgeTextBottom.setVisibility(View.VISIBLE);
                    badgeTextTop.setText(" " + mantraCounter.getTotal());
                    badgeTextBottom.setText(" " + mantraCounter.getTotal());
                } else {
                    badgeTextTop.setVisibility(View.GONE);
                    badgeTextBottom.setVisibility(View.GONE);
                }

            }
        };

        uiHandler.postDelayed(runnable, 0L);
    }

    public void bindTextViews() {
        firstLineLeft = (TextView) findViewById(ResourceIdTableA.idFirstLineLeft);
        firstLineRight = (TextView) findViewById(ResourceIdTableA.idFirstLineRight);
        durationText = (TextView) findViewById(ResourceIdTableA.idDurationText);
        fourthText = (TextView) findViewById(ResourceIdTableA.idFourthText);
        elapsedLabel = (TextView) findViewById(ResourceIdTableA.idElapsedLabel);
        countLabelText = (TextView) findViewById(ResourceIdTableA.idCountLabelText);
    }

    public void startBackgroundAnimation() {
        bottomBarLayout = (RelativeLayout) findViewById(ResourceIdTableA.idBottomBarLayout);
        // This replaces the handler that startProgressUpdater created. Both runnables post through
        // whatever uiHandler holds at that moment, and both run on the main looper.
        uiHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    backgroundImage.setBackgroundResource(backgroundFrames[imageFrameIndex]);
                } catch (OutOfMemoryError e) {
                    // Skip this frame when its image cannot be loaded.
                }
                pendingText += "";
                // Cycles frames 0 to 19, so backgroundFrames needs at least 20 entries.
                if (imageFrameIndex < 20) {
                    imageFrameIndex++;
                }
                if (imageFrameIndex == 20) {
                    imageFrameIndex = 0;
                }
                // Uses the current intervalB each time, so a new delay applies from the next
                // frame.
                uiHandler.postDelayed(this, intervalB);
            }
        };
        // The first frame change comes 2 seconds after start.
        uiHandler.postDelayed(runnable, 2000L);
    }

    public void bindImageChangeThreeButton() {
        colorButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Imagechange_three", "Imagechange_three");
                analytics.logEvent("Imagechange_three", bundle);
                // Sets currentTrack to longDelayMs. The progress updater then copies it into
                // intervalB, which becomes the background frame delay.
                currentTrack = longDelayMs;
                buttonCounter.setTextColor(normalColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(activeColor);
                buttonThree.setTextColor(normalColor);
                // Only the selected button keeps the highlight animation; the others are cleared.
                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AttrIds.buttonHighlight);
                colorButton2.startAnimation(buttonAnimation);
                buttonCounter.clearAnimation();
                addButton.clearAnimation();
                buttonThree.clearAnimation();
            }
        });
    }

}
