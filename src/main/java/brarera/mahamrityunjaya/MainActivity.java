package brarera.mahamrityunjaya;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import res.AppState;
import res.Dimens;
import res.Ids;
import res.Layouts;

/**
 * The activity handles audio focus changes and completed strokes from CanvasView, besides its own
 * dialogs, animations and streak bookkeeping.
 */
public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener,
        CanvasView.StrokeCompleteListener {

    /**
     * These static fields belong to the class, not to one activity instance, so they keep their
     * values when the activity is recreated within the same process.
     */
    public static Button menuButton;
    static int totalRounds;
    static int completedRounds;
    public static int colorIndex;
    public static int fontSizeDp;
    public static int backgroundIndex;
    private static String savedSacredName;
    private static String sacredName;
    private static String playStoreUrl = "market://details?id=brarera.mahamrityunjaya";
    private static String appPackageName = "brarera.mahamrityunjaya";
    private static String greeting = "Dear User,";
    private static String hopeText = "We hope you are enjoying this app.";
    private static String ratePromptText = "Kindly rate us 5 star on play store";
    private static String dialogTitle = " ";
    private static long lastCheckedTime = 1L;
    static int appUseCounter;
    ObjectAnimator rotateAnimator;
    private Thread playbackThread;
    Animation fadeInAnimation;
    ImageView backgroundImage;
    Animation fadeOutAnimation;
    ObjectAnimator scaleAnimator;
    Animation slideInAnimation;
    ImageView bannerImage;
    Animation slideOutAnimation;
    int selectedPosition;
    RelativeLayout controlLayout;
    Animation bounceAnimation;
    Button saveButton;
    Button buttonCounter;
    Animation pulseAnimation;
    ImageButton buttonShare;
    Animation buttonAnimation;
    int bellCount;
    Button colorButton;
    Animation fadeAnimation;
    int chimeCount;
    public Intent launchIntent;
    Animation blinkAnimation;
    private i6.c_2 consentInformation;
    String[] mantraNames;
    String[] englishNames;
    Dialog countDialog;
    Typeface fontBarkentina;
    ToggleButton playToggle;
    FrameLayout topFrame;
    TextView countTextView;
    Button pauseButton;
    FrameLayout bottomFrame;
    TextView rateLabel;
    Button minimizeButton;
    Button nextButton;
    RelativeLayout canvasLayout;
    RelativeLayout adContainer;
    TextView countLabel;
    Button buttonReset;
    Button backButton;
    RelativeLayout drawingLayout;
    ImageButton buttonClose;
    Button optionButton;
    Button playButton;
    Handler uiHandler;
    TextView infoText;
    TextView durationText;
    Handler loopHandler;
    AnimationSet rotationSet;
    TextView stopLabel;
    Button settingsButton;
    Handler launchHandler;
    Button feedbackButton;
    int tapCount;
    TextView minimizeLabel;
    Button doneButton;
    RelativeLayout bottomLayout;
    float lastTouchX;
    int clickCount;
    TextView statusText;
    Button cancelButton;
    float dragOffsetX;
    Button addButton;
    Dialog mantraDialog;
    int animationDuration;
    Button hideButton;
    float scaleFactorX;
    Dialog reminderDialog;
    int screenWidth;
    MantraCounter mantraCounter;
    float scaleFactorY;
    Button bottomLeftButton;
    float alphaValue;
    AlertDialog.Builder dialogBuilder;
    Button bottomRightButton;
    float rotationPivot;
    Button closeButton;
    PackageInfo packageInfo;
    Button pageButton;
    int lampIndex;
    float lampBottomOffset;
    AppState appState;
    private int versionCodeValue;
    Button colorNewButton;
    int lampDeltaX;
    float lampRadiusOffset;
    Button hindiButton;
    int lockLevel;
    float density;
    AlertDialog.Builder rateDialogBuilder;
    Button infoButton;
    int stepCount;
    SharedPreferences prefs;
    public Dialog dialogPublic;
    TextView timeText;
    Button demoButton;
    int stepSize;
    int tempValue;
    TextView colorReminderText;
    Button buttonRate;
    Button cleanseButton;
    int imageFrameIndex;
    TextView colorActiveText;
    int chantsRemaining;
    int trackOffset;
    Dialog exitDialog;
    TextView fontSizeText;
    Button buttonSetting;
    int lampToggleCount;
    int trackLength;
    Button soundButton;
    String selectedTime;
    Button buttonOption;
    RelativeLayout.LayoutParams lampLayoutParams;
    Button stopAlarmButton;
    TextView firstLineLeft;
    Animation countAnimation;
    Animation lampAnimation;
    RelativeLayout.LayoutParams bottomLayoutParams;
    Button prevButton;
    TextView firstLineRight;
    private a_2 remoteConfig;
    Animation alphaAnimation;
    Button animatedButtonTop;
    private int alarmHour;
    Animation rotateAnimation;
    Button animatedButtonBottom;
    private int alarmMinute;
    private FirebaseAnalytics analytics;
    Animation shineAnimation;
    TextView doneText;
    public Intent serviceIntent;
    Animation tapAnimation;
    AdView bottomAdView;
    Button nearButton;
    Button backButtonPlay;
    Button doneButtonPlay;
    private AudioManager audioManager;
    TextView timerFeedbackText;
    LinearLayout jaapStartLayout;
    private RelativeLayout bannerLayout;
    TextView secondLineText;
    LinearLayout jaapStopLayout;
    private AdView adView;
    TextView idleText;
    CheckBox quoteCheckBox;
    private int adHeight;
    ImageView lotusImage;
    Animation soundWaveAnimation;
    TextView activeText;
    private int adHeightPixels;
    int playbackPosition;
    Animation colorMorphAnimation;
    TextView countText2;
    int playbackLength;
    Animation alpha50Animation;
    TextView micHint;
    Button playPauseButton;
    Animation stopSlideAnimation;
    private RelativeLayout canvasContainer;
    private BroadcastReceiver receiver;
    TextView countText;
    Animation minimizeSlideAnimation;
    private CanvasView canvasView;
    ImageView imageOuter;
    TextView countLabelText;
    Animation resetButtonAnimation;
    Typeface fontPoppinsBold;
    ObjectAnimator shineAnimator;
    ViewPager2 viewPager;
    TextView progressText;
    Animation lastAnimation;
    Typeface bodyTypeface;
    ImageView imageInner;
    MantraPagerAdapter pagerAdapter;
    TextView totalText;
    Animation finishedAnimation;
    private final AtomicBoolean adInitialized = new AtomicBoolean(false);
    /**
     * beadCount and the two arrays below must stay the same length. Loops bounded by beadCount
     * would index past the arrays otherwise.
     */
    int beadCount = 101;
    ImageView[] dotViews = new ImageView[101];
    int[] beadColorIds = new int[101];
    int currentPage = 0;
    long intervalSeconds = 20L;
    private Boolean reminderEnabledFlag;
    long startTime;
    private Boolean alarmSet;
    String extraString;
    private float fadeLevel;
    private int modeIndex;
    public int[] lotusImageIds;
    public int[] textColorValues;
    String colorHex;
    String colorActive;
    int labelIndex;
    int repeatCount;
    int defaultRepeat;
    int bonusCount;
    Boolean isActive;
    String currentMode;
    int counterValue;
    int maxBeads;
    int chantCount;
    int bottomMargin;
    int clickTally;
    int tileX;
    int tileY;
    int dragStartX;
    int dragStartY;
    int pauseCount;
    int longDelayMs;
    int repeatDuration;
    MediaPlayer mediaPlayer;
    MediaPlayer chimePlayer;
    MediaPlayer alarmPlayer;
    MediaPlayer bellPlayer;
    public int currentTrack;
    public int currentRepeat;
    public int currentPart;
    public int activeStage;
    public int activeImage;
    public int prevMode;
    public int playMode;
    int versionTapCount;
    String userName;
    int durationSeconds;
    int intervalDays;
    int mantraIndex;
    Path strokePath;
    Boolean keepRunning;
    int angleIndex;
    double angleDegrees;
    int animIndex;
    Animation[] animations;
    Button[] beadViews;
    int[] accentDrawableIds;
    int[] backgroundFrames;
    int[] colorArray;
    int[] counts;
    int normalColor;
    int activeColor;
    int defaultColor;
    int colorMaroon;
    int colorCrimson;
    int labelCount;
    int pathSpeed;
    int[] trackStarts;
    int[] trackEnds;
    int trackIndex;
    int trackTotal;
    public int intervalMs;
    int firstBreak;
    int secondBreak;
    int thirdBreak;
    int fourthBreak;
    int fifthBreak;
    int sixthBreak;
    int seventhBreak;
    int eighthBreak;
    int ninthBreak;
    int tenthBreak;
    int eleventhBreak;
    int twelfthBreak;
    int thirteenthBreak;
    int fourteenthBreak;
    int fifteenthBreak;
    int sixteenthBreak;
    int seventeenthBreak;
    int eighteenthBreak;
    int nineteenthBreak;
    int twentiethBreak;
    int twentyFirstBreak;
    int twentySecondBreak;
    int twentyThirdBreak;
    int twentyFourthBreak;
    int twentyFifthBreak;
    int twentySixthBreak;
    int twentySeventhBreak;
    int twentyEighthBreak;
    int twentyNinthBreak;
    int thirtiethBreak;
    int thirtyFirstBreak;
    int thirtySecondBreak;
    int thirtyThirdBreak;
    int thirtyFourthBreak;
    int thirtyFifthBreak;
    int thirtySixthBreak;
    int thirtySeventhBreak;
    int thirtyEighthBreak;
    int thirtyNinthBreak;
    int fortiethBreak;
    int fortyFirstBreak;
    int fortySecondBreak;
    int fortyThirdBreak;
    int fortyFourthBreak;
    int fortyFifthBreak;
    int fortySixthBreak;
    int fortySeventhBreak;
    int fortyEighthBreak;
    int fortyNinthBreak;
    int fiftiethBreak;
    int fiftyFirstBreak;
    int fiftySecondBreak;
    int fiftyThirdBreak;
    int fiftyFourthBreak;
    int fiftyFifthBreak;
    int fiftySixthBreak;
    int fiftySeventhBreak;
    int fiftyEighthBreak;
    int fiftyNinthBreak;
    int sixtiethBreak;
    int sixtyFirstBreak;
    int sixtySecondBreak;
    int sixtyThirdBreak;
    int sixtyFourthBreak;
    int sixtyFifthBreak;
    int sixtySixthBreak;
    int sixtySeventhBreak;
    int sixtyEighthBreak;
    int sixtyNinthBreak;
    int seventiethBreak;
    int seventyFirstBreak;
    int seventySecondBreak;
    int seventyThirdBreak;
    int seventyFourthBreak;
    int seventyFifthBreak;
    int seventySixthBreak;
    int seventySeventhBreak;
    int seventyEighthBreak;
    int seventyNinthBreak;
    int eightiethBreak;
    int eightyFirstBreak;
    int eightySecondBreak;
    int eightyThirdBreak;
    int eightyFourthBreak;
    int eightyFifthBreak;
    int eightySixthBreak;
    int eightySeventhBreak;
    int eightyEighthBreak;
    int eightyNinthBreak;
    int ninetiethBreak;
    public Boolean isAutoPlaying;
    String colorPrompt;
    String colorLabel;
    String colorOption;
    boolean autoRunEnabled;
    boolean reminderEnabled;
    boolean isPlaying;
    boolean countPending;
    String sacredText;
    String footerText;
    boolean autoStart;
    private boolean hasPendingSave;
    String pendingText;
    Boolean streakNotificationEnabled;
    String introText;
    private PhoneStateListener phoneListener;
    private boolean isFirstTime;
    private int sacredSelect;

    /**
     * If the package lookup fails, the last stored value is returned, which is 0 before any
     * successful lookup.
     */
    private int getVersionCode() {
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCodeValue = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCodeValue;
    }

    /**
     * The session count starts at zero, and the running count resumes from the stored lifetime
     * total, which is 0 on first use.
     */
    private void loadLifetimeCount() {
        MantraCounter.currentCount = 0;
        MantraCounter.sessionCount = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        MantraCounter.totalCount = prefs.getInt("total_mantra_count_lifetime", 0);
        MantraCounter.currentCount = MantraCounter.totalCount;
    }

    private void updateStreak() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = prefs.edit();

        // Get current time (start of today)
        Calendar today = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond gives local midnight at the start of
        // today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long todayMillis = today.getTimeInMillis();

        int streakCount = prefs.getInt("StreakCount", 0);
        // A value of 0 means the app has no recorded opening.
        long lastOpenedDateMillis = prefs.getLong("LastOpenedDate", 0L); // Default = 0

        // --- Check streak condition ---
        if (lastOpenedDateMillis != 0L) {
            // Calculate difference from today
            Calendar lastOpened = Calendar.getInstance();
            lastOpened.setTimeInMillis(lastOpenedDateMillis);

            long diff = todayMillis - lastOpenedDateMillis;
            // 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix makes the product a long.
            long oneDay = 24 * 60 * 60 * 1000L;

            // Whole days are found by truncating division, so 30 hours apart gives 1 and 47 hours
            // gives 1, while 48 hours gives 2. A stored date later than today gives zero or less
            // and keeps the count.
            int daysDiff = (int) (diff / oneDay);

            // Only a gap of two or more whole days clears the streak; a gap of 0 or 1 keeps the
            // stored count unchanged. This method never raises the count and never writes
            // LastOpenedDate.
            if (daysDiff > 1) {
                // Missed one or more days → reset streak
                streakCount = 0;
            }
        } else {
            // Never opened before → no streak yet
            streakCount = 0;
        }

        // Save streak info
        editor.putInt("StreakCount", streakCount);
        editor.apply();
    }

    /**
     * Unlike startAutoRunning, this leaves isPlaying untouched.
     */
    private void togglePlay() {
        playToggle.performClick();
    }

    /**
     * This is a full turn about the view's own centre at constant speed, added to rotationSet.
     * rotationSet must exist before the call.
     */
    private void addRotateAnimation(int duration) {
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(animationDuration);
        rotate.setInterpolator(new LinearInterpolator());
        rotationSet.addAnimation(rotate);
    }

    /**
     * isPlaying is set after the click, so a click handler that reads it still sees the previous
     * value.
     */
    private void startAutoRunning() {
        playToggle.performClick();
        isPlaying = true;
    }

    /**
     * As in startAutoRunning, isPlaying changes only after the pause button's handler has run.
     */
    private void stopAutoRunning() {
        pauseButton.performClick();
        isPlaying = false;
    }

    // Slides the Stop and Minimize buttons out of view and recolors the counter texts
    private void hideControlButtons() {
        // These three are raised so they draw above the Stop and Minimize buttons as those slide
        // across them.
        playToggle.bringToFront();
        nextButton.bringToFront();
        backButton.bringToFront();

        // The Stop button moves left by its own width plus its margin, which carries it just past
        // its own start edge.
        stopSlideAnimation = new TranslateAnimation(0.0f,
                -(getResources().getDimension(Dimens.stopButtonWidth)
                        + getResources().getDimension(Dimens.stopButtonMargin)),
                0.0f, 0.0f);
        stopSlideAnimation.setDuration(500);
        stopSlideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        stopSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The label is blanked during the slide and restored in onAnimationEnd, so it
                // already holds its text when the button is shown again.
                stopLabel.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pauseButton.setVisibility(View.GONE);
                // GONE alone would keep the fill-after offset. Clearing the animation lets the
                // button reappear at its layout position.
                pauseButton.clearAnimation();
                stopLabel.setText("Stop");
                stopLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        pauseButton.startAnimation(stopSlideAnimation);
        stopSlideAnimation.setFillEnabled(true);
        stopSlideAnimation.setFillAfter(true);

        // The Minimize button travels the screen width less its margins, its width and its
        // paddings. That is the span between its resting place and the left margin. screenWidth
        // must be set before this runs, or the distance is wrong.
        minimizeSlideAnimation = new TranslateAnimation(0.0f,
                -(screenWidth - getResources().getDimension(Dimens.minimizeMarginStart)
                        - getResources().getDimension(Dimens.minimizeMarginEnd)
                        - getResources().getDimension(Dimens.minimizeButtonWidth)
                        - getResources().getDimension(Dimens.minimizePaddingStart)
                        - getResources().getDimension(Dimens.minimizePaddingEnd)),
                0.0f, 0.0f);
        minimizeSlideAnimation.setDuration(500);
        minimizeSlideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        minimizeSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                minimizeLabel.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                minimizeButton.setVisibility(View.GONE);
                minimizeButton.clearAnimation();
                minimizeLabel.setText("Minimize");
                minimizeLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        minimizeButton.startAnimation(minimizeSlideAnimation);
        minimizeSlideAnimation.setFillEnabled(true);
        minimizeSlideAnimation.setFillAfter(true);

        // colorActive must hold a string Color.parseColor accepts, such as "#RRGGBB". A null or
        // malformed value throws here, after both slides have already started.
        countLabelText.setTextColor(Color.parseColor(colorActive));
        totalText.setTextColor(Color.parseColor(colorActive));
        countText.setTextColor(Color.parseColor(colorActive));
        progressText.setTextColor(Color.parseColor(colorActive));
    }

    private void showAutoFeatureDialog() {
        // A full-screen theme with a transparent window and 0.7 dim leaves the layout to draw its
        // own card over a darkened activity.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_NoActionBar);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.setContentView(Layouts.autoFeatureDialog);

        dialog.setCanceledOnTouchOutside(true);

        TextView titleText = dialog.findViewById(Ids.dialogTitle);
        titleText.setTypeface(fontBarkentina);

        TextView messageText = dialog.findViewById(Ids.sacredHintText);
        TextView subtitleText = dialog.findViewById(Ids.descriptionText);

        // englishNames must be non-empty and prefs already set. The name falls back to the first
        // English name when nothing has been saved.
        messageText.setText("अब पूजा की शुरुआत " + prefs.getString("SelectedSacred", englishNames[0]) + " लिखकर करें");
        subtitleText.setText(introText);

        SwitchCompat autoFeatureSwitch = dialog.findViewById(Ids.autoFeatureSwitch);

        autoFeatureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor5 = prefs.edit();
                editor5.putBoolean("showautofeature", isChecked);
                // commit writes synchronously on every toggle, so the choice is on disk before the
                // dialog can be dismissed.
                editor5.commit();
            }
        });

        Button dismissButton = dialog.findViewById(Ids.dismissButton);

        dismissButton.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }

    /**
     * This hides the drawing canvas and shows sacredText in its place.
     */
    private void showStatusText() {
        idleText.setVisibility(View.GONE);
        canvasView.setVisibility(View.GONE);
        activeText.setVisibility(View.VISIBLE);
        activeText.setText(sacredText);
        countText2.setVisibility(View.GONE);
    }

    private void showSettingsDialog2() {
        // Each call builds a new dialog and replaces the mantraDialog field; an earlier instance
        // is no longer referenced from here.
        mantraDialog = new Dialog(this, android.R.style.Theme_Material_NoActionBar);

        mantraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mantraDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mantraDialog.getWindow().getAttributes().dimAmount = 0.7f;
        mantraDialog.setContentView(Layouts.mantraSettingsDialog);

        mantraDialog.setCanceledOnTouchOutside(true);

        TextView subtitleText = mantraDialog.findViewById(Ids.descriptionText);
        SwitchCompat autoRunBtn = mantraDialog.findViewById(Ids.autoRunSwitch);

        Spinner mantraSpinner = mantraDialog.findViewById(Ids.mantraSpinner);
        mantraSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mantraNames));

        // prefs must already be set when this runs, because it is read here before the
        // reassignment further down.
        String savedSelectedMantra = prefs.getString("SelectedMantra", mantraNames[0]);
        int selectedMantraIndex = Arrays.asList(mantraNames).indexOf(savedSelectedMantra);
        // indexOf gives -1 for a name that is no longer in the array, so the spinner falls back to
        // the first entry.
        mantraSpinner.setSelection(selectedMantraIndex >= 0 ? selectedMantraIndex : 0);

        mantraSpinner.setOnTouchListener((v, event) -> blockTouchWhilePlaying(v, event));

        Spinner languageSpinner = mantraDialog.findViewById(Ids.sacredSpinner);
        languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, englishNames));

        // This local shadows the static savedSacredName field; the listener and the subtitle below
        // use this value, captured when the dialog is built.
        String savedSacredName = prefs.getString("SelectedSacred", englishNames[0]);

        int selectedIndex = Arrays.asList(englishNames).indexOf(savedSacredName);
        languageSpinner.setSelection(selectedIndex >= 0 ? selectedIndex : 0);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedLang = englishNames[position];

                subtitleText.setText("अब पूजा की शुरुआत " + selectedLang + " लिखकर करें\n" + introText);
                // Trigger the save button if the language is different from the saved one
                if (!selectedLang.equals(savedSacredName)) {
                    // This clicks the activity's saveButton field, not saveDialogButton from this
                    // dialog's layout.
                    saveButton.performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        TextView mantraLabel = mantraDialog.findViewById(Ids.sacredLabel);
        Button saveDialogButton = mantraDialog.findViewById(Ids.saveButton);
        Button cancelDialogButton = mantraDialog.findViewById(Ids.cancelButton);

        TextView titleText = mantraDialog.findViewById(Ids.dialogTitle);
        titleText.setTypeface(fontBarkentina);

        subtitleText.setText("अब पूजा की शुरुआत " + savedSacredName + " लिखकर करें\n" + introText);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Auto running is on unless the user has turned it off.
        autoRunEnabled = prefs.getBoolean("EnableAutoRunning", true);           // Default true
        autoRunBtn.setChecked(autoRunEnabled);

        // Button callbacks
        saveDialogButton.setOnClickListener(v -> onSettingsSaved(autoRunBtn, mantraSpinner, languageSpinner, v));
        cancelDialogButton.setOnClickListener(v -> onSettingsCancelled(v));

        // Without autoStart the dialog shows only the mantra spinner, the title and the save and
        // cancel buttons.
        if (!autoStart) {
            autoRunBtn.setVisibility(View.GONE);
            languageSpinner.setVisibility(View.GONE);
            mantraLabel.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
        }
        mantraDialog.show();
    }

    private void showStreakDialog() {
        // Same transparent, dimmed full-screen window as the other dialogs.
        reminderDialog = new Dialog(this, android.R.style.Theme_Material_NoActionBar);

        reminderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reminderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        reminderDialog.getWindow().getAttributes().dimAmount = 0.7f;
        reminderDialog.setContentView(Layouts.streakDialog);
        reminderDialog.setCanceledOnTouchOutside(true);

        SwitchCompat reminderSwitch = reminderDialog.findViewById(Ids.reminderSwitch);
        reminderSwitch.setTypeface(bodyTypeface);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The reminder is off until the user has turned it on.
        reminderEnabled = prefs.getBoolean("isReminderEnabled", false);
        reminderSwitch.setChecked(reminderEnabled);

        TextView reminderTimeText = reminderDialog.findViewById(Ids.reminderTimeText);
        TextView reminderNoteText = reminderDialog.findViewById(Ids.reminderNoteText);
        TextView reminderHintText = reminderDialog.findViewById(Ids.reminderHintText);
        reminderTimeText.setTypeface(bodyTypeface);
        reminderNoteText.setTypeface(bodyTypeface);
        reminderHintText.setTypeface(bodyTypeface);

        // INVISIBLE rather than GONE keeps the space, so the dialog keeps the same size when the
        // switch turns the texts on.
        if (!reminderEnabled) {
            reminderNoteText.setVisibility(View.INVISIBLE);
            reminderTimeText.setVisibility(View.INVISIBLE);
            reminderHintText.setVisibility(View.INVISIBLE);
        }

        // savedTime is read once per dialog. The switch and time-picker listeners get this
        // captured value, not a later pref change.
        String savedTime = prefs.getString("ReminderTime", "06:00 AM");
        reminderTimeText.setText("Around " + savedTime);

        reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleReminderSwitch(reminderNoteText, reminderTimeText, reminderHintText, savedTime, reminderSwitch, buttonView, isChecked));

        reminderTimeText.setOnClickListener(v ->
                showTimePicker(savedTime, reminderTimeText, reminderSwitch, v));

        TextView titleText = reminderDialog.findViewById(Ids.dialogTitle);
        titleText.setTypeface(fontPoppinsBold);

        TextView streakTitleText = reminderDialog.findViewById(Ids.streakTitle);
        streakTitleText.setTypeface(fontPoppinsBold);

        TextView streakLabelText = reminderDialog.findViewById(Ids.streakLabel);
        streakLabelText.setTypeface(fontPoppinsBold);

        // Both counts are 0 when nothing has been stored yet.
        int currentStreak = prefs.getInt("StreakCount", 0);
        int maxStreak = prefs.getInt("MaxStreakCount", 0);

        long lastOpenedDateMillis = prefs.getLong("LastOpenedDate", 0L); // stored as millis

        TextView todayPoojaText = reminderDialog.findViewById(Ids.todayPoojaText);
        todayPoojaText.setTypeface(bodyTypeface);
        TextView currentStreakText = reminderDialog.findViewById(Ids.currentStreakText);
        currentStreakText.setTypeface(bodyTypeface);
        TextView maxStreakText = reminderDialog.findViewById(Ids.maxStreakText);
        maxStreakText.setTypeface(bodyTypeface);

        // Get today's midnight timestamp
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long myLastOpenedMillis = today.getTimeInMillis();

        boolean isOpenedToday = false;

        // Anything stored at or after today's local midnight counts as done today.
        if (lastOpenedDateMillis >= myLastOpenedMillis) {
            isOpenedToday = true;
        }

        String poojaStatus = isOpenedToday ? "Today's Pooja : Completed" : "Today's Pooja : Not Completed";
        todayPoojaText.setText(poojaStatus);

        // Exactly one of these three branches sets the text for a count of zero or more. A
        // negative count matches none and leaves the layout's own text.
        if (currentStreak == 0)
            currentStreakText.setText("Current Streak :  Not Started");

        if (currentStreak == 1)
            currentStreakText.setText("Current Streak : " + currentStreak + " day");

        if (currentStreak > 1)
            currentStreakText.setText("Current Streak : " + currentStreak + " days");

        // Same three-way wording as the current streak, for the stored maximum.
        if (maxStreak == 0)
            maxStreakText.setText("Maximum Streak :  Not Started");

        if (maxStreak == 1)
            maxStreakText.setText("Maximum Streak : " + maxStreak + " day");

        if (maxStreak > 1)
            maxStreakText.setText("Maximum Streak : " + maxStreak + " days");

        reminderDialog.show();
    }
}
