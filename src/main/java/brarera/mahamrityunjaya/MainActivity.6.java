package brarera.mahamrityunjaya;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Calendar;

import app.ads.AdPreferences;
import common.AnimIds;
import app.ads.DimenIds;
import app.ads.ImageIds;
import app.ads.PhraseStrings;
import common.SoundIds;

public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener, CanvasView.CanvasListener {
    public static Button mainButton;
    Button buttonA1;
    public static int fontSizeDp;
    public static int colorIndex;
    public static int backgroundIndex;
    public Intent serviceIntent ;
    int colorIndex2 = 0;
    Button buttonUpdate;

    Handler delayHandler;

    float alphaValue;
    static int sessionCount;
    RelativeLayout adContainer;
    private int alarmOffset;

    int labelIndexB;
    int labelIndexC;
    int labelIndexD;
    Button buttonEleven;
    int tapCount;
    Button colorButton2;
    Button infoButton;
    Button bottomRightButton;
    int intervalD;
    RelativeLayout.LayoutParams lampLayoutParams;
    boolean isPlaying;
    Button option1Button;
    SharedPreferences prefs;
    Button option2Button;
    int clickCount2;
    Button autoPlayButton;
    Boolean hindiModelReady;
    int chantsRemaining;
    public int currentRepeat;
     MediaPlayer chimePlayer;

    public int[]beadColorIds;
    static int playbackPosition;

    public  int currentTrack=0;
    int activeColor;
    int normalColor;
    private int alarmHour;
    private int alarmMinute;
    int playMode;
    int lampToggleCount;
    Animation fadeOutAnimation;
    MediaPlayer mediaPlayer;
    double angleDegrees;
    int lampDeltaX;
    JaapCounter mantraCounter;
    Button nextButton;
    String colorHex;
    Animation animationFadeTwo;

    Animation animationBottomSlide;

    Animation animationFirst;

    private Thread playbackThread;
    private FirebaseAnalytics analytics;
    Button animatedButtonBottom;
    public int activeStage;
    RelativeLayout canvasLayout;
    int alarmStartFlag;
    public int currentPart;
    int lockLevelD;
    TextView elapsedLabel;
    TextView countLabelText;
    float dragOffsetX;
    Dialog countDialog;
    int chantCount;
    TextView fourthText;
    public int currentStep;
    int defaultRepeat;
    int[] counts;
    int[] colorArray;
    TextView playLabel;
    TextView infoText;
    public int clickCount;
    public int playCount;

    Button buttonTen;
    Button hindiLyricsButton;
    Button lampStandButton;
    int labelIndexA;
    int lampIndex;
    ToggleButton playToggle;

    TextView firstLineLeft;
    Animation buttonAnimation;
    TextView countTextView;
    int[] glowXPositions;
    Button buttonOption0;

    int[] glowYPositions;

    TextView alarmTimeText;
    Button bottomButton;

    Button closeButton;
    RelativeLayout controlLayout;
    Button backButton;
    Animation slideAnimation;
    Button buttonTimer;

    TextView firstLineRight;

    Button buttonTwo;
    TextView durationText;
    RelativeLayout bottomBarLayout;
    RelativeLayout.LayoutParams bottomLayoutParams;
    Animation counterAnimation;
    Button buttonReset;

    float lampBottomOffset;
    Animation animationLast;
    Button buttonThree;
    int activeImage;
    Handler uiHandler;
     Animation pulseAnimation;
    Button pauseButton;
    float lampSizeOffset;
    Button buttonVoice;
    Button buttonCounter;
    float lampRadiusOffset;
    Animation fadeInAnimation2;
    Animation shankhAnimation;
    int imageTwoValue;

     AdPreferences adGate;
    int intervalC;
     int intervalA;
    int intervalB;

    int requestCode = 101;
    Animation blinkAnimation2;

    public void scheduleIntroAnimations() {
        uiHandler = new Handler();
        Runnable uiRunnable = new Runnable() {
            @Override
            public void run() {
                // A negative start offset slides the view in from the left, and a positive one
                // slides it in from the right. All of them end at their layout position.
                fadeOutAnimation = new TranslateAnimation(-(getResources().getDimension(DimenIds.dimen09)), 0.0f, 0.0f, 0.0f);
                fadeOutAnimation.setDuration(500);
                fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                buttonUpdate.startAnimation(fadeOutAnimation);
                // Fill settings are applied after startAnimation. They still take effect because
                // the animation only begins on the next frame.
                fadeOutAnimation.setFillEnabled(true);
                fadeOutAnimation.setFillAfter(true);


                pulseAnimation = new TranslateAnimation((getResources().getDimension(DimenIds.dimen09)), 0.0f, 0.0f, 0.0f);
                pulseAnimation.setDuration(500);
                pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                buttonVoice.startAnimation(pulseAnimation);
                pulseAnimation.setFillEnabled(true);
                pulseAnimation.setFillAfter(true);
                Animation CustomAnimation2 = new TranslateAnimation(-(getResources().getDimension(DimenIds.dimen05)), 0.0f, 0.0f, 0.0f);
                CustomAnimation2.setDuration(500);
                CustomAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                buttonTen.startAnimation(CustomAnimation2);
                CustomAnimation2.setFillEnabled(true);
                CustomAnimation2.setFillAfter(true);
                Animation pulseAnimation3 = new TranslateAnimation((getResources().getDimension(DimenIds.dimen16)), 0.0f, 0.0f, 0.0f);
                pulseAnimation3.setDuration(500);
                pulseAnimation3.setInterpolator(new AccelerateDecelerateInterpolator());
                pulseAnimation3.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The second group of buttons appears only after the timer button's slide
                        // ends, roughly 2.5 s after scheduling. The four animations used here must
                        // be loaded by then.
                        buttonTwo.startAnimation(animationBottomSlide);
                        buttonTwo.setVisibility(View.VISIBLE);

                        backButton.startAnimation(animationFadeTwo);
                        backButton.setVisibility(View.VISIBLE);

                        buttonReset.startAnimation(animationLast);
                        buttonReset.setVisibility(View.VISIBLE);

                        bottomButton.startAnimation(animationFirst);
                        bottomButton.setVisibility(View.VISIBLE);

                        bottomRightButton.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                buttonTimer.startAnimation(pulseAnimation3);
                pulseAnimation3.setFillEnabled(true);
                pulseAnimation3.setFillAfter(true);
                // Visibility is switched on in the same pass that starts the slides, so each view
                // first appears at its offset start position.
                buttonUpdate.setVisibility(View.VISIBLE);
                buttonVoice.setVisibility(View.VISIBLE);
                layoutDiscButtons();
                buttonTimer.setVisibility(View.VISIBLE);
                buttonTen.setVisibility(View.VISIBLE);
            }
        };
        // The intro slides start 2 s after this call. Every view touched in the runnable must
        // already be bound by then.
        uiHandler.postDelayed(uiRunnable, 2000);

    }

    public void setupShankhButton() {
        shankhAnimation = AnimationUtils.loadAnimation(this, AnimIds.shankh_tap);
        // One player is created up front and reused for every tap.
        chimePlayer = MediaPlayer.create(this, SoundIds.shankh);
        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Shankh", "Shankh");
                analytics.logEvent("Shankh", bundle);
                buttonTen.startAnimation(shankhAnimation);
                chimePlayer.start();
            }
        });
    }

    public void setupHindiLyricsButton() {
        hindiLyricsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Hindi_lyrics_page_started", "Hindi_lyrics_page_started");
                analytics.logEvent("Hindi_lyrics_page_started", bundle);
                Intent intent = new Intent(MainActivity.this, hindilyrics.class);
                startActivityForResult(intent, 0);
            }
        });
    }

    public void loadAnimations() {
        fadeInAnimation2 = AnimationUtils.loadAnimation(this, AnimIds.fadein_two);
        blinkAnimation2 = AnimationUtils.loadAnimation(this, AnimIds.blink);
        buttonAnimation = AnimationUtils.loadAnimation(this, AnimIds.blink_two);
        counterAnimation = AnimationUtils.loadAnimation(this, AnimIds.fadein);
        slideAnimation = AnimationUtils.loadAnimation(this, AnimIds.fadein_three);
    }

    public void showMantraCount() {
        int total = mantraCounter.getTotal();
        countTextView.setText("Total Mantra Count : " + total);
        // countDialog and countTextView must be created before this is called.
        countDialog.show();
    }

    public void setupImageChangeButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Imagechange_two", "Imagechange_two");
                analytics.logEvent("Imagechange_two", bundle);
                currentTrack = imageTwoValue;
                buttonCounter.setTextColor(normalColor);
                addButton.setTextColor(activeColor);
                colorButton2.setTextColor(normalColor);
                buttonThree.setTextColor(normalColor);
                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AnimIds.blink_two);
                addButton.startAnimation(buttonAnimation);
                buttonCounter.clearAnimation();
                colorButton2.clearAnimation();
                buttonThree.clearAnimation();
            }

        });

    }

    Button addButton;

    public void setupStopButton() {
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Music_stop", "Music_stop");
                analytics.logEvent("Music_stop", bundle);
                loadLifetimeCount();
                animateControlsHide();
                playToggle.setChecked(false);
                serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_STOP_main");
                // The stop request reaches the service through startForegroundService with the
                // stop action.
                ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                // isPlaying is only cleared when a player exists. The player is released here and
                // the reference is nulled further down.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    isPlaying = false;
                }
                playbackThread = null;
                playbackPosition = 0;
                playToggle.setBackgroundResource(ImageIds.drawable23);
                playLabel.setText("Play");
                firstLineLeft.setText(PhraseStrings.phraseLabelA);
                firstLineRight.setText(PhraseStrings.phraseLabelB);
                durationText.setText(PhraseStrings.phraseLabelC);
                fourthText.setText(PhraseStrings.phraseLabelD);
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
                // colorHex must be a colour string that Color.parseColor accepts, or each of these
                // calls throws IllegalArgumentException.
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
                currentRepeat = defaultRepeat;
                elapsedLabel.setVisibility(View.GONE);
                countLabelText.setVisibility(View.GONE);
                mediaPlayer = null;

                // The stage, step and part counters reset to 1, not 0, as does playCount above.
                activeStage = 1;
                currentStep = 1;
                currentPart = 1;
                pauseButton.setEnabled(true);
                playMode = 1;

                // This runs last, after the stop state is fully restored, so the automatic click
                // sees the reset UI.
                if(!adGate.isRemoveAdEnabled())
                    autoPlayButton.performClick();

            }
        });

    }

    public void setupRepeatThreeButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Repeat_three", "Repeat_three");
                analytics.logEvent("Repeat_three", bundle);
                // Each repeat option sets currentRepeat from a different field and highlights only
                // itself, clearing the blink on the others.
                currentRepeat = lockLevelD;
                option1Button.setTextColor(normalColor);
                option2Button.setTextColor(normalColor);
                closeButton.setTextColor(activeColor);
                nextButton.setTextColor(normalColor);
                closeButton.startAnimation(blinkAnimation2);
                option1Button.clearAnimation();
                option2Button.clearAnimation();
                nextButton.clearAnimation();
            }

        });

    }

    public void setupRepeatTwoButton() {
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Repeat_two", "Repeat_two");
                analytics.logEvent("Repeat_two", bundle);
                currentRepeat = activeImage;
                option1Button.setTextColor(normalColor);
                option2Button.setTextColor(activeColor);
                closeButton.setTextColor(normalColor);
                nextButton.setTextColor(normalColor);
                option2Button.startAnimation(blinkAnimation2);
                option1Button.clearAnimation();
                closeButton.clearAnimation();
                nextButton.clearAnimation();

            }

        });

    }

    public void saveLifetimeCount() {
        SharedPreferences.Editor prefsEditor;
        prefsEditor = prefs.edit();
        // The stored lifetime total is the sum of both counters. setSessionCount writes
        // bonusCount, so whatever it last received is included here.
        int lifetimeTotal = JaapCounter.count + JaapCounter.bonusCount;
        prefsEditor.putInt("total_mantra_count_lifetime", lifetimeTotal);
        // commit() writes synchronously on the calling thread. Its boolean result is not checked.
        prefsEditor.commit();
    }

    public void setupSettingsButton() {
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Settings_page_started", "Settings_page_started");
                analytics.logEvent("Settings_page_started", bundle);
                Intent intent = new Intent(MainActivity.this,settings.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("key101", fontSizeDp);
                bundle2.putInt("key102", colorIndex);
                bundle2.putInt("key103", backgroundIndex);
                bundle2.putInt("app_use_counter_string", sessionCount);
                bundle2.putInt("AppStartByAlarm", alarmStartFlag);
                intent.putExtras(bundle2);
                // The settings and lyrics screens both launch with request code 0, so their
                // results share one code.
                startActivityForResult(intent,0);
            }
        });

    }

    public void setSessionCount(int count) {
        JaapCounter.bonusCount = count;
    }

    public void showAlarmTime() {
        Calendar time = Calendar.getInstance();
        int chosenIndex = prefs.getInt("select_mantra_string", 0);
        // The alarm lands (repeats - 1) × alarmOffset + 2 minutes from now. For example, 11
        // repeats with alarmOffset = 3 gives 32 minutes. Calendar carries the overflow into the
        // hour and day. chosenIndex comes from preferences with a default of 0 and must be a valid
        // index into repeatCounts.
        time.add(Calendar.MINUTE, (((JaapCounter.repeatCounts[chosenIndex]-1) * alarmOffset) + 2));
        alarmHour = time.get(Calendar.HOUR_OF_DAY);
        alarmMinute = time.get(Calendar.MINUTE);

        String alarmHour1 = alarmHour + "";

        // The hour and minute are zero-padded to two digits, so 9 h 5 min shows as "09:05".
        if (alarmHour < 10) {
            alarmHour1 = "0" + alarmHour;
        }
        String alarmMinute2 = alarmMinute + "";
        if (alarmMinute < 10) {
            alarmMinute2 = "0" + alarmMinute;
        }
        alarmTimeText.setText(alarmHour1 + ":" + alarmMinute2);
    }
    @Override
    public void onStrokeComplete() {
        downloadHindiModel();
    }



    public void showAppOpenAd() {
        // This only proceeds on version codes above 2 that are even. For example, 4 passes, while
        // 2 and 3 do not.
        if (getVersionCode() > 2) {
            if ((getVersionCode() % 2) == 0) {
                ensureNotificationPermission("appopen");

            }

        }
    }

    public void setupLampButton() {
        buttonA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An even toggle count means the lamp is currently off, so this click turns it on.
                // The count is bumped after either branch.
                if ((lampToggleCount % 2) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Lamp_on", "Lamp_on");
                    analytics.logEvent("Lamp_on", bundle);
                    buttonA1.setBackgroundResource(ImageIds.drawable16);
                    lampStandButton.setVisibility(View.GONE);

                    // Precompute the lamp's circular orbit positions
                    for (int i = 0; i <= chantsRemaining; i++) {
                        // Integer division runs before toRadians, so the step is truncated to
                        // whole degrees. With chantsRemaining = 7, i = 1 gives 360 / 7 = 51 rather
                        // than 51.43. chantsRemaining must not be 0, or this throws
                        // ArithmeticException. The arrays need at least chantsRemaining + 1 slots
                        // because i runs up to chantsRemaining inclusive.
                        double currentAngleRadians = Math.toRadians(i * 360 / chantsRemaining);
                        // angleDegrees is used here as a radius in pixels, not an angle. At i = 0
                        // the sine is 0, so the first point sits at x = clickCount2, the same x as
                        // the resting lamp position set below. As the angle grows, x shrinks, so
                        // the orbit moves left first.
                        counts[i] = (int) (clickCount2 - angleDegrees * Math.sin(currentAngleRadians));
                        // The circle's centre is angleDegrees above height - lampBottomOffset. At
                        // i = 0 the cosine is 1, so y equals the resting y used for the lamp in
                        // both branches. This depends on canvasLayout having been laid out, since
                        // getHeight() is 0 before that.
                        colorArray[i] = (int) (canvasLayout.getHeight() - angleDegrees - lampBottomOffset + angleDegrees * Math.cos(currentAngleRadians));
                        // The glow follows the same orbit, shifted by the lampDeltaX and
                        // lampSizeOffset offsets that the glow's resting margins also use.
                        glowXPositions[i] = counts[i] + lampDeltaX;
                        glowYPositions[i] =(int) (colorArray[i] - lampSizeOffset);
                    }
                    // The flag is set before the first tick is posted, so the unboxing in run()
                    // sees TRUE rather than null.
                    hindiModelReady = Boolean.TRUE;
                    lampLayoutParams.setMargins(clickCount2, (int) (canvasLayout.getHeight() - lampBottomOffset), 0, 0);
                    buttonEleven.setLayoutParams(lampLayoutParams);
                    adContainer.setVisibility(View.VISIBLE);
                    buttonEleven.setVisibility(View.VISIBLE);
                    bottomLayoutParams.setMargins(clickCount2+lampDeltaX, (int) (canvasLayout.getHeight() - lampBottomOffset - lampSizeOffset), 0, 0);
                    animatedButtonBottom.setLayoutParams(bottomLayoutParams);
                    animatedButtonBottom.setVisibility(View.VISIBLE);

                    Runnable lampRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The runnable keeps rescheduling itself every 50 ms while the flag is
                            // TRUE. Turning the lamp off sets it FALSE, so the next tick does
                            // nothing and the loop ends.
                            if (hindiModelReady) {
                                chantCount = 20000;
                                // The next tick is posted before this one moves the lamp, so the
                                // 50 ms rhythm does not include the layout work.
                                delayHandler.postDelayed(this, 50);
                                lampLayoutParams.setMargins(counts[lampIndex], colorArray[lampIndex], 0, 0);
                                bottomLayoutParams.setMargins(glowXPositions[lampIndex],glowYPositions[lampIndex], 0, 0);
                                buttonEleven.setLayoutParams(lampLayoutParams);
                                // The index wraps to 0 when it reaches chantsRemaining, so only
                                // slots 0 to chantsRemaining - 1 are visited. The last computed
                                // slot is 360 degrees, which lands on slot 0's position anyway.
                                // With chantsRemaining = 36, one orbit takes 36 × 50 ms = 1.8 s.
                                if (lampIndex <= chantsRemaining)
                                    lampIndex = 1 + lampIndex;
                                if (lampIndex == chantsRemaining)
                                    lampIndex = 0;

                            }

                        }
                    };
                    delayHandler.postDelayed(lampRunnable, 50);

                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("Lamp_off", "Lamp_off");
                    analytics.logEvent("Lamp_off", bundle);
                    // This puts the lamp back at its resting spot, the orbit's starting point, and
                    // resets the index so the next turn-on starts from there.
                    lampLayoutParams.setMargins(clickCount2, (int) (canvasLayout.getHeight() - lampBottomOffset), 0, 0);
                    buttonEleven.setLayoutParams(lampLayoutParams);
                    lampIndex =0;
                    chantCount =5000000;
                    hindiModelReady =Boolean.FALSE;
                    buttonEleven.setVisibility(View.GONE);
                    animatedButtonBottom.setVisibility(View.GONE);
                    buttonA1.setBackgroundResource(ImageIds.drawable15);
                    lampStandButton.setVisibility(View.VISIBLE);
                }
                lampToggleCount= 1+lampToggleCount;

            }

        });

    }


}
