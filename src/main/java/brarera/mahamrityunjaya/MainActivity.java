/*
 * Runs the mantra screen. onCreate builds the window, ad consent, the handwriting canvas, the
 * five-page pager and the dialogs. Each page fragment then binds its own widgets into this
 * activity's fields and calls its setup methods, so those fields stay null until the pages are
 * created. Play starts a MediaPlayer and a poll thread that writes playbackPosition; posted UI
 * runnables map it through applyTimeDisplay or updateDisplay, chosen by currentMode, to
 * currentPart and activeStage, and the thread derives currentStep from these under the activity
 * lock. A 100 ms updater shows the step against currentRepeat and locks repeat options already
 * passed; once the step passes currentRepeat the session ends, the lifetime count is saved through
 * JaapCounter and preferences, and the controls reset. A finished stroke on CanvasView triggers
 * handwriting recognition, and a match with the chosen name is counted once and can start playback
 * together with the lamp, flowers and bells.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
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
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.RecognitionResult;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdPreferences;
import app.ads.AnimRes;
import app.ads.ArrayIds;
import app.ads.AnimationIds;
import app.ads.DimenIds;
import app.ads.DrawableRes;
import app.ads.ImageIds;
import app.ads.PhraseStrings;
import app.ads.RawRes;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableB;
import app.ads.ResourceIdTableC;
import app.ads.ViewIds;
import common.AnimIds;
import common.SoundIds;
import res.AppState;
import res.Dimens;
import res.Ids;
import res.LayoutIds;
import res.Layouts;
import util.AppHelper;

/**
 * The activity handles audio focus changes and completed strokes from CanvasView, besides its own
 * dialogs, animations and streak bookkeeping.
 *
 * Activity that maps the static playbackPosition onto ten fixed part windows and forty boundary
 * ranges. From these it decides which half of four TextViews is highlighted and which phrase set
 * they show.
 *
 * Main screen: mantra playback with stage and part counters, daily reminder time, handwriting
 * recognition on the canvas, and navigation to ads and feedback.
 *
 * Main screen that plays the mantra audio, counts repetitions and animates the background, dots
 * and buttons. The playback thread writes currentStep and playbackPosition, and main-thread
 * runnables read them.
 *
 * Main screen: wires the flower, bell, rate and navigation buttons and logs each tap to analytics.
 *
 * Drives four TextViews from the static playbackPosition. updateDisplay maps that position to one
 * of twelve parts of four windows each, then colours and fills the lines for the window it falls
 * in.
 *
 * Receives audio focus changes and stroke completion callbacks from CanvasView.
 *
 * Hosts the five-page pager, reacts to the play, pause and stop broadcasts, holds audio focus, and
 * receives completed strokes from CanvasView.
 *
 * Suppresses warnings from deprecated platform APIs such as android.preference.PreferenceManager
 * and PhoneStateListener.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener,
        CanvasView.StrokeCompleteListener {


    public static Button menuButton;
    static int totalRounds;
    static int completedRounds;
    /**
     * colorIndex, fontSizeDp and backgroundIndex are static copies that startProgressUpdater
     * refreshes every 100 ms from colorIndexSetting, fontSizeSetting and backgroundIndexSetting.
     * setupSettingsButton sends them to the settings screen as key102, key101 and key103.
     */
    public static int colorIndex;
    public static int fontSizeDp;
    public static int backgroundIndex;
    /**
     * Filled by applyRemoteConfig from the sitevisit key. openSite parses it, so it stays null
     * until remote config has been applied at least once.
     */
    private static String siteUrl;
    private static String sacredName;
    /**
     * playStoreUrl, appPackageName and the three message strings below start as defaults.
     * applyRemoteConfig replaces them only when Show_new_app_dialogue is on, and showRateDialog
     * joins the messages into one text.
     */
    private static String playStoreUrl = "market://details?id=brarera.mahamrityunjaya";
    private static String appPackageName = "brarera.mahamrityunjaya";
    private static String greeting = "Dear User,";
    private static String hopeText = "We hope you are enjoying this app.";
    private static String ratePromptText = "Kindly rate us 5 star on play store";
    private static String dialogTitle = " ";
    /**
     * How often, in app uses, the promotion dialog may appear. applyRemoteConfig overwrites it and
     * shows no dialog while it is 0.
     */
    private static long newAppDialogFrequency = 1L;
    ObjectAnimator rotateAnimator;
    /**
     * The poll thread of the current play. Pause interrupts it, so its sleep throws and the thread
     * returns. Stop only drops the reference, because the thread also returns on its own once
     * mediaPlayer is null or released.
     */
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
    Button colorButton;
    Animation fadeAnimation;
    int chimeCount;
    /**
     * The intent that started this activity, kept so MainFragment can read its KEY001 extra after
     * onCreate has run.
     */
    public Intent launchIntent;
    Animation blinkAnimation;
    /**
     * Loaded from string arrays in onCreate. Entries 0 and 1 of mantraNames pick the first or
     * second recording and its display method; englishNames supplies the names that can be chosen
     * for handwriting.
     */
    String[] mantraNames;
    String[] englishNames;
    /**
     * Built once by showMantraCountDialog and shown by showMantraCount when a session ends.
     */
    Dialog countDialog;
    Typeface fontBarkentina;
    /**
     * Bound by MainFragment. Its checked state stands for "should be playing": the phone and audio
     * focus handlers test it before they resume audio.
     */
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
    /**
     * Reassigned by startProgressUpdater, startBackgroundAnimation and scheduleIntroAnimations.
     * Each runnable reposts through whatever Handler the field holds at that moment. All of them
     * are made on the main thread, so overwriting the field does not stop the earlier loops.
     */
    Handler uiHandler;
    TextView infoText;
    TextView durationText;
    Handler loopHandler;
    AnimationSet rotationSet;
    TextView stopLabel;
    Button settingsButton;
    Handler launchHandler;
    Button feedbackButton;
    TextView minimizeLabel;
    Button doneButton;
    RelativeLayout bottomLayout;
    /**
     * lastTouchX and dragOffsetX hold dimensions read in layoutLampViews. The flower toggle
     * subtracts them from the canvas width and height to size its curve.
     */
    float lastTouchX;
    TextView statusText;
    Button cancelButton;
    float dragOffsetX;
    Button addButton;
    Dialog mantraDialog;
    /**
     * Random 6000..11999 ms, set for each dot in showPetals. addRotateAnimation and animateDot
     * read it, so it must be set before they are called.
     */
    int animationDuration;
    Button hideButton;
    float scaleFactorX;
    Dialog reminderDialog;
    /**
     * Display width from layoutLampViews. animateControlsHide and animateButtonsIn use it for the
     * slide distance of the Minimize button.
     */
    int screenWidth;
    float scaleFactorY;
    Button bottomLeftButton;
    float alphaValue;
    AlertDialog.Builder dialogBuilder;
    Button bottomRightButton;
    float rotationPivot;
    Button closeButton;
    PackageInfo packageInfo;
    Button pageButton;
    /**
     * Index into the precomputed orbit arrays for the next lamp step. It runs 0..chantsRemaining-1
     * and is put back to 0 when the lamp is turned off.
     */
    int lampIndex;
    /**
     * Lamp height in pixels. layoutLampViews uses it as the lamp's LayoutParams height, and the
     * lamp's rest top is the canvas height minus this value.
     */
    float lampBottomOffset;
    AppState appState;
    private int versionCodeValue;
    Button colorNewButton;
    /**
     * Horizontal shift that centres the glow over the lamp: half the difference between the lamp
     * and glow widths. For example, (120 - 60) / 2 = 30 px.
     */
    int lampDeltaX;
    /**
     * Lamp width in pixels. layoutLampViews subtracts it from the screen width and halves the rest
     * to get the lamp's centred left edge, clickCount2.
     */
    float lampRadiusOffset;
    Button hindiButton;
    int lockLevel;
    float density;
    AlertDialog.Builder rateDialogBuilder;
    Button infoButton;
    int stepCount;
    /**
     * Default shared preferences. Several methods fetch the same instance again before use.
     * onCreate sets it before setupReminder and the dialogs, which read it while they are built.
     */
    SharedPreferences prefs;
    public Dialog dialogPublic;
    TextView timeText;
    Button demoButton;
    int stepSize;
    int tempValue;
    TextView colorReminderText;
    Button buttonRate;
    Button cleanseButton;
    TextView colorActiveText;
    /**
     * Number of lamp orbit steps, set to counter (80) in initStartupState. The tap handler fills
     * chantsRemaining + 1 entries of each orbit array, and the runnable cycles through the first
     * chantsRemaining of them.
     */
    int chantsRemaining;
    int trackOffset;
    Dialog exitDialog;
    TextView fontSizeText;
    Button buttonSetting;
    /**
     * Counts lamp taps. An even value means the next tap lights the lamp, so runStartupActions
     * treats an odd value as "lamp is lit".
     */
    int lampToggleCount;
    int trackLength;
    Button soundButton;
    String selectedTime;
    Button buttonOption;
    /**
     * One LayoutParams object kept for the lamp. The orbit runnable changes its margins and
     * applies it again every 50 ms.
     */
    RelativeLayout.LayoutParams lampLayoutParams;
    Button stopAlarmButton;
    /**
     * firstLineLeft always changes colour together with durationText, and firstLineRight together
     * with fourthText. Every colour step gives one pair colorActive and the other pair colorHex.
     *
     * firstLineLeft is always coloured together with durationText, and firstLineRight together
     * with fourthText. When one pair gets the highlight, the other pair gets the plain colour in
     * the same step.
     */
    TextView firstLineLeft;
    Animation countAnimation;
    Animation lampAnimation;
    RelativeLayout.LayoutParams bottomLayoutParams;
    Button prevButton;
    TextView firstLineRight;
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
    TextView idleText;
    CheckBox quoteCheckBox;
    private int adHeight;
    ImageView lotusImage;
    Animation soundWaveAnimation;
    TextView activeText;
    private int adHeightDp;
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
    TextView totalText;
    Animation finishedAnimation;
    /**
     * Guards initAds. getAndSet returns true on every call after the first, so both the consent
     * callback and onCreate can call it and the banner is still added only once.
     */
    private final AtomicBoolean adInitialized = new AtomicBoolean(false);
    int beadCount = 101;
    /**
     * One view and one landing offset for each of 101 dots, indexed 0..100.
     *
     * Length must match dotCount, which bounds the petal loop.
     */
    ImageView[] dotViews = new ImageView[101];
    /**
     * Passed as the "object" argument of each pager page in MainPagerAdapter, indexed by page
     * position 0..4, so it needs at least five entries.
     */
    public int[] beadColorIds = new int[101];
    /**
     * Its parity picks the dot colour set in toggleDotColors, which increments it on each call.
     * createFlowerViews resets it to 0.
     */
    int currentPage = 0;
    /**
     * Overwritten at the end of onCreate with the App_to_promote remote value.
     */
    long intervalSeconds = 20L;
    String extraString;
    /**
     * Number of taps on the hide button. At 0 the next tap opens a store page; any higher value
     * sends the user to the home screen, which matches the label animateButtonsIn shows.
     */
    private int modeIndex;
    /**
     * Tab icons, one per pager page. bindTabIcon indexes it by tab position 0..4.
     */
    public int[] lotusImageIds;
    public int[] textColorValues;
    /**
     * colorHex is the plain line colour and colorActive, below, is the highlight. initStartupState
     * sets them to maroonHex and purpleHex. Every display tick parses both with Color.parseColor,
     * so they must stay valid colour strings.
     */
    String colorHex;
    String colorActive;
    int labelIndex;
    int repeatCount;
    /**
     * Repeat targets of the four option buttons, all set in initStartupState: defaultRepeat 11,
     * secondRepeat 21, thirdRepeat 51 and fourthRepeat 108. A session ends when currentStep passes
     * the chosen one.
     */
    int defaultRepeat;
    int bonusCount;
    /**
     * Name of the selected mantra. It is compared with mantraNames[0] and [1] to pick the
     * recording, the display method and whether a play has 10 or 12 parts.
     */
    String currentMode;
    int counterValue;
    /**
     * Lower bound of the first highlight range in applyTimeDisplay, set from cueTime01 (10 ms).
     */
    int maxBeads;
    int chantCount;
    int bottomMargin;
    /**
     * Incremented on every tap of the play toggle.
     */
    int clickTally;
    int tileX;
    int tileY;
    int dragStartX;
    int dragStartY;
    int pauseCount;
    /**
     * Frame delays of the four timer page buttons, set in initStartupState: progressB 1000,
     * imageTwoValue 3000, longDelayMs 5000 and repeatCount2 10000 ms.
     */
    int longDelayMs;
    int repeatDuration;
    MediaPlayer chimePlayer;
    /**
     * The number of steps chosen for this session. A repeat button sets it; the end of a session
     * and Stop put it back to defaultRepeat.
     */
    public int currentRepeat;
    /**
     * Part within the current play: 1..10 for the first recording, 1..12 for the second. The
     * display methods write it on the UI thread, and the poll thread reads it under the activity
     * lock.
     */
    public int currentPart;
    /**
     * Copy of playCount that the display methods make, so it tells which play of the looping track
     * is running. The poll thread turns it into currentStep.
     */
    public int activeStage;
    public int secondRepeat;
    public int prevMode;
    /**
     * At 1, the next Play creates a new player from mantraAudioId. At 0 (the field default, and
     * the value set on pause) the existing player is reused, whether it came from
     * loadSelectedMantra or from the pause.
     */
    public int playMode;
    int versionTapCount;
    String userName;
    int durationSeconds;
    int intervalDays;
    int mantraIndex;
    Path strokePath;
    int angleIndex;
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
    int labelCount;
    int pathSpeed;
    int[] trackStarts;
    int[] trackEnds;
    int trackIndex;
    int trackTotal;
    /**
     * Delay between background frames. layoutLampViews gives it a first value, and after that
     * startProgressUpdater copies currentTrack into it every 100 ms, so the timer page buttons set
     * the frame rate.
     */
    public int intervalMs;
    /**
     * firstBreak through fortyEighthBreak, with bottomMargin and trackOffset51..68 mixed in, are
     * the 48 cue times of the second recording. They are copied from altCueTime01..48 in
     * initStartupState and read by updateDisplay.
     */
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
    /**
     * Saved as EnableAutoRunning, default true. While it is true, a recognised match starts
     * playback through runStartupActions.
     */
    boolean autoRunEnabled;
    /**
     * Mirror of the isReminderEnabled preference; setupReminder and showStreakDialog read it again
     * from preferences.
     */
    boolean reminderEnabled;
    boolean countPending = true; // restricts counting to one per writing; armed for the first one
    /**
     * The name the user must write. Recognised text is compared with it after all whitespace is
     * removed from both.
     */
    String sacredText;
    /**
     * True once the handwriting model is known to be on the device. When true, updateResultViews
     * shows the canvas; when false it shows the plain name, and showOptionsDialog hides the
     * language and auto-run controls.
     */
    boolean autoStart;
    private boolean siteBannerEnabled;
    Boolean streakNotificationEnabled;
    String introText;
    private PhoneStateListener phoneListener;
    private boolean isFirstTime;
    private int sacredSelect;
    private static String siteBannerText;
    /**
     * Count of matched writings, loaded from totalSacredTextCount in onCreate and saved again on
     * each counted match.
     */
    int sacredTextCount;
    Button buttonSecond;
    Button buttonThird;
    private ConsentInformation consentInformation;
    Button optionalButton;
    Button buttonA1;
    /**
     * The layout the dots fall in. Its height sets the landing point in animateDot.
     */
    RelativeLayout dotLayout;
    /**
     * Created in layoutLampViews and used only for the lamp orbit, so turning the lamp off can
     * clear all its messages without touching other loops.
     */
    Handler delayHandler;
    AnimationSet animationSet;
    Handler uiHandler2;
    Button streakButton;
    Button buttonTimer;
    Button buttonTen;
    Button buttonUpdate;
    Dialog dialog;
    int dropDuration;
    Button buttonVoice;
    AlertDialog.Builder dialogBuilderA;
    int intervalA;
    Button resetButton;
    int intervalC;
    AlertDialog.Builder builderB;
    int intervalD;
    int durationA;
    int fourthRepeat;
    int segmentBoundary2;
    Animation counterAnimation;
    Animation fadeInAnimation2;
    Animation fadeOutAnimation2;
    private RelativeLayout rootLayout;
    private AdView adView2;
    TextView finishedText;
    Animation blinkAnimation2;
    Animation blinkAnimation3;
    /**
     * Negated top margin of each dot, written by scatterDots. animateDot adds it to cancel that
     * margin when it computes the landing point.
     */
    int[] dotOffsets = new int[101];
    int elapsedMinutes;
    /**
     * Raw resource id of the selected recording. loadMantraSelection sets it, and it is used each
     * time a new player is created.
     */
    int mantraAudioId;
    Boolean isModelDownloaded;
    int[] glowYPositions;
    String marketUrl;
    /**
     * Mirror of isHindiModelusedearlier. While false, onCreate checks for the handwriting model
     * and downloads it if needed; once true, the auto feature dialog may be offered.
     */
    Boolean hindiModelUsed;
    /**
     * This is static, so every instance of this activity shares one position, and the value
     * outlives a single instance within the process. applyTimeDisplay reads it directly instead of
     * taking a parameter, so it must be updated before each call.
     *
     * Static, so the position and session count are shared by all instances and outlive a
     * recreated activity in the same process.
     *
     * Static, so it outlives the activity instance. The playback thread writes it about every 307
     * ms and checks it against the track duration to decide when to stop.
     */
    static int playbackPosition = 0;
    int segmentBoundary3 = 0;
    int clicks = 0;
    TextView fourthText;
    /**
     * Overall step of the session: parts per play times completed plays, plus currentPart. The
     * poll thread computes it under the activity lock, and session resets write it under the same
     * lock.
     */
    public int currentStep;
    /**
     * Number of the current play of the track. It starts at 1, the completion listener increments
     * it each time the track loops, and it goes back to 1 when a session ends.
     */
    public int playCount;
    int labelIndexA;
    int labelIndexB;
    int segmentBoundary6;
    int segmentBoundary7;
    int labelIndexC;
    int labelIndexD;
    int segmentBoundary10;
    int segmentBoundary11;
    int segmentBoundary12;
    int segmentBoundary13;
    int segmentBoundary14;
    int segmentBoundary15;
    int segmentBoundary16;
    int segmentBoundary17;
    int segmentBoundary18;
    int segmentBoundary19;
    int segmentBoundary20;
    int segmentBoundary21;
    int segmentBoundary22;
    int segmentBoundary23;
    int segmentBoundary24;
    int segmentBoundary25;
    int segmentBoundary26;
    int segmentBoundary27;
    int segmentBoundary28;
    int segmentBoundary29;
    int segmentBoundary30;
    int segmentBoundary31;
    int segmentBoundary32;
    int segmentBoundary33;
    int segmentBoundary34;
    int segmentBoundary35;
    int segmentBoundary36;
    int segmentBoundary37;
    int segmentBoundary38;
    int segmentBoundary39;
    int segmentBoundary40;
    int totalMins;
    int totalCountInt;
    /**
     * Checked at session end and on Stop. Unless ad removal is enabled, autoPlayButton is clicked
     * there, which opens the remove-ads screen.
     */
    AdPreferences adGate;
    TextView totalTime;
    TextView elapsedLabel;
    TextView playLabel;
    Button autoPlayButton;
    Button bottomButton;
    Button file;
    Button option1Button;
    Button option2Button;
    int lockLevelA;
    /**
     * Counts flower taps. runStartupActions treats an odd value as "flowers are showing".
     */
    int flowerToggleCount;
    Animation animationTwo;
    Animation bounceOutAnimation;
    Animation animationFour;
    Animation slideAnimation;
    Animation animationPulse;
    /**
     * Assigned in setupDialog and again in onCreate before the fetch. showExitDialog reads it
     * while the dialog is built, which is why setupDialog assigns it first.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Set to 1 when MainFragment starts playback from the alarm, and sent to the settings screen
     * as AppStartByAlarm.
     */
    int alarmStartFlag;
    /**
     * App use count returned by incrementUseCount. Its value modulo 3 picks rate versus more-apps
     * for the hide button and its icon. It is also added to the feedback subject and the settings
     * extras.
     */
    static int sessionCount;

    String reminderTime;
    MainPagerAdapter pagerAdapter;
    int fontSizeSetting;
    Button extraButton;
    int colorIndexSetting;
    TextView badgeTextTop;
    TextView badgeTextBottom;
    RelativeLayout bottomBarLayout;
    int currentIndex;
    int extraValue;
    /**
     * Supplies the totals shown in the badges, the count dialog and totalText. loadLifetimeCount
     * and saveLifetimeCount work on its static fields.
     */
    JaapCounter mantraCounter;
    float displayDensity;
    int storedValue;
    Button colorButton2;
    Button buttonThree;
    Animation redoAnimation;
    int dotCount = 101;
    int backgroundIndexSetting;
    int thirdRepeat;
    /**
     * Step above which options 1 to 3 are locked (51). The updater also locks option 1 above
     * defaultRepeat and options 1 and 2 above secondRepeat.
     */
    int highestLockLevel;
    int lockLevelB;
    int lockLevelC;
    Button[] optionButtons;
    int[] tileHeights;
    int[] buttonFrames;
    int buttonFrameIndex;
    public int intervalB;
    int intervalE;
    int intervalF;
    int colorIdx;
    /**
     * Static; MainFragment sets it from its layout before setupSettingsButton attaches the
     * listener.
     */
    public static Button mainButton;
    int colorIndex2 = 0;
    /**
     * Minutes between notification reminders, taken from JaapCounter.reminderIntervals by the time
     * spinner. showAlarmTime multiplies it by the repeat count less one. It stays 0 until that
     * spinner reports a selection.
     */
    private int alarmOffset;
    Button buttonEleven;

    /**
     * Chosen background frame delay in ms, 3000 by default. The timer page buttons set it, and the
     * updater copies it to intervalB.
     */
    public  int currentTrack=0;
    Animation animationFadeTwo;

    Animation animationBottomSlide;

    Animation animationFirst;
    Button hindiLyricsButton;
    Button lampStandButton;
    int[] glowXPositions;
    Button buttonOption0;

    TextView alarmTimeText;

    Button buttonTwo;
    Animation animationLast;
    float lampSizeOffset;
    Animation shankhAnimation;
    int imageTwoValue;
    /**
     * Request code shared by scheduleDailyReminder and cancelDailyReminder. The same code and
     * receiver class make the two PendingIntents match, which is what lets cancel remove the
     * scheduled alarm.
     */
    private static final int REMINDER_REQUEST_CODE = 3333;
    /**
     * Request code 0 for the settings screen. The lyrics screens are also started with code 0, so
     * onActivityResult handles their RESULT_OK in the same branch.
     */
    static final int REQ_SETTINGS = 0;
    AnimationSet flowerAnimation;
    float rotationCenter;
    int clickCount5;
    int currentBeadCount;
    Button buttonFour;
    int stepD;
    TextView footerText;
    private int alarmHr;
    private int alarmM;
    private final AtomicBoolean bValue = new AtomicBoolean(false);
    /**
     * Number of dot views created and animated. It must not exceed dotViews.length (101).
     */
    int petalCount = 101;
    String pathName;
    int openCount1;
    int openCount4;
    int imageId;
    MediaPlayer mediaPlayer2;
    int flavorA;
    int lapCount;
    int beadIndex;
    int roundCount;
    int trackOffset51;
    int trackOffset59;
    int trackOffset60;
    int trackOffset61;
    int trackOffset62;
    int trackOffset63;
    int trackOffset64;
    int trackOffset65;
    int trackOffset66;
    int trackOffset67;
    int trackOffset68;
    String alarmAction;
    private static String salutation = "Dear User,";
    Animation introAnimation;
    Button buttonSix;
    int repeatCount2;
    int backgroundIndex2;
    String headerText;
    TextView detailText;
    AdView adView;
    TextView dateText;
    Button cancelButtonB;

    /**
     * Static use count, rewritten by incrementUseCount. applyRemoteConfig uses its parity for the
     * update dialog and its multiples for the promotion dialog.
     */
    static int appUseCounter = 0;
    static int pendingCountB = 0;
    int progressB;
    ObjectAnimator animatorRotate;
    int colorIndex1;
    Animation animationScaleIn;
    Animation animationScaleOut;
    int animIndex1;
    Button buttonPlay;
    ImageView backgroundImage2;
    float scaleX;
    float scaleY;
    float lampOffsetHeight;
    public int[] primaryValues;
    public int[] secondaryValues;
    private float lastOffset;
    int counterStepA;
    int counterStepB;
    int selectionIndex;
    ImageView firstImage;
    ObjectAnimator imageAnimator;
    ImageView secondImage;
    private Boolean activeFlag = false;
    /**
     * 0, 1 or 2, from the New_button_action remote value; any other value becomes 2. The second
     * settings button sends it to the settings screen.
     */
    long newButtonAction = 0L;
    /**
     * Set from Show_Interstitial_Ad_At_Exit by applyRemoteConfig and tested by onBackPressed.
     */
    private Boolean reminderEnabledFlag = false;
    String noAlarmAction = "Not through Alarm";
    private float adHeightFraction = 0.1F;
    private int volumeStep = 0;
    public int[] optionIds = new int[]{ResourceIdTableB.entry0, ResourceIdTableB.entry1, ResourceIdTableB.entry2,
            ResourceIdTableB.entry3, ResourceIdTableB.entry4};
    public int[] optionTextIds = new int[]{PhraseStrings.phrase0, PhraseStrings.phrase1, PhraseStrings.phrase2,
            PhraseStrings.phrase3, PhraseStrings.phrase4};
    String purpleHex = "#800080";
    String maroonHex = "#450413";
    int counterPrimary = 0;
    int counterSecondary = 0;
    int counterTertiary = 0;
    int extraInt3 = 1;
    /**
     * Replaced by the settings result key4 (default true) and copied into isActive.
     */
    Boolean keepRunning = true;
    String userNameKey = "rohan";
    /**
     * normalColor and activeColor are taken from baseColor and highlightColor. The option and
     * timer buttons switch between them to mark the active choice.
     */
    int baseColor = Color.rgb(5, 74, 76);
    int highlightColor = Color.rgb(147, 13, 28);
    int colorCrimson = Color.rgb(147, 13, 28);
    int colorMaroon = Color.rgb(69, 4, 19);

    // === Chant counts ===
    int chantCount11 = 11;
    int chantCount21 = 21;
    int chantCount51 = 51;
    int chantCount108 = 108;

    // === Delays (ms) ===
    int shortDelay = 1000;
    int mediumDelay = 3000;
    int longDelay = 5000;
    int longestDelay = 10000;

    // === UI and Media ===
    MediaPlayer mediaPlayer = null,
            bellPlayer = null,
            alarmPlayer = null,
            singlePlayer = null;

    public int repeatLimit = 11;
    public int stepDelay = 3000;
    public int repeatIndex = 1;
    public int counterBump = 1;
    public int soundIncrementFlag = 1;
    public int useCounterDelay = 0;
    public int alarmSetVal = 1;
    int pendingAlarmValue = ResourceIdTableC.idOtherB;
    String pendingText = "Set As Ringtone";
    /**
     * Position loaded from the alarm service by loadAlarmPosition. startPlayback seeks to 500 ms
     * past it.
     */
    int alarmPlaybackPosition = 0;
    /**
     * Set to currentStep while the last part of a play is showing, and cleared at session end and
     * on Stop. The updater shows it instead of currentStep whenever it is larger.
     */
    public int clickCount = 0;
    int selectedIndex = 0;
    Path drawPath = new Path();
    Boolean enabledFlag = true;
    int angleStep = 0;
    /**
     * Radius in pixels of the lamp orbit, 0.3 of the screen width (324 on a 1080 px screen), set
     * in layoutLampViews.
     */
    double angleDegrees = 0.0;
    /**
     * Number of lamp orbit steps (80); copied into chantsRemaining.
     */
    int counter = 80;

    // Animations
    Animation[] beadAnimations = new Animation[51];
    /**
     * Fifty-one flower buttons. Together with the 51 animations in beadAnimations just above, they
     * are indexed 0..50 by the flower toggle loop.
     */
    Button[] beadButtons = new Button[51];

    // One entry per degree, 0 to 360
    int[] counters = new int[361];
    /**
     * These four 361-entry arrays back counts, colorArray, glowXPositions and glowYPositions,
     * which hold the lamp and glow orbit positions. Only indices 0..chantsRemaining are filled.
     */
    int[] circleColorValues = new int[361];
    int[] beadCounterPositionsXValues = new int[361];
    int[] beadCounterPositionsYValues = new int[361];

    int currentX = 0;
    int currentY = 0;
    int startX = 0;
    int startY = 0;
    int imageFrameIndex = 0;
    int animationIndex = 0;
    int colorFlag = 0;

    // === Bead Image Handling ===
    int[] frameImageIds = new int[]{ImageIds.frame0, ImageIds.frame1, ImageIds.frame2, ImageIds.frame3,
            ImageIds.frame4, ImageIds.frame5, ImageIds.frame6, ImageIds.frame7, ImageIds.frame8, ImageIds.frame9,
            ImageIds.frame10, ImageIds.frame11, ImageIds.frame12, ImageIds.frame13, ImageIds.frame14,
            ImageIds.frame15, ImageIds.frame16, ImageIds.frame17, ImageIds.frame18, ImageIds.frame19};
    /**
     * Frames of the two animated buttons, cycled by animateButtonFrames.
     */
    int[] altImageIds = new int[]{ImageIds.altFrame0, ImageIds.altFrame1, ImageIds.altFrame2, ImageIds.altFrame3,
            ImageIds.altFrame4};
    int frameCounter = 0;
    int altFrameCounter = 0;
    public int malaStepInterval = 6000;

    // Chant segment timings (ms into the track)
    int cueTime01 = 10;
    int cueTime02 = 5000;
    int cueTime03 = 9000;
    int cueTime04 = 13600;
    int cueTime05 = 19500;
    int cueTime06 = 25000;
    int cueTime07 = 29000;
    int cueTime08 = 33600;
    int cueTime09 = 40000;
    int cueTime10 = 45000;
    int cueTime11 = 49000;
    int cueTime12 = 53600;
    int cueTime13 = 60000;
    int cueTime14 = 65000;
    int cueTime15 = 69000;
    int cueTime16 = 74000;
    int cueTime17 = 80000;
    int cueTime18 = 85000;
    int cueTime19 = 89000;
    int cueTime20 = 94000;
    int cueTime21 = 100000;
    int cueTime22 = 105000;
    int cueTime23 = 109000;
    int cueTime24 = 114000;
    int cueTime25 = 120000;
    int cueTime26 = 126000;
    int cueTime27 = 130000;
    int cueTime28 = 134600;
    int cueTime29 = 141000;
    int cueTime30 = 146000;
    int cueTime31 = 150000;
    int cueTime32 = 155600;
    int cueTime33 = 161000;
    int cueTime34 = 166000;
    int cueTime35 = 170000;
    int cueTime36 = 175000;
    int cueTime37 = 181000;
    int cueTime38 = 186000;
    int cueTime39 = 190000;
    int cueTime40 = 195000;

    // Second set of chant segment timings (ms into the track)
    int altCueTime01 = 10;
    int altCueTime02 = 5200;
    int altCueTime03 = 8900;
    int altCueTime04 = 13500;
    int altCueTime05 = 20700;
    int altCueTime06 = 25800;
    int altCueTime07 = 29600;
    int altCueTime08 = 34000;
    int altCueTime09 = 40500;
    int altCueTime10 = 64800;
    int altCueTime11 = 68300;
    int altCueTime12 = 72800;
    int altCueTime13 = 79900;
    int altCueTime14 = 85300;
    int altCueTime15 = 89000;
    int altCueTime16 = 93400;
    int altCueTime17 = 99800;
    int altCueTime18 = 105900;
    int altCueTime19 = 109500;
    int altCueTime20 = 114200;
    int altCueTime21 = 121000;
    int altCueTime22 = 135600;
    int altCueTime23 = 139200;
    int altCueTime24 = 143700;
    int altCueTime25 = 150800;
    int altCueTime26 = 156200;
    int altCueTime27 = 159700;
    int altCueTime28 = 164300;
    int altCueTime29 = 170600;
    int altCueTime30 = 195000;
    int altCueTime31 = 198800;
    int altCueTime32 = 203300;
    int altCueTime33 = 209900;
    int altCueTime34 = 215600;
    int altCueTime35 = 219400;
    int altCueTime36 = 223800;
    int altCueTime37 = 230700;
    int altCueTime38 = 236200;
    int altCueTime39 = 239900;
    int altCueTime40 = 244400;
    int altCueTime41 = 251000;
    int altCueTime42 = 266000;
    int altCueTime43 = 269600;
    int altCueTime44 = 274100;
    int altCueTime45 = 280900;
    int altCueTime46 = 286500;
    int altCueTime47 = 290200;
    int altCueTime48 = 294700;
    int cueIndex = 0;
    int altCueIndex = 0;

    /**
     * Set true when MainFragment creates its view, and replaced by the settings result.
     */
    public Boolean isActive = true;
    String feedbackEmail = "contact@apps.example";
    String appName = "Maha Mrityunjaya Mantra App";
    String rateUri = "market://details?id=brarera.mahamrityunjaya";

    // === Misc Flags and Strings ===
    boolean isHapticOn = true;
    boolean bellPlayOption = true;
    /**
     * True while audio runs. blockTouchWhilePlaying refuses mantra changes while it is set, and
     * onSettingsSaved swaps the player only when it is false.
     */
    boolean isPlaying = false;
    boolean restartPlayer = true;
    String keySetting = "";
    String settingString = "";
    boolean isAutoRun = true;
    private boolean pendingSaveFlag = false;
    String pendingSetting = "";
    /**
     * True when the remote App_Update_Request value is above the installed version code.
     */
    Boolean updateRequested = false;
    /**
     * Copied to introText in initStartupState and shown in the auto feature and options dialogs
     * under the writing prompt.
     */
    String hintTextHindi = "\u091c\u0948\u0938\u0947 \u0939\u0940 \u0906\u092a \u0932\u093f\u0916\u0947\u0902\u0917\u0947, \u092e\u0902\u0924\u094d\u0930, \u092b\u0942\u0932\u092e\u093e\u0932\u093e, \u0936\u0902\u0916 \u0914\u0930 \u0926\u0940\u092f\u093e \u090f\u0915 \u0938\u093e\u0925 \u0905\u092a\u0928\u0947 \u0906\u092a \u0906\u0930\u0902\u092d \u0939\u094b\u0902\u0917\u0947 \u0935 \u0906\u092a\u0915\u094b \u092e\u0902\u0926\u093f\u0930 \u091c\u0948\u0938\u093e \u0926\u093f\u0935\u094d\u092f \u0905\u0928\u0941\u092d\u0935 \u0915\u0930\u093e\u090f\u0902\u0917\u0947";

    // Pauses the chant during a call and resumes it once the call ends
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Resumes only when playback had started (position above 0) and the toggle is still
        // checked, so a call that ends during a paused or stopped session does not start audio.
        // Ringing or an active call pauses a running player.
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (playbackPosition > 0 && playToggle.isChecked()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING
                    || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        }
    };
    /**
     * Set by finish() before the activity closes.
     */
    private boolean isFinishing = false;
    private int mediaPlayerLooping = 1;
    private static String spaceText = " ";
    Button sacredButton;
    Button notificationButton;
    ImageButton sacredSelectButton;
    private ConsentInformation adConsent;
    FrameLayout frameLayoutA;
    FrameLayout frameLayout7;
    RelativeLayout canvasLayout2;
    ImageButton buttonClose1;
    Button buttonA11;
    AppHelper appHelper;
    AlertDialog.Builder updateDialogBuilder;
    int splashCounter;
    Button buttonA13;
    TextView elapsedPct;
    Button buttonFour1;
    RelativeLayout.LayoutParams relativeLayoutParamsForLamp;
    int progressIndexX;
    Animation animationFadeThree;
    private RelativeLayout sacredCanvasLayout;
    ViewPager2 viewPager2;
    ImageView imageMiddle;
    MainPagerAdapter mainPagerAdapter;
    String audioLanguage;
    int tabIndicatorColor;
    int progressA;
    public int clickCount2;
    int index;
    int mandalaTimes;
    int visibleCount;
    Button[] buttonsG;
    int[] imageSnapValues;
    int[] selectedChips;
    boolean isPaused;
    boolean autoAdvancing;
    boolean lampOrbitRunning;
    /**
     * True from startActivity until the next onPause, so onPause can tell a pause caused by
     * opening another screen apart from other pauses. onPause clears it every time.
     */
    private boolean startingActivity;
    Button lampButton;
    TextView titleText;
    Animation slideAnimation2;
    MainPagerAdapter pagesAdapter;

    // ------------------------------------------------------------------
    // STATE
    // ------------------------------------------------------------------
    int selectedOption;
    int tapCount = 0;
    private float playbackVolume;
    int savedPosition;
    String mantraName;
    int[] imageIds;
    int imageIndex;
    int imageStep;


    /**
     * Reads the installed versionCode on every call. If the lookup fails it returns the last value
     * read, or 0 if none was ever read.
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
     * Clears the session bonus and makes the stored lifetime total the new base count.
     * saveLifetimeCount writes base plus bonus, so repeated saves in one session replace the
     * stored value instead of adding to it. Example: stored 100 and bonus 5 saves 105; after Stop
     * this reloads 105 as the base with bonus 0.
     */
    private void loadLifetimeCount() {
        JaapCounter.count = 0;
        JaapCounter.bonusCount = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        JaapCounter.totalRounds = prefs.getInt("total_mantra_count_lifetime", 0);
        JaapCounter.count = JaapCounter.totalRounds;
    }

    /**
     * Runs at start-up. If the last counted opening was two or more days before today, StreakCount
     * is zeroed. LastOpenedDate is left for updateStreak to move. Example: last opening at Monday
     * midnight, today is Wednesday, so the gap is two days and the streak shows as not started.
     */
    private void setupStreak() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = prefs.edit();

        // Get current time (start of today)
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long todayMillis = today.getTimeInMillis();

        int streakCount = prefs.getInt("StreakCount", 0);
        long lastOpenedDateMillis = prefs.getLong("LastOpenedDate", 0L); // Default = 0

        // --- Check streak condition ---
        if (lastOpenedDateMillis != 0L) {
            // Calculate difference from today
            Calendar lastOpened = Calendar.getInstance();
            lastOpened.setTimeInMillis(lastOpenedDateMillis);

            long diff = todayMillis - lastOpenedDateMillis;
            long oneDay = 24 * 60 * 60 * 1000L;

            // Whole days between two midnights. LastOpenedDate is written only by updateStreak,
            // with today's midnight, so yesterday gives 1 and keeps the streak.
            int daysDiff = (int) (diff / oneDay);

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
     * Handles the pause broadcast. performClick flips the toggle and runs its listener, so it
     * pauses when playing and plays when paused.
     */
    private void togglePlay() {
        playToggle.performClick();
    }

    /**
     * This is a full turn about the view's own centre at constant speed, added to animationSet.
     * animationSet must exist before the call.
     */
    private void addRotateAnimation(int duration) {
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(animationDuration);
        rotate.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(rotate);
    }

    /**
     * Handles the play broadcast. It taps the toggle like a user would, so the result depends on
     * the toggle's current state, and isPlaying is set true afterwards.
     */
    private void startAutoRunning() {
        playToggle.performClick();
        isPlaying = true;
    }

    /**
     * Handles the stop broadcast. Clicking the Stop button runs its full reset.
     */
    private void stopAutoRunning() {
        pauseButton.performClick();
        isPlaying = false;
    }

    // Slides the Stop and Minimize buttons out of view and recolors the counter texts
    private void animateControlsHide() {
        playToggle.bringToFront();
        nextButton.bringToFront();
        backButton.bringToFront();

        // Moves the Stop button left by its own width plus margin. The label is blanked while it
        // slides, then restored and hidden when the slide ends.
        stopSlideAnimation = new TranslateAnimation(0.0f,
                -(getResources().getDimension(Dimens.stopButtonWidth)
                        + getResources().getDimension(Dimens.stopButtonMargin)),
                0.0f, 0.0f);
        stopSlideAnimation.setDuration(500);
        stopSlideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        stopSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                stopLabel.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pauseButton.setVisibility(View.GONE);
                pauseButton.clearAnimation();
                stopLabel.setText("Stop");
                stopLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        pauseButton.startAnimation(stopSlideAnimation);
        // Fill-after keeps the button at its end offset until onAnimationEnd hides it and clears
        // the animation.
        stopSlideAnimation.setFillEnabled(true);
        stopSlideAnimation.setFillAfter(true);

        // Slide distance is the screen width less the Minimize button's margins, width and
        // paddings; for example 1080 - 16 - 16 - 120 - 8 - 8 = 912 px.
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
                rateLabel.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideButton.setVisibility(View.GONE);
                hideButton.clearAnimation();
                rateLabel.setText("Minimize");
                rateLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideButton.startAnimation(minimizeSlideAnimation);
        minimizeSlideAnimation.setFillEnabled(true);
        minimizeSlideAnimation.setFillAfter(true);

        // Once the controls have left, all four counter texts take the highlight colour.
        countLabelText.setTextColor(Color.parseColor(colorActive));
        totalText.setTextColor(Color.parseColor(colorActive));
        countText.setTextColor(Color.parseColor(colorActive));
        progressText.setTextColor(Color.parseColor(colorActive));
    }

    /**
     * Explains writing the chosen name. The switch saves showautofeature immediately, and onCreate
     * offers this dialog only while that flag is false, the model has been used and no writing has
     * been counted.
     */
    private void showAutoFeatureDialog() {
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

        // The prompt names the saved choice from SelectedSacred, or englishNames[0] when nothing
        // is saved.
        messageText.setText("अब पूजा की शुरुआत " + prefs.getString("SelectedSacred", englishNames[0]) + " लिखकर करें");
        subtitleText.setText(introText);

        SwitchCompat autoFeatureSwitch = dialog.findViewById(Ids.autoFeatureSwitch);

        autoFeatureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor5 = prefs.edit();
                editor5.putBoolean("showautofeature", isChecked);
                editor5.commit();
            }
        });

        Button dismissButton = dialog.findViewById(Ids.dismissButton);

        dismissButton.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }

    /**
     * Same result as the not-ready branch of updateResultViews: hides the canvas and counter and
     * shows the chosen name as plain text.
     */
    private void showStatusText() {
        idleText.setVisibility(View.GONE);
        canvasView.setVisibility(View.GONE);
        activeText.setVisibility(View.VISIBLE);
        activeText.setText(sacredText);
        countText2.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on each call. Saving goes through saveDialogButton, and the language
     * spinner clicks that button itself, so picking a different name saves and closes the dialog
     * at once.
     */
    private void showOptionsDialog() {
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

        // A saved mantra that is not in mantraNames gives index -1, and the spinner falls back to
        // the first entry.
        String savedSelectedMantra = prefs.getString("SelectedMantra", mantraNames[0]);
        int selectedMantraIndex = Arrays.asList(mantraNames).indexOf(savedSelectedMantra);
        mantraSpinner.setSelection(selectedMantraIndex >= 0 ? selectedMantraIndex : 0);

        // The touch listener consumes ACTION_DOWN while playing, so the list cannot open during a
        // session.
        mantraSpinner.setOnTouchListener((v, event) -> blockTouchWhilePlaying(v, event));

        Spinner languageSpinner = mantraDialog.findViewById(Ids.sacredSpinner);
        languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, englishNames));

        // The listener and the subtitle below use this value, captured when the dialog is built.
        String savedSacredName = prefs.getString("SelectedSacred", englishNames[0]);

        int selectedIndex = Arrays.asList(englishNames).indexOf(savedSacredName);
        languageSpinner.setSelection(selectedIndex >= 0 ? selectedIndex : 0);

        Button saveDialogButton = mantraDialog.findViewById(Ids.saveButton);
        // The spinner reports its initial selection after layout; that matches the saved name, so
        // nothing is saved then. If the saved name is not in the list, selection 0 differs from it
        // and the dialog saves and closes as soon as it appears.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedLang = englishNames[position];

                subtitleText.setText("अब पूजा की शुरुआत " + selectedLang + " लिखकर करें\n" + introText);
                // Trigger the save button if the language is different from the saved one
                if (!selectedLang.equals(savedSacredName)) {
                    // This clicks saveDialogButton from this dialog's layout.
                    saveDialogButton.performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        TextView mantraLabel = mantraDialog.findViewById(Ids.sacredLabel);
        Button cancelDialogButton = mantraDialog.findViewById(Ids.cancelButton);

        TextView titleText = mantraDialog.findViewById(Ids.dialogTitle);
        titleText.setTypeface(fontBarkentina);

        subtitleText.setText("अब पूजा की शुरुआत " + savedSacredName + " लिखकर करें\n" + introText);

        // The switch shows the stored EnableAutoRunning value, which is true when nothing has been
        // saved.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        autoRunEnabled = prefs.getBoolean("EnableAutoRunning", true);           // Default true
        autoRunBtn.setChecked(autoRunEnabled);

        // Button callbacks
        saveDialogButton.setOnClickListener(v -> onSettingsSaved(autoRunBtn, mantraSpinner, languageSpinner, v));
        cancelDialogButton.setOnClickListener(v -> onSettingsCancelled(v));

        // Without the handwriting model only the mantra spinner remains, so the name and auto-run
        // choices cannot be changed here.
        if (!autoStart) {
            autoRunBtn.setVisibility(View.GONE);
            languageSpinner.setVisibility(View.GONE);
            mantraLabel.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
        }
        mantraDialog.show();
    }

    /**
     * Shows the reminder settings and the streak figures read from preferences. Today's pooja
     * counts as completed when LastOpenedDate is today's midnight or later, and only updateStreak
     * writes that value, once a session passes step 11.
     */
    private void showStreakDialog() {
        reminderDialog = new Dialog(this, android.R.style.Theme_Material_NoActionBar);

        reminderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reminderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        reminderDialog.getWindow().getAttributes().dimAmount = 0.7f;
        reminderDialog.setContentView(Layouts.streakDialog);
        reminderDialog.setCanceledOnTouchOutside(true);

        SwitchCompat reminderSwitch = reminderDialog.findViewById(Ids.reminderSwitch);
        reminderSwitch.setTypeface(bodyTypeface);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        reminderEnabled = prefs.getBoolean("isReminderEnabled", false);
        reminderSwitch.setChecked(reminderEnabled);

        TextView reminderTimeText = reminderDialog.findViewById(Ids.reminderTimeText);
        TextView reminderNoteText = reminderDialog.findViewById(Ids.reminderNoteText);
        TextView reminderHintText = reminderDialog.findViewById(Ids.reminderHintText);
        reminderTimeText.setTypeface(bodyTypeface);
        reminderNoteText.setTypeface(bodyTypeface);
        reminderHintText.setTypeface(bodyTypeface);

        // With reminders off, the time and notes are invisible but keep their space, so the layout
        // does not jump when the switch turns on.
        if (!reminderEnabled) {
            reminderNoteText.setVisibility(View.INVISIBLE);
            reminderTimeText.setVisibility(View.INVISIBLE);
            reminderHintText.setVisibility(View.INVISIBLE);
        }

        // The saved hh:mm AM/PM string is captured here and passed to both the switch handler and
        // the picker handler.
        String savedTime = prefs.getString("ReminderTime", "06:00 AM");
        reminderTimeText.setText("Around " + savedTime);

        reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onReminderToggled(reminderNoteText, reminderTimeText, reminderHintText, savedTime, reminderSwitch, buttonView, isChecked));

        reminderTimeText.setOnClickListener(v ->
                showTimePicker(savedTime, reminderTimeText, reminderSwitch, v));

        TextView titleText = reminderDialog.findViewById(Ids.dialogTitle);
        titleText.setTypeface(fontPoppinsBold);

        TextView streakTitleText = reminderDialog.findViewById(Ids.streakTitle);
        streakTitleText.setTypeface(fontPoppinsBold);

        TextView streakLabelText = reminderDialog.findViewById(Ids.streakLabel);
        streakLabelText.setTypeface(fontPoppinsBold);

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

        // A stored midnight at or after today's midnight means the streak was counted today.
        if (lastOpenedDateMillis >= myLastOpenedMillis) {
            isOpenedToday = true;
        }

        String poojaStatus = isOpenedToday ? "Today's Pooja : Completed" : "Today's Pooja : Not Completed";
        todayPoojaText.setText(poojaStatus);

        if (currentStreak == 0)
            currentStreakText.setText("Current Streak :  Not Started");

        if (currentStreak == 1)
            currentStreakText.setText("Current Streak : " + currentStreak + " day");

        if (currentStreak > 1)
            currentStreakText.setText("Current Streak : " + currentStreak + " days");

        if (maxStreak == 0)
            maxStreakText.setText("Maximum Streak :  Not Started");

        if (maxStreak == 1)
            maxStreakText.setText("Maximum Streak : " + maxStreak + " day");

        if (maxStreak > 1)
            maxStreakText.setText("Maximum Streak : " + maxStreak + " days");

        reminderDialog.show();
    }

    /**
     * Adds an adaptive banner once consent allows ads. getAdSize must run before the height
     * assignment below, because it is what sets adHeight.
     */
    private void initAds() {
        if (adInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        rootLayout = findViewById(ResourceIdTableA.idRootLayout);
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView2.setAdSize(getAdSize());
        adView2.loadAd(new AdRequest.Builder().build());
        rootLayout.addView(adView2);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        // The container height becomes adHeight, so the banner row is a fixed fraction of the
        // screen height.
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = adHeight;
    }

    /**
     * Slides the site banner in with the remote sitetext. Marquee scrolling needs the text view to
     * be selected, which happens when the slide ends; the leading spaces start the text off to the
     * right.
     */
    private void showTitleAnimation() {
        finishedText.setText("                         " + siteBannerText);

        buttonClose1.setVisibility(View.GONE);
        micHint.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.bannerEnter);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishedText.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.startAnimation(animation);
    }

    /**
     * Delayed target of startRecognitionIfReady, which posts it 500 ms after the model check
     * succeeds.
     */
    private void retryRecognition(DigitalInkRecognitionModel recognizer) {
        recognizeDrawing(recognizer);
    }

    /**
     * Promotes the app set in remote config. OK opens playStoreUrl, Remind Later only closes, and
     * each choice is logged. The builder is shared, so its message and buttons are set again on
     * every call.
     */
    private void showRateDialog() {

        String message = "\n" + greeting + "\n\n" + hopeText + "\n\n" + ratePromptText;

        rateDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
                        startActivity(intent);
                        Bundle bundle = new Bundle();
                        bundle.putString("Newapp_alertdialogue_OK", "Newapp_alertdialogue_OK");
                        analytics.logEvent("Newapp_alertdialogue_OK", bundle);
                    }
                }).setNegativeButton("Remind Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Bundle bundle = new Bundle();
                        bundle.putString("Newapp_alertdialogue_remindlater", "Newapp_alertdialogue_remindlater");
                        analytics.logEvent("Newapp_alertdialogue_remindlater", bundle);
                    }
                });
        AlertDialog alert = rateDialogBuilder.create();
        alert.setTitle(dialogTitle);
        alert.show();
    }

    /**
     * When the model is present, recognition runs 500 ms later on the main thread. Otherwise only
     * a wait message is shown; downloading is done by prepareHindiModel at start-up.
     */
    private void startRecognitionIfReady(DigitalInkRecognitionModel recognizer, Boolean b) {
        if (b == true) {
            Handler handler = new Handler();
            handler.postDelayed(() -> retryRecognition(recognizer), 500);
        } else {
            Toast.makeText(MainActivity.this, "Preparing a new feature. Please wait", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Offers the store page at marketUrl. applyRemoteConfig shows it when the remote version is
     * higher than the installed one and the use count is even.
     */
    private void showUpdateDialog() {


        updateDialogBuilder.setMessage("New version of this app is available on Google Play Store. It is recommended to update to the latest version. Click OK to upgrade now?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                        startActivity(intent);
                        Bundle bundle = new Bundle();
                        bundle.putString("Update_alertdialogue_OK", "Update_alertdialogue_Ok");
                        analytics.logEvent("Update_alertdialogue_OK", bundle);
                    }
                }).setNegativeButton("Remind Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Bundle bundle = new Bundle();
                        bundle.putString("Update_alertdialogue_remindlater", "Update_alertdialogue_remindlater");
                        analytics.logEvent("Update_alertdialogue_remindlater", bundle);
                    }
                });
        AlertDialog alert = updateDialogBuilder.create();
        alert.setTitle("Update " + appName);
        alert.show();
    }

    private void showModelStatusError(Exception e) {
        Toast.makeText(MainActivity.this, "Error checking model status: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Result of the start-up model check. If the model is present, writing is enabled at once and
     * that fact is saved for later launches. If it is absent, the plain name is shown and a
     * download starts, whose callbacks switch the view again.
     */
    private void handleModelCheck(DigitalInkRecognitionModel recognizer, RemoteModelManager remoteModelManager, Boolean b) {
        if (b == true) {
            // Model is downloaded, enable the drawing canvas
            autoStart = true;
            updateResultViews();
            // Remember that the model was used for future launches
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isHindiModelusedearlier", hindiModelUsed = true);
            editor.commit();
        } else {
            // Model is not downloaded, hide the drawing canvas and download it
            autoStart = false;
            updateResultViews();
            downloadInkModel(recognizer, remoteModelManager);
        }
    }

    /**
     * A failed start-up model check is ignored, leaving the canvas as onCreate set it.
     */
    private static void ignoreFailure(Exception e) {
    }

    private void hideOptionalButton() {
        optionalButton.setVisibility(View.GONE);
    }

    /**
     * Same outcome as finding the model present: the canvas is shown and the flag is saved, so
     * later launches skip the check.
     */
    private void onModelDownloaded(Void unused) {
        autoStart = true;
        updateResultViews();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isHindiModelusedearlier", hindiModelUsed = true);
        editor.commit();
    }

    /**
     * On failure the canvas stays hidden and the plain name stays on screen.
     */
    private void onModelDownloadFailed(Exception e) {
        autoStart = false;
        updateResultViews();
        Toast.makeText(MainActivity.this, "Error downloading Hindi model", Toast.LENGTH_SHORT).show();
    }

    // Builds the falling animation of one dot and adds it to the animation set
    private void animateDot(int index) {
        Random random = new Random();
        // Horizontal drift is random within a quarter of the screen width either way; on a 1080 px
        // screen that is -270..269 px.
        int xRange = getScreenWidth() / 4;
        int xShift = random.nextInt(xRange * 2) - xRange;
        // step is 2.5% of the screen height (50 px at 2000 px). Falls of up to 8000 ms raise the
        // landing point by 0..49 px, falls of 10000 ms or more by 50..99 px, and falls in between
        // by nothing.
        int step = getScreenHeight() * 25 / 1000;
        int duration = animationDuration;
        int shortLift = duration <= 8000 && duration < 10000 ? random.nextInt(step) : 0;
        int lift = animationDuration >= 10000 ? random.nextInt(step) + step : shortLift;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // dotOffsets[index] is the negated start margin from scatterDots, so adding it cancels
        // that margin. Each dot ends with its top at the layout height, less one dot size
        // (width/12, 90 px at 1080) and less the lift, so it rests near the bottom edge.
        Animation animation = new TranslateAnimation(dotViews[index].getX(), dotViews[index].getX() + xShift,
                dotViews[index].getY(),
                dotLayout.getHeight() - getScreenWidth() / 12 + dotOffsets[index] - lift);
        animation.setDuration(animationDuration);
        animation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(animation);
    }

    /**
     * After the consent form closes, ads start only if consent now allows them.
     */
    private void onConsentFormDismissed(FormError formError) {
        if (adConsent.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Shows the consent form only when the platform reports that one is required; the callback
     * runs in either case.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> onConsentFormDismissed(formError));
    }

    // Updates the daily streak of opening the app and logs its range
    private void updateStreak() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        int streak = settings.getInt("StreakCount", 0);
        int maxStreak = settings.getInt("MaxStreakCount", 0);
        long lastOpened = settings.getLong("LastOpenedDate", 0L);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayMillis = today.getTimeInMillis();
        if (lastOpened != 0L) {
            Calendar.getInstance().setTimeInMillis(lastOpened);
            // Days since the last counted opening. 1 extends the streak, more than 1 restarts it
            // at 1, and 0 (same day) leaves it alone, so repeated calls on one day change nothing.
            int daysSince = (int) ((todayMillis - lastOpened) / AlarmManager.INTERVAL_DAY);
            if (daysSince == 1) {
                streak++;
                // Each new streak length falls in exactly one analytics range; for example,
                // reaching 7 logs streak_3_10.
                if (streak <= 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_2_3", "streak_2_3");
                    analytics.logEvent("streak_2_3", bundle);
                }
                if (streak > 3 && streak <= 10) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_3_10", "streak_3_10");
                    analytics.logEvent("streak_3_10", bundle);
                }
                if (streak > 10 && streak <= 50) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_11_50", "streak_11_50");
                    analytics.logEvent("streak_11_50", bundle);
                }
                if (streak > 50 && streak <= 100) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_51_100", "streak_51_100");
                    analytics.logEvent("streak_51_100", bundle);
                }
                if (streak > 100 && streak <= 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_101_200", "streak_101_200");
                    analytics.logEvent("streak_101_200", bundle);
                }
                if (streak > 200 && streak <= 300) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_201_300", "streak_201_300");
                    analytics.logEvent("streak_201_300", bundle);
                }
                if (streak > 300 && streak <= 500) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_301_500", "streak_301_500");
                    analytics.logEvent("streak_301_500", bundle);
                }
                if (streak > 500) {
                    Bundle bundle = new Bundle();
                    bundle.putString("streak_gt_500", "streak_gt_500");
                    analytics.logEvent("streak_gt_500", bundle);
                }
            } else if (daysSince > 1) {
                Bundle bundle = new Bundle();
                bundle.putString("streak_1", "streak_1");
                analytics.logEvent("streak_1", bundle);
                streak = 1;
            }
        } else {
            streak = 1;
        }
        // MaxStreakCount only ever grows.
        if (streak > maxStreak) {
            editor.putInt("MaxStreakCount", streak);
        }
        editor.putInt("StreakCount", streak);
        // Today's midnight is stored, which is the value setupStreak and the streak dialog compare
        // against.
        editor.putLong("LastOpenedDate", todayMillis);
        editor.apply();
        TextView streakView = streakButton;
        if (streak == 1) {
            streakView.setText(streak + " day");
        } else {
            streakView.setText(streak + " days");
        }
    }

    private static void onConsentUpdateFailed(FormError formError) {
    }

    private void onStreakClicked(View v) {
        showStreakDialog();
    }

    /**
     * Flag 1 is PackageManager.GET_ACTIVITIES. Only the exception matters, so any installed
     * package returns true.
     */
    private boolean isPackageInstalled(String uri) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(uri, 1);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Starts a new writing: clears the strokes, re-arms countPending so the next match counts, and
     * hides this button until a new result shows it again.
     */
    private void onSacredClicked(View v) {
        canvasView.clearPaths();
        idleText.setText("\u0932\u093f\u0916\u0947 " + sacredText);
        sacredButton.setVisibility(View.GONE);
        canvasView.setVisibility(View.VISIBLE);
        activeText.setVisibility(View.GONE);
        countPending = true;
    }

    /**
     * Increments app_use_counter_string and commits it at once; on first launch 0 becomes 1. It
     * also updates the static appUseCounter that applyRemoteConfig reads.
     */
    private int incrementUseCount() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        appUseCounter = settings.getInt("app_use_counter_string", 0);
        SharedPreferences.Editor editor = settings.edit();
        appUseCounter++;
        editor.putInt("app_use_counter_string", appUseCounter);
        editor.commit();
        return appUseCounter;
    }

    /**
     * TabLayoutMediator calls it for positions 0..4, so lotusImageIds needs five entries.
     */
    private void bindTabIcon(TabLayout.Tab tab, int index) {
        tab.setIcon(lotusImageIds[index]);
    }

    private void loadMantraSelection() {
        mantraNames = getResources().getStringArray(ArrayIds.mantras);
        // mantraNames needs at least two entries. If currentMode matches neither, mantraAudioId
        // keeps its previous value.
        if (Objects.equals(currentMode, mantraNames[0]))
            mantraAudioId = ResourceIdTableC.mantraFirst;
        if (Objects.equals(currentMode, mantraNames[1]))
            mantraAudioId = ResourceIdTableC.mantraSecond;
    }

    private void onOptionsClicked(View v) {
        showOptionsDialog();
    }

    /**
     * The ready branch clicks sacredButton, which clears the canvas, sets the prompt and arms the
     * count, so writing can start straight away.
     */
    private void updateResultViews() {
        if (autoStart) {
            idleText.setVisibility(View.VISIBLE);
            sacredButton.performClick();
            canvasView.setVisibility(View.VISIBLE);
            activeText.setVisibility(View.GONE);
            countText2.setVisibility(View.VISIBLE);
        } else {
            idleText.setVisibility(View.GONE);
            canvasView.setVisibility(View.GONE);
            activeText.setVisibility(View.VISIBLE);
            activeText.setText(sacredText);
            countText2.setVisibility(View.GONE);
        }
    }

    /**
     * Rings the left and right bells, toggles the flowers and sounds the shankh by clicking their
     * buttons, so each action is also logged as a tap.
     */
    private void resetButtons() {
        buttonUpdate.performClick();
        buttonVoice.performClick();
        buttonTimer.performClick();
        buttonTen.performClick();
    }

    /**
     * Toggles the lamp, starts playback if the toggle is not already checked, and shows the site
     * banner when remote config enabled it.
     */
    private void resetLayout() {
        buttonA1.performClick();
        if (!playToggle.isChecked())
            playToggle.performClick();
        if (siteBannerEnabled)
            showTitleAnimation();
    }

    /**
     * Shows the top candidate as typed text. Only a match replaces the canvas with the name and
     * counts the writing.
     */
    private void showRecognitionResult(RecognitionResult result) {
        List<RecognitionCandidate> candidates = result.getCandidates();
        if (candidates != null && !candidates.isEmpty()) {
            String recognizedText = candidates.get(0).getText();
            idleText.setText("" + recognizedText);
            sacredButton.setVisibility(View.VISIBLE);

            // Compare ignoring spaces
            String recogClean = recognizedText.replaceAll("\\s+", "");
            // Example: the candidate "a b c" and the target "abc" both become "abc" and match.
            String targetClean = sacredText.replaceAll("\\s+", "");
            if (recogClean.equals(targetClean)) {
                // Show success UI
                idleText.setText(sacredText);
                activeText.setText(sacredText);
                activeText.setAlpha(0f);
                canvasView.setVisibility(View.GONE);
                activeText.setVisibility(View.VISIBLE);
                activeText.animate().alpha(1f).setDuration(500).start();

                // Update total count if pending
                if (countPending) {
                    SharedPreferences.Editor editor = prefs.edit();
                    sacredTextCount++;
                    editor.putInt("totalSacredTextCount", sacredTextCount);
                    editor.commit();

                    countText2.setAlpha(0f);
                    countText2.setText(String.valueOf(sacredTextCount));
                    countText2.animate().alpha(1f).setDuration(1000).start();
                    countPending = false;
                }
                // Start playback if enabled
                if (autoRunEnabled && !isPlaying) {
                    // runStartupActions starts audio only after 7 s. isPlaying is set at once, so
                    // further matches in that gap do not run the start-up sequence again.
                    runStartupActions();
                    isPlaying = true;
                }
            }
        } else {
            Toast.makeText(this, "No text recognized", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws when the target package is absent, and that shows a toast instead of
     * the share sheet.
     */
    private void shareViaWhatsApp() {
        PackageManager packageManager = getPackageManager();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String targetPackage = "com.whatsapp";
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            sendIntent.setPackage(targetPackage);
            String shareText = "Try Maha Mrityunjaya Mantra app with Repetition, Hindi, English Lyrics, Alarm, Ringtone, Meditation screens and many more features. Install app from                               https://play.google.com/store/apps/details?id=brarera.mahamrityunjaya";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(MainActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void showRecognitionFailed(Exception e) {
        Toast.makeText(MainActivity.this, "Recognition failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Slides the banner out, then hides it and brings back the close button and hint that
     * showTitleAnimation hid.
     */
    private void closeSacredOverlay() {
        bottomLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.bannerExit);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLayout.setVisibility(View.GONE);
                buttonClose1.setVisibility(View.VISIBLE);
                micHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.startAnimation(animation);
    }

    private boolean blockTouchWhilePlaying(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isPlaying) {
            Toast.makeText(MainActivity.this, "Mantra can be changed once playback stops", Toast.LENGTH_SHORT).show();
            return true; // block touch while playing
        }
        return false; // allow interaction
    }

    /**
     * Saves all three choices, then swaps the player only when idle. loadMantraSelection runs
     * before the save so that mantraAudioId matches the new currentMode before loadSelectedMantra
     * builds the player.
     */
    private void onSettingsSaved(SwitchCompat autoRunSwitch,
                                 Spinner mantraSpinner,
                                 Spinner sacredSpinner,
                                 View v) {
        // Retrieve user selections
        autoRunEnabled = autoRunSwitch.isChecked();
        currentMode = mantraSpinner.getSelectedItem().toString();
        loadMantraSelection();
        sacredText = sacredSpinner.getSelectedItem().toString();
        idleText.setText("\u0932\u093f\u0916\u0947 " + sacredText);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("EnableAutoRunning", autoRunEnabled);
        editor.putString("SelectedMantra", currentMode);
        editor.putString("SelectedSacred", sacredText);
        editor.commit();

        // Reload the selected mantra if nothing is playing
        if (!isPlaying) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.release();
            }

            loadSelectedMantra();
        }

        // Close dialog
        mantraDialog.dismiss();
    }
    private void onSettingsCancelled(View v) {
        mantraDialog.dismiss();
    }

    /**
     * timePickerView, timePickerView2 and timePickerView3 receive the note, time and hint texts
     * from showStreakDialog, and title is the saved time string. Turning on needs notification
     * permission; without it the switch is set back off, which runs this handler again with false
     * and cancels any reminder.
     */
    private void onReminderToggled(TextView timePickerView,
                                   TextView timePickerView2,
                                   TextView timePickerView3,
                                   String title,
                                   SwitchCompat reminderSwitch,
                                   CompoundButton buttonView,
                                   boolean isChecked) {
        if (isChecked) {
            if (ensureNotificationPermission("notification_lyrics_button")) {
                timePickerView.setVisibility(View.VISIBLE);
                timePickerView2.setVisibility(View.VISIBLE);
                timePickerView3.setVisibility(View.VISIBLE);
                // Persist reminder enabled state
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isReminderEnabled", isChecked);
                editor.commit();
                scheduleDailyReminder(title);
            } else {
                // Revert switch if the check fails
                reminderSwitch.setChecked(false);
            }
        } else {
            timePickerView.setVisibility(View.INVISIBLE);
            timePickerView2.setVisibility(View.INVISIBLE);
            timePickerView3.setVisibility(View.INVISIBLE);
            // Persist reminder disabled state
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReminderEnabled", isChecked);
            editor.commit();
            cancelDailyReminder();
        }
    }

    // Sets the current part, highlights the active half of the lines and swaps the line texts by playback position.
    private void applyTimeDisplay() {
        // Part windows come from fixed numbers, and the four ranges inside each part come from the
        // cue fields. Within a part, the first range highlights the left pair, the second the
        // right pair, the third the left again and the fourth the right.
        int t = playbackPosition;
        // Example: position 15000 is in part 1 and inside (13600, 19500), so the right pair
        // lights. Comparisons are strict, so a position exactly on a boundary such as 19500
        // matches no part and leaves the views as they were.
        if (t < 19500) {
            currentPart = 1;
            activeStage = playCount;
            if (playbackPosition > maxBeads && playbackPosition < segmentBoundary2) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary2 && playbackPosition < segmentBoundary3) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary3 && playbackPosition < labelIndexA) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > labelIndexA && playbackPosition < labelIndexB) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 19500 && playbackPosition < 40000) {
            currentPart = 2;
            activeStage = playCount;
            if (playbackPosition > labelIndexB && playbackPosition < segmentBoundary6) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary6 && playbackPosition < segmentBoundary7) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary7 && playbackPosition < labelIndexC) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > labelIndexC && playbackPosition < labelIndexD) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 40000 && playbackPosition < 60000) {
            currentPart = 3;
            activeStage = playCount;
            if (playbackPosition > labelIndexD && playbackPosition < segmentBoundary10) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary10 && playbackPosition < segmentBoundary11) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary11 && playbackPosition < segmentBoundary12) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary12 && playbackPosition < segmentBoundary13) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 60000 && playbackPosition < 80000) {
            currentPart = 4;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary13 && playbackPosition < segmentBoundary14) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary14 && playbackPosition < segmentBoundary15) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary15 && playbackPosition < segmentBoundary16) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary16 && playbackPosition < segmentBoundary17) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 80000 && playbackPosition < 100000) {
            currentPart = 5;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary17 && playbackPosition < segmentBoundary18) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary18 && playbackPosition < segmentBoundary19) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary19 && playbackPosition < segmentBoundary20) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary20 && playbackPosition < segmentBoundary21) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 100000  && playbackPosition < 120000) {
            currentPart = 6;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary21 && playbackPosition < segmentBoundary22) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary22 && playbackPosition < segmentBoundary23) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary23 && playbackPosition < segmentBoundary24) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary24 && playbackPosition < segmentBoundary25) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 120000 && playbackPosition < 141000) {
            currentPart = 7;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary25 && playbackPosition < segmentBoundary26) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary26 && playbackPosition < segmentBoundary27) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary27 && playbackPosition < segmentBoundary28) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary28 && playbackPosition < segmentBoundary29) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 141000 && playbackPosition < 161000) {
            currentPart = 8;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary29 && playbackPosition < segmentBoundary30) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary30 && playbackPosition < segmentBoundary31) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary31 && playbackPosition < segmentBoundary32) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary32 && playbackPosition < segmentBoundary33) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 161000 && playbackPosition < 181000) {
            currentPart = 9;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary33 && playbackPosition < segmentBoundary34) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary34 && playbackPosition < segmentBoundary35) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary35 && playbackPosition < segmentBoundary36) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary36 && playbackPosition < segmentBoundary37) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // The last part has no upper bound. It also copies currentStep into clickCount, which the
        // updater shows whenever it is larger than currentStep.
        if (playbackPosition > 181000) {
            currentPart = 10;
            activeStage = playCount;
            clickCount = currentStep;
            if (playbackPosition > segmentBoundary37 && playbackPosition < segmentBoundary38) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary38 && playbackPosition < segmentBoundary39) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary39 && playbackPosition < segmentBoundary40) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary40) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Text follows pairs of ranges: a part's first two ranges show the first phrase set and
        // its last two show the second. For example, 7000 shows the first set and 15000 the
        // second.
        if (playbackPosition > maxBeads && playbackPosition < segmentBoundary2) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary2 && playbackPosition < segmentBoundary3) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary3 && playbackPosition < labelIndexA) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexA && playbackPosition < labelIndexB) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexB && playbackPosition < segmentBoundary6) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary6 && playbackPosition < segmentBoundary7) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary7 && playbackPosition < labelIndexC) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexC && playbackPosition < labelIndexD) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexD && playbackPosition < segmentBoundary10) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary10 && playbackPosition < segmentBoundary11) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary11 && playbackPosition < segmentBoundary12) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary12 && playbackPosition < segmentBoundary13) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary13 && playbackPosition < segmentBoundary14) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary14 && playbackPosition < segmentBoundary15) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary15 && playbackPosition < segmentBoundary16) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary16 && playbackPosition < segmentBoundary17) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary17 && playbackPosition < segmentBoundary18) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary18 && playbackPosition < segmentBoundary19) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary19 && playbackPosition < segmentBoundary20) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary20 && playbackPosition < segmentBoundary21) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary21 && playbackPosition < segmentBoundary22) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary22 && playbackPosition < segmentBoundary23) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary23 && playbackPosition < segmentBoundary24) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary24 && playbackPosition < segmentBoundary25) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary25 && playbackPosition < segmentBoundary26) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary26 && playbackPosition < segmentBoundary27) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary27 && playbackPosition < segmentBoundary28) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary28 && playbackPosition < segmentBoundary29) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary29 && playbackPosition < segmentBoundary30) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary30 && playbackPosition < segmentBoundary31) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary31 && playbackPosition < segmentBoundary32) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary32 && playbackPosition < segmentBoundary33) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary33 && playbackPosition < segmentBoundary34) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary34 && playbackPosition < segmentBoundary35) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary35 && playbackPosition < segmentBoundary36) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary36 && playbackPosition < segmentBoundary37) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary37 && playbackPosition < segmentBoundary38) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary38 && playbackPosition < segmentBoundary39) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary39 && playbackPosition < segmentBoundary40) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary40) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
    }

    /**
     * Turns the 24-hour picker value into the hh:mm AM/PM string that the other reminder methods
     * parse: 0:05 becomes 12:05 AM and 13:30 becomes 01:30 PM. It then saves the string and
     * reschedules or cancels according to the switch.
     */
    private void onReminderTimeSet(TextView tvReminderTimeValue, SwitchCompat dailyReminderSwitch, TimePicker timePicker, int hourOfDay, int minute) {
        int hour12 = hourOfDay % 12;
        if (hour12 == 0) {
            hour12 = 12;
        }
        reminderTime = String.format("%02d:%02d %s", hour12, minute, (hourOfDay < 12 ? "AM" : "PM"));
        tvReminderTimeValue.setText("Around " + reminderTime);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ReminderTime", reminderTime);
        editor.commit();
        if (dailyReminderSwitch.isChecked()) {
            scheduleDailyReminder(reminderTime);
        } else {
            cancelDailyReminder();
        }
    }

    /**
     * Parses the saved string back into 24-hour values for the picker: 12:30 PM gives 12, 07:15 PM
     * gives 19 and 12:10 AM gives 0. A parse failure keeps whatever was parsed so far, starting
     * from 6:00.
     */
    private void showTimePicker(String initialTime, TextView tvReminderTimeValue, SwitchCompat dailyReminderSwitch, View anchorView) {
        Calendar c = Calendar.getInstance();
        int hour = 6;
        int minute = 0;
        if (initialTime != null && !initialTime.isEmpty()) {
            try {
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

        new TimePickerDialog(MainActivity.this, (view, hourOfDay, minute1) -> onReminderTimeSet(tvReminderTimeValue, dailyReminderSwitch, view, hourOfDay, minute1), hour, minute, false)
                .show();
    }

    /**
     * autoPlayButton opens the remove-ads screen. The session end and Stop also click it when ad
     * removal is not enabled.
     */
    private void setupRemoveAdsClick() {
        autoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoPlayButton.startAnimation(animationPulse);
                openRemoveAds();
            }
        });
    }

    /**
     * Start-up check for the Hindi handwriting model. An unknown tag returns quietly, and a failed
     * check is ignored.
     */
    private void prepareHindiModel() {
        try {
            DigitalInkRecognitionModelIdentifier modelIdentifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag("hi");
            if (modelIdentifier == null) {
                return;
            }
            DigitalInkRecognitionModel model = DigitalInkRecognitionModel.builder(modelIdentifier).build();
            RemoteModelManager modelManager = RemoteModelManager.getInstance();
            modelManager.isModelDownloaded(model)
                    .addOnSuccessListener(ready -> handleModelCheck(model, modelManager, ready))
                    .addOnFailureListener(e -> ignoreFailure(e));
        } catch (MlKitException e) {
            e.printStackTrace();
        }
    }

    /**
     * Download results go to onModelDownloaded or onModelDownloadFailed, and both run on the main
     * thread.
     */
    private void downloadInkModel(DigitalInkRecognitionModel model, RemoteModelManager modelManager) {
        modelManager.download(model, new DownloadConditions.Builder().build()).addOnSuccessListener(result -> onModelDownloaded(result))
                .addOnFailureListener(e -> onModelDownloadFailed(e));
    }

    /**
     * The subject adds the manufacturer, model and session count, for example "App (M-X_7)".
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " (" + Build.MANUFACTURER + "-" + Build.MODEL + "_" + sessionCount + ")");
        startActivity(intent);
    }

    /**
     * The callback is bound to this activity and runs on the main thread after onCreate returns,
     * so the dialog builders created later in onCreate already exist when applyRemoteConfig shows
     * dialogs. It applies whatever values are active, whether or not the fetch succeeded.
     */
    private void fetchRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                task.isSuccessful();
                applyRemoteConfig();
            }
        });
    }

    /**
     * Sends the user to the home screen; this activity and its playback keep running.
     */
    private void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the remove-ads screen with custom enter and exit transitions.
     */
    private void openRemoveAds() {
        Intent intent = new Intent(MainActivity.this, RemoveAdsActivity.class);
        startActivity(intent);
        overridePendingTransition(AnimationIds.attr16, AnimationIds.attr18);
    }

    /**
     * Slides Stop and Minimize in from the left, the reverse of animateControlsHide. It does
     * nothing while Stop is already shown, so repeated Play and Pause taps do not replay the
     * slide.
     */
    private void animateButtonsIn() {
        if (pauseButton.isShown()) {
        } else {
            animationTwo = new TranslateAnimation(
                    -(getResources().getDimension(DimenIds.dimen06) + getResources().getDimension(DimenIds.dimen29)), 0f,
                    0f, 0f
            );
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
                    // Same label rule as setupRateButton: after any earlier tap it reads Minimize;
                    // otherwise every third session offers Rate App and the other sessions More
                    // App.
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

    /**
     * Turns the lamp and flowers off first if they are on, so the clicks that follow always turn
     * them on: bells, flowers and shankh after 500 ms, then lamp, playback and banner after 7 s.
     */
    private void runStartupActions() {
        Bundle bundle = new Bundle();
        bundle.putString("handwritten_name", "handwritten_name");
        analytics.logEvent("handwritten_name", bundle);

        if (lampToggleCount % 2 == 1) {
            buttonA1.performClick();
        }

        if (flowerToggleCount % 2 == 1) {
            buttonTimer.performClick();
        }

        new Handler().postDelayed(() -> resetButtons(), 500);
        new Handler().postDelayed(() -> resetLayout(), 7000);
    }

    /**
     * Returns an anchored adaptive banner size for the display width in dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float heightPixels = outMetrics.heightPixels;

        // Also sets the banner height fields to adHeightFraction of the screen height, in
        // pixels and in dp. For example, adHeightFraction 0.1, height 2000 px and density 2.5 give
        // adHeight 200 and adHeightDp 80. A width of 1080 px gives adWidth 432 dp.
        adHeight = (int) (adHeightFraction * heightPixels);
        adHeightDp = (int) (adHeightFraction * (int) (heightPixels / density));
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the remote sitevisit address; siteUrl must already have been filled by
     * applyRemoteConfig.
     */
    private void openSite() {
        Bundle bundle = new Bundle();
        bundle.putString("open_site", "open_site");
        analytics.logEvent("open_site", bundle);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl));
        startActivity(webIntent);
    }

    /**
     * Full display height including system bars, used to size the halves of the notification
     * dialog.
     */
    private int getRealHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    /**
     * Copies each CanvasView path into an ML Kit stroke, point by point. Nothing is sent when
     * there are no strokes, and the recognizer is closed after either a result or a failure.
     */
    private void recognizeDrawing(DigitalInkRecognitionModel model) {
        DigitalInkRecognizerOptions options =
                DigitalInkRecognizerOptions.builder(model)
                        .build();
        DigitalInkRecognizer recognizer = DigitalInkRecognition.getClient(options);
        Ink.Builder inkBuilder = Ink.builder();
        for (CanvasView.CustomPath customPath : canvasView.getCustomPaths()) {
            Ink.Stroke.Builder strokeBuilder = Ink.Stroke.builder();
            List<CanvasView.Point> points = customPath.getPoints();
            for (CanvasView.Point point : points) {
                strokeBuilder.addPoint(
                        Ink.Point.create(
                                point.x, point.y));
            }
            inkBuilder.addStroke(strokeBuilder.build());
        }
        Ink ink = inkBuilder.build();

        if (ink.getStrokes().isEmpty()) {
            return;
        }

        recognizer
                .recognize(ink)
                .addOnSuccessListener(result -> {
                    showRecognitionResult(result);
                    recognizer.close();
                })
                .addOnFailureListener(e -> {
                    showRecognitionFailed(e);
                    recognizer.close();
                });
    }

    /**
     * Returns a random value in [-offset/6, 5*offset/6); for 1080 that is about -180..899. It is
     * used for the dots' start x.
     */
    public float randomOffset(float offset) {
        return new Random().nextInt((int) offset) - offset / 6;
    }

    /**
     * The (int) cast binds to offset first, so the bound is an integer. For 2000 this is
     * nextInt(1300) - 1060, i.e. -1060..239, which puts most dots above the top edge.
     */
    public float randomOffsetLarge(float offset) {
        return new Random().nextInt((int) offset * 65/100) - offset * 53/100;
    }

    /**
     * The toggle's checked state after the tap picks the branch: checked starts or resumes audio
     * and a poll thread, unchecked pauses and ends that thread.
     */
    private void setupPlayToggle() {
        playToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTally++;
                Bundle bundle = new Bundle();
                bundle.putString("Music_play", "Music_play");
                analytics.logEvent("Music_play", bundle);

                if (playToggle.isChecked()) {
                    // With the site banner enabled, the title animation runs first.
                    if (siteBannerEnabled) {
                        showTitleAnimation();
                    }

                    showAppOpenAd();

                    animateButtonsIn();
                    playToggle.setBackgroundResource(ImageIds.drawable22);
                    playLabel.setText("Pause");
                    pauseButton.setBackgroundResource(ImageIds.drawable28);

                    // playMode 1 means no player is kept, so one is created from the resource id
                    // in mantraAudioId. With playMode 0 (set on pause) the paused player is reused
                    // and resumes where it stopped.
                    if (playMode == 1) {
                        mediaPlayer = MediaPlayer.create(MainActivity.this, mantraAudioId);
                    }

                    // activeStage starts at 1, so this runs unless the play number has already
                    // reached the repeat target.
                    if (activeStage < currentRepeat) {
                        // On each completion the track restarts and playCount grows; the display
                        // methods copy that into activeStage.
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

                        // Every state change is also sent to myforegroundservice as an action
                        // ending in _main.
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
                                try {
                                    // The local copy keeps these checks on one player instance
                                    // even if the UI thread nulls the field. A null player or a
                                    // position past the end ends the poll.
                                    if (player == null || playbackPosition > player.getDuration()) {
                                        return;
                                    }
                                    // An interrupt from Pause throws here, and the catch below
                                    // returns, ending the thread.
                                    Thread.sleep(387);
                                    playbackPosition = playbackPosition > mediaPlayer.getDuration() - 400 ? mediaPlayer.getCurrentPosition() : mediaPlayer.getCurrentPosition();
                                } catch (Exception e) {
                                    return;
                                }

                                if (playbackPosition >= 0) {
                                    // A player released on the UI thread meanwhile ends the poll.
                                    try {
                                        final int durationCountA = player.getDuration() - 400;
                                        playbackPosition = player.getCurrentPosition();
                                    } catch (IllegalStateException e) {
                                        return;
                                    }

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (Objects.equals(currentMode, mantraNames[0])) {
                                                applyTimeDisplay();
                                            }

                                            if (Objects.equals(currentMode, mantraNames[1])) {
                                                updateDisplay();
                                            }

                                            // Past step 11 the daily streak is updated;
                                            // updateStreak changes nothing on later calls the same
                                            // day.
                                            if (currentStep > 11) {
                                                updateStreak();
                                            }

                                            // Session end. With the first mantra and currentRepeat
                                            // 11, steps run 1..10 in play 1 and reach 11 at part 1
                                            // of play 2, so this fires at part 2 of play 2 (10 + 2
                                            // = 12).
                                            if (currentStep > currentRepeat) {
                                                remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished");
                                                // Stores the finished steps as the session bonus
                                                // before saving, so the lifetime total gains
                                                // currentStep - 1.
                                                setSessionCount(currentStep - 1);
                                                saveLifetimeCount();
                                                showMantraCount();
                                                if (!adGate.isRemoveAdEnabled()) {
                                                    autoPlayButton.performClick();
                                                }
                                                loadLifetimeCount();
                                                Bundle b = new Bundle();
                                                b.putString("Music_finished", "Music_finished");
                                                analytics.logEvent("Music_finished", b);

                                                // Releases and nulls the player and sets playMode to
                                                // 1, so the next Play builds a new one; the poll
                                                // thread then ends on the released player.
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

                                                synchronized (MainActivity.this) {
                                                    activeStage = 1;
                                                    currentStep = 1;
                                                    currentPart = 1;
                                                }

                                                playToggle.setBackgroundResource(ImageIds.drawable23);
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

                                // Overall step from the current stage and part of the selected mantra.
                                // Locked with the session resets, so a reset is never overwritten.
                                synchronized (MainActivity.this) {
                                    if (Objects.equals(currentMode, mantraNames[0])) {
                                        currentStep = 10 * (activeStage - 1) + currentPart;
                                    }
                                    if (Objects.equals(currentMode, mantraNames[1])) {
                                        currentStep = 12 * (activeStage - 1) + currentPart;
                                    }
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
                    // Pause keeps the player and its position, and playMode 0 makes the next Play
                    // resume it.
                    mediaPlayer.pause();
                    // Ends this play's poll thread; the next Play starts its own.
                    if (playbackThread != null) {
                        playbackThread.interrupt();
                    }

                    serviceIntent = new Intent(MainActivity.this, myforegroundservice.class);
                    serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_PAUSE_main");
                    ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                    playMode = 0;
                }
            }
        });
    }

    /**
     * Places each dot at a random start, mostly above or near the top of the screen, as a square
     * one twelfth of the screen width, and records the negated top margin for animateDot.
     */
    public void scatterDots() {
        for (int i = 0; i < dotCount; i++) {
            tileX = (int) randomOffset(getScreenWidth());
            int rnd2 = (int) randomOffsetLarge(getScreenHeight());
            currentIndex = rnd2;
            int[] offsets = dotOffsets;
            if (rnd2 < 0) {
                offsets[i] = -rnd2;
            } else {
                offsets[i] = -rnd2;
            }
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth() / 12, getScreenWidth() / 12);
            params.setMargins(tileX, currentIndex, 0, 0);
            dotViews[i].setLayoutParams(params);
        }
    }

    /**
     * Builds dialogPublic from the notification settings layout at 90% of the screen width (972 of
     * 1080 px). Feature 1 is FEATURE_NO_TITLE, gravity 17 is CENTER and flag 2 is FLAG_DIM_BEHIND
     * with dimAmount 0.55.
     */
    public void showSettingsDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9);
        dialogPublic = new Dialog(this, android.R.style.Theme_Light_Panel);
        dialogPublic.requestWindowFeature(1);
        dialogPublic.setContentView(ResourceIdTableB.settingsDialog);
        dialogPublic.setCancelable(true);
        dialogPublic.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = dialogPublic.getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.dimAmount = 0.55F;
        layoutParams.gravity = 17;
        dialogPublic.getWindow().setAttributes(layoutParams);
        dialogPublic.getWindow().addFlags(2);
        dialogPublic.show();

    }

    /**
     * Alarm path of play: like a Play tap, but it starts with the toggle checked, seeks to the
     * alarm position and polls every 307 ms. MainFragment calls it after loadSelectedMantra, so
     * with the default playMode 0 that player is reused.
     */
    public void startPlayback() {
        Bundle bundle = new Bundle();
        bundle.putString("Appstart_throughalarm", "Appstart_throughalarm");
        analytics.logEvent("Appstart_throughalarm", bundle);
        animateButtonsIn();
        playToggle.setBackgroundResource(ImageIds.togglePause);
        playLabel.setText("Pause");
        pauseButton.setBackgroundResource(ImageIds.pauseButtonActive);
        playToggle.setChecked(true);
        // A new player is built from mantraAudioId only in mode 1. In any other mode the existing
        // mediaPlayer is reused and must already be non-null.
        if (playMode == 1) {
            mediaPlayer = MediaPlayer.create(this, mantraAudioId);
        }
        if (activeStage < currentRepeat) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    isPlaying = true;
                    playCount++;
                }
            });
            // Resumes 500 ms past alarmPlaybackPosition.
            mediaPlayer.seekTo(alarmPlaybackPosition + 500);
            mediaPlayer.start();
            isPlaying = true;
            serviceIntent = new Intent(this, myforegroundservice.class);
            serviceIntent.setAction("brarera.mahamrityunjaya.ACTION_PLAY_main");
            ContextCompat.startForegroundService(this, serviceIntent);

            playbackThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        MediaPlayer player = mediaPlayer;
                        try {
                            if (player == null || playbackPosition > player.getDuration()) {
                                return;
                            }
                            Thread.sleep(307L);
                            playbackPosition = (playbackPosition > mediaPlayer.getDuration() - 400
                                    ? mediaPlayer : mediaPlayer).getCurrentPosition();
                        } catch (Exception e) {
                            return;
                        }
                        if (playbackPosition >= 0) {
                            try {
                                int endPosition = player.getDuration() - 400;
                                playbackPosition = player.getCurrentPosition();
                            } catch (IllegalStateException e) {
                                return;
                            }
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
                                    if (currentStep > 11) {
                                        updateStreak();
                                    }
                                    if (currentStep > currentRepeat) {
                                        remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished");
                                        setSessionCount(currentStep - 1);
                                        saveLifetimeCount();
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
                                        mediaPlayer = null;
                                        elapsedLabel.setVisibility(View.GONE);
                                        countLabelText.setVisibility(View.GONE);
                                        synchronized (MainActivity.this) {
                                            activeStage = 1;
                                            currentStep = 1;
                                            currentPart = 1;
                                        }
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
                        // Same step formula as the Play path: 10 parts per play for the first
                        // mantra and 12 for the second, so stage 3 part 4 gives 24 or 28.
                        synchronized (MainActivity.this) {
                            if (Objects.equals(currentMode, mantraNames[0])) {
                                currentStep = (activeStage - 1) * 10 + currentPart;
                            }
                            if (Objects.equals(currentMode, mantraNames[1])) {
                                currentStep = (activeStage - 1) * 12 + currentPart;
                            }
                        }
                    }
                }
            });
            playbackThread.start();
        }
    }

    /**
     * Parses hh:mm AM/PM into 24-hour form (07:30 PM becomes 19:30, 12:15 AM becomes 00:15) and
     * schedules an inexact daily broadcast to DailyPoojaNotificationReceiver. If that time has
     * already passed today, the first trigger moves to tomorrow.
     */
    public void scheduleDailyReminder(String timeStr) {
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, DailyPoojaNotificationReceiver.class);
        // FLAG_UPDATE_CURRENT replaces any earlier reminder with the same request code instead of
        // adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                REMINDER_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Calendar calendar = Calendar.getInstance();

        String[] parts = timeStr.split("[: ]");
        int hour = Integer.parseInt(parts[0]) % 12;
        int minute = Integer.parseInt(parts[1]);
        String amPm = parts[2];

        if ("PM".equals(amPm) && hour != 12) {
            hour += 12;
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        alarmMgr.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
        );

        // The toast rebuilds the 12-hour form from the parsed values; hour 19 shows as 07 PM.
        String displayHour = String.format("%02d", (hour % 12 == 0 ? 12 : hour % 12));
        String displayMinute = String.format("%02d", minute);
        String displayAmPm = (hour < 12 ? "AM" : "PM");

        String message = "Reminder set for around " + displayHour + ":" + displayMinute + " " + displayAmPm;

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts after 250 ms and then moves both animated buttons to the next frame every 100 ms for
     * the life of the activity.
     */
    public void animateButtonFrames() {
        uiHandler2 = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                uiHandler2.postDelayed(this, 100L);
                animatedButtonTop.setBackgroundResource(altImageIds[buttonFrameIndex]);
                animatedButtonBottom.setBackgroundResource(altImageIds[buttonFrameIndex]);
                // The index runs 0 to 3 and is reset in the same pass it reaches 4. Only
                // altImageIds[0] through [3] are ever shown, so the array needs at least four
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

    /**
     * Gives the dots the three colours of one set in turn (i % 3), switching between the even and
     * odd set on each call.
     */
    public void toggleDotColors() {
        for (int i = 0; i < dotCount; i++) {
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
        currentPage++;
    }

    /**
     * Runs every 100 ms once OptionsFragment starts it. It locks repeat options already passed,
     * copies settings and the frame delay into shared fields, shows the step against the target
     * and saves progress, and shows the lifetime badges once the total reaches defaultRepeat.
     */
    public void startProgressUpdater() {
        uiHandler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // Re-posts itself every 100 ms, so the lyrics follow the playback position.
                uiHandler.postDelayed(this, 100);
                // Locks are applied largest first: past 51, options 1-3 are struck through; past
                // 21, options 1-2; past 11, option 1. A target already passed cannot be chosen, so
                // at step 25 options 1 and 2 are locked.
                if (currentStep > highestLockLevel) {
                    option1Button.setEnabled(false);
                    option2Button.setEnabled(false);
                    closeButton.setEnabled(false);
                    option1Button.getPaint().setStrikeThruText(true);
                    option2Button.getPaint().setStrikeThruText(true);
                    closeButton.getPaint().setStrikeThruText(true);
                }
                if (currentStep > secondRepeat) {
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
                intervalB = currentTrack;
                activeStage = activeStage * 2 / 2;
                fontSizeDp = fontSizeSetting;
                colorIndex = colorIndexSetting;
                MainActivity.backgroundIndex = backgroundIndexSetting;

                // Whichever of clickCount and currentStep is larger is shown, for example "12 /
                // 21". The finished count (clickCount, or currentStep - 1) is saved as the session
                // bonus on every tick.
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
                // The badges appear only once the lifetime total reaches defaultRepeat (11).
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

    /**
     * Binds the line and counter texts from the activity layout. The pager fragments bind the same
     * fields from their own pages, and whichever runs last decides which views the display methods
     * update.
     */
    public void bindTextViews() {
        firstLineLeft = (TextView) findViewById(ResourceIdTableA.idFirstLineLeft);
        firstLineRight = (TextView) findViewById(ResourceIdTableA.idFirstLineRight);
        durationText = (TextView) findViewById(ResourceIdTableA.idDurationText);
        fourthText = (TextView) findViewById(ResourceIdTableA.idFourthText);
        elapsedLabel = (TextView) findViewById(ResourceIdTableA.idElapsedLabel);
        countLabelText = (TextView) findViewById(ResourceIdTableA.idCountLabelText);
    }

    /**
     * After a 2 s start, swaps the background through the 20 frames, waiting intervalB ms between
     * frames; that delay follows the timer page choice.
     */
    public void startBackgroundAnimation() {
        bottomBarLayout = (RelativeLayout) findViewById(ResourceIdTableA.idBottomBarLayout);
        uiHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    backgroundImage.setBackgroundResource(frameImageIds[imageFrameIndex]);
                } catch (OutOfMemoryError e) {
                    // Skip this frame when its image cannot be loaded.
                }
                pendingText += "";
                // Cycles frames 0 to 19, so frameImageIds needs at least 20 entries.
                if (imageFrameIndex < 20) {
                    imageFrameIndex++;
                }
                if (imageFrameIndex == 20) {
                    imageFrameIndex = 0;
                }
                uiHandler.postDelayed(this, intervalB);
            }
        };
        uiHandler.postDelayed(runnable, 2000L);
    }

    /**
     * Third timer option: a 5000 ms frame delay. This button is highlighted and the others return
     * to normal.
     */
    public void bindImageChangeThreeButton() {
        colorButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Imagechange_three", "Imagechange_three");
                analytics.logEvent("Imagechange_three", bundle);
                currentTrack = longDelayMs;
                buttonCounter.setTextColor(normalColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(activeColor);
                buttonThree.setTextColor(normalColor);
                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AnimationIds.buttonHighlight);
                colorButton2.startAnimation(buttonAnimation);
                buttonCounter.clearAnimation();
                addButton.clearAnimation();
                buttonThree.clearAnimation();
            }
        });
    }

    /**
     * Two seconds after start, slides the bells, shankh and flower button in from the sides and
     * lays out the disc buttons. When the flower slide ends it reveals the menu buttons and the
     * streak button.
     */
    public void scheduleIntroAnimations() {
        uiHandler = new Handler();
        Runnable uiRunnable = new Runnable() {
            @Override
            public void run() {
                fadeOutAnimation = new TranslateAnimation(-(getResources().getDimension(DimenIds.dimen09)), 0.0f, 0.0f, 0.0f);
                fadeOutAnimation.setDuration(500);
                fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                buttonUpdate.startAnimation(fadeOutAnimation);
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
                        buttonTwo.startAnimation(animationBottomSlide);
                        buttonTwo.setVisibility(View.VISIBLE);

                        backButton.startAnimation(animationFadeTwo);
                        backButton.setVisibility(View.VISIBLE);

                        buttonReset.startAnimation(animationLast);
                        buttonReset.setVisibility(View.VISIBLE);

                        bottomButton.startAnimation(animationFirst);
                        bottomButton.setVisibility(View.VISIBLE);

                        bottomRightButton.setVisibility(View.VISIBLE);
                        streakButton.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                buttonTimer.startAnimation(pulseAnimation3);
                pulseAnimation3.setFillEnabled(true);
                pulseAnimation3.setFillAfter(true);
                buttonUpdate.setVisibility(View.VISIBLE);
                buttonVoice.setVisibility(View.VISIBLE);
                layoutDiscButtons();
                buttonTimer.setVisibility(View.VISIBLE);
                buttonTen.setVisibility(View.VISIBLE);
            }
        };
        uiHandler.postDelayed(uiRunnable, 2000);

    }

    /**
     * One shankh player is created here and restarted on every tap.
     */
    public void setupShankhButton() {
        shankhAnimation = AnimationUtils.loadAnimation(this, AnimIds.shankh_tap);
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

    /**
     * The Hindi lyrics page is started with request code 0, the same value as REQ_SETTINGS.
     */
    public void setupHindiLyricsButton() {
        buttonOption0.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Needs countDialog and countTextView from showMantraCountDialog, which setupDialog builds in
     * onCreate.
     */
    public void showMantraCount() {
        int total = mantraCounter.getTotal();
        countTextView.setText("Total Mantra Count : " + total);
        countDialog.show();
    }

    /**
     * Second timer option: 3000 ms, which is the default frame delay.
     */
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

    /**
     * Stop ends the session without the count dialog. It reloads the lifetime total the updater
     * has been saving as the new base, releases the player, rewinds playbackPosition and resets
     * every counter, option and colour.
     */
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
                ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    isPlaying = false;
                }
                // The poll thread is not interrupted; it ends at its next check because
                // mediaPlayer is then null or released.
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
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
                currentRepeat = defaultRepeat;
                elapsedLabel.setVisibility(View.GONE);
                countLabelText.setVisibility(View.GONE);
                mediaPlayer = null;

                // Reset under the lock the poll thread uses, so its next step calculation gives 10
                // * 0 + 1 = 1.
                synchronized (MainActivity.this) {
                    activeStage = 1;
                    currentStep = 1;
                    currentPart = 1;
                }
                pauseButton.setEnabled(true);
                playMode = 1;

                if(!adGate.isRemoveAdEnabled())
                    autoPlayButton.performClick();

            }
        });

    }

    /**
     * Third repeat option: 51 steps.
     */
    public void setupRepeatThreeButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Repeat_three", "Repeat_three");
                analytics.logEvent("Repeat_three", bundle);
                currentRepeat = thirdRepeat;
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

    /**
     * Second repeat option: 21 steps.
     */
    public void setupRepeatTwoButton() {
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Repeat_two", "Repeat_two");
                analytics.logEvent("Repeat_two", bundle);
                currentRepeat = secondRepeat;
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

    /**
     * Writes base plus session bonus; loadLifetimeCount explains why repeated saves do not pile
     * up.
     */
    public void saveLifetimeCount() {
        SharedPreferences.Editor prefsEditor;
        prefsEditor = prefs.edit();
        int lifetimeTotal = JaapCounter.count + JaapCounter.bonusCount;
        prefsEditor.putInt("total_mantra_count_lifetime", lifetimeTotal);
        prefsEditor.commit();
    }

    /**
     * Opens settings with the current font, colour and background indexes, the use count and
     * whether the alarm started the app.
     */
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
                startActivityForResult(intent, REQ_SETTINGS);
            }
        });

    }

    /**
     * Sets the session bonus; it does not add to it.
     */
    public void setSessionCount(int count) {
        JaapCounter.bonusCount = count;
    }

    /**
     * Shows when the notification jaap should finish: now plus (repeat count - 1) × interval + 2
     * minutes. For example, 11 repeats every 5 minutes starting at 10:00 gives 10:52, shown as
     * HH:MM.
     */
    public void showAlarmTime() {
        Calendar time = Calendar.getInstance();
        int chosenIndex = prefs.getInt("select_mantra_string", 0);
        time.add(Calendar.MINUTE, (((JaapCounter.repeatCounts[chosenIndex]-1) * alarmOffset) + 2));
        alarmHour = time.get(Calendar.HOUR_OF_DAY);
        alarmMinute = time.get(Calendar.MINUTE);

        String alarmHour1 = alarmHour + "";

        if (alarmHour < 10) {
            alarmHour1 = "0" + alarmHour;
        }
        String alarmMinute2 = alarmMinute + "";
        if (alarmMinute < 10) {
            alarmMinute2 = "0" + alarmMinute;
        }
        alarmTimeText.setText(alarmHour1 + ":" + alarmMinute2);
    }
    /**
     * Each finished stroke checks for the model and, if it is present, recognises the whole
     * drawing 500 ms later.
     */
    @Override
    public void onStrokeComplete() {
        downloadHindiModel();
    }



    /**
     * On version codes above 2 that are even, asks for notification permission with the general
     * updates message; otherwise it does nothing.
     */
    public void showAppOpenAd() {
        if (getVersionCode() > 2) {
            if ((getVersionCode() % 2) == 0) {
                ensureNotificationPermission("appopen");

            }

        }
    }

    /**
     * An even tap count lights the lamp and starts its orbit; an odd count puts it back at rest
     * and stops the orbit by clearing delayHandler.
     */
    public void setupLampButton() {
        buttonA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((lampToggleCount % 2) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Lamp_on", "Lamp_on");
                    analytics.logEvent("Lamp_on", bundle);
                    buttonA1.setBackgroundResource(ImageIds.drawable16);
                    lampStandButton.setVisibility(View.GONE);

                    // Precompute the lamp's circular orbit positions
                    for (int i = 0; i <= chantsRemaining; i++) {
                        // Angles use integer degrees, i * 360 / 80, so step 1 is 4° and step 2 is
                        // 9°. The lamp starts at the bottom of a circle of radius angleDegrees
                        // whose centre is that far above the rest point, and moves left first:
                        // with centre x 480 and radius 324, 90° puts it at x 156.
                        double currentAngleRadians = Math.toRadians(i * 360 / chantsRemaining);
                        counts[i] = (int) (clickCount2 - angleDegrees * Math.sin(currentAngleRadians));
                        colorArray[i] = (int) (canvasLayout.getHeight() - angleDegrees - lampBottomOffset + angleDegrees * Math.cos(currentAngleRadians));
                        glowXPositions[i] = counts[i] + lampDeltaX;
                        glowYPositions[i] =(int) (colorArray[i] - lampSizeOffset);
                    }
                    lampOrbitRunning = Boolean.TRUE;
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
                            // Every 50 ms the lamp moves one step. Indices 0..79 are used and 80
                            // wraps to 0, so one orbit takes 80 × 50 = 4000 ms.
                            if (lampOrbitRunning) {
                                chantCount = 20000;
                                delayHandler.postDelayed(this, 50);
                                lampLayoutParams.setMargins(counts[lampIndex], colorArray[lampIndex], 0, 0);
                                bottomLayoutParams.setMargins(glowXPositions[lampIndex],glowYPositions[lampIndex], 0, 0);
                                buttonEleven.setLayoutParams(lampLayoutParams);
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
                    lampLayoutParams.setMargins(clickCount2, (int) (canvasLayout.getHeight() - lampBottomOffset), 0, 0);
                    buttonEleven.setLayoutParams(lampLayoutParams);
                    lampIndex =0;
                    chantCount =5000000;
                    lampOrbitRunning =Boolean.FALSE;
                    // Removes every pending lamp step; delayHandler is used only by the lamp.
                    delayHandler.removeCallbacksAndMessages(null);
                    buttonEleven.setVisibility(View.GONE);
                    animatedButtonBottom.setVisibility(View.GONE);
                    buttonA1.setBackgroundResource(ImageIds.drawable15);
                    lampStandButton.setVisibility(View.VISIBLE);
                }
                lampToggleCount= 1+lampToggleCount;

            }

        });

    }


    /**
     * Shows the time two minutes from now as HH:MM; at 09:58 it shows 10:00.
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

    /**
     * Flower button: shows falling petals and moves the flower buttons along a curve, or clears
     * both.
     */
    public void setupFlowerToggle() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, AnimRes.buttonBlinkAnim2);

        buttonTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Even tap count shows the flowers and odd hides them, because flowerToggleCount goes up
                // after either branch.
                if (flowerToggleCount % 2 == 0) {
                    showPetals();
                    Bundle bundle = new Bundle();
                    bundle.putString("Flowers_show", "Flowers_show");
                    analytics.logEvent("Flowers_show", bundle);

                    buttonTimer.startAnimation(fadeInAnimation);

                    // mantraIndex and stepD are the canvas width and height less two dimensions,
                    // used here as the curve's width and depth.
                    int multiplier = 4;
                    mantraIndex = (int) (canvasLayout.getWidth() - lastTouchX);
                    stepD = (int) (canvasLayout.getHeight() - dragOffsetX);
                    for (int i = 0; i <= 50; ++i) {

                        // Odd steps 17..33 are skipped, so 42 of the 51 flower buttons move.
                        if (i >= 16 && i <= 34 && i % 2 == 1) {
                            continue;
                        }

                        // parabolic path across the canvas, peaking in the middle
                        float x = (float) mantraIndex * i / 50.0F;
                        // Example with width 800 and depth 600: i 0 gives x 0, y 0; i 10 gives x
                        // 160, y 384; i 25 gives x 400, y 600. Both values are then clamped into
                        // the canvas box.
                        float y = (float) stepD - multiplier * stepD * (x - mantraIndex / 2) * (x - mantraIndex / 2) / (mantraIndex * mantraIndex);
                        float xd = Math.max(0, Math.min(x, mantraIndex));
                        float yd = Math.max(0, Math.min(y, stepD));


                        // Each button drops straight down at its own x to its depth over 6.5 s and
                        // stays there.
                        animations[i] = new TranslateAnimation(TranslateAnimation.ABSOLUTE, xd, TranslateAnimation.ABSOLUTE, xd,
                                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, yd);

                        animations[i].setDuration(6500);

                        animations[i].setFillAfter(true);

                        beadButtons[i].startAnimation(animations[i]);

                        beadButtons[i].setVisibility(View.GONE);


                    }


                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("Flowers_hide", "Flowers_hide");
                    analytics.logEvent("Flowers_hide", bundle);
                    for (int i = 0; i <= 50; ++i) {

                        if (animations[i] != null) {
                            beadButtons[i].clearAnimation();
                        }

                    }


                    for (int i = 0; i < petalCount; ++i) {

                        if (flowerAnimation != null) {
                            dotViews[i].clearAnimation();
                        }
                        dotViews[i].setVisibility(View.INVISIBLE);
                    }


                }

                flowerToggleCount++;


            }

        });

    }

    public void syncPermissionFlag() {
        isActive = keepRunning;

    }

    /**
     * Builds the same PendingIntent as scheduleDailyReminder (same receiver class and request code
     * 3333), which is how the alarm manager finds the one to cancel.
     */
    public void cancelDailyReminder() {
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, DailyPoojaNotificationReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, REMINDER_REQUEST_CODE, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mgr.cancel(pi);
        Toast.makeText(this,"Daily reminder canceled." , Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks whether the Hindi model is present and passes the answer to startRecognitionIfReady;
     * it starts no download.
     */
    public void downloadHindiModel() {
        DigitalInkRecognitionModelIdentifier identifier;
        try {
            identifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag("hi");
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
        // startRecognitionIfReady or showModelStatusError.
        RemoteModelManager.getInstance()
                .isModelDownloaded(model)
                .addOnSuccessListener(isDownloaded -> startRecognitionIfReady(model, isDownloaded))
                .addOnFailureListener(e -> showModelStatusError(e));

    }
    /**
     * The first tap opens the store: the app page in every third session, otherwise the developer
     * search. Later taps go to the home screen. modeIndex counts the taps.
     */
    public void setupRateButton() {
        hideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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
                ++modeIndex;


            }

        });

    }

    /**
     * Returns true below Android 13 or when permission is already granted. Otherwise it asks
     * (request code 3) and returns false at once, so the caller undoes its switch or checkbox and
     * the user has to try again after granting.
     */
    public boolean ensureNotificationPermission(String source) {
        if (Build.VERSION.SDK_INT >= 33) { // Tiramisu (Android 13)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        3);
                String message = "notification_lyrics_button".equals(source)
                        ? "kindly grant notification permission"
                        : "To receive latest updates, kindly grant notification permission";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Right bell: one player is created here and restarted on each tap.
     */
    public void setupRightBell() {
        animationFour = AnimationUtils.loadAnimation(this, AnimRes.buttonBlinkAnim1);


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

    /**
     * Left bell: its own player, created here and restarted on each tap.
     */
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

    /**
     * Fills beadButtons 0..50 from the flower ids; the flower toggle loop uses all 51.
     */
    public void bindFlowerButtons() {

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

    /**
     * Opens the daily image screen with the pulse animation and logs the visit.
     */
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

    /**
     * Adds petalCount empty image views to the main canvas, hidden until showPetals; scatterDots
     * sizes and places them later.
     */
    public void createFlowerViews() {
        RelativeLayout rootLayout = (RelativeLayout) findViewById(ViewIds.mainCanvas);
        for (int i = 0; i < petalCount; ++i) {

            dotViews[i] = new ImageView(this);
            rootLayout.addView(dotViews[i]);
            dotViews[i].setVisibility(View.INVISIBLE);

        }
        currentPage = 0;
    }

    /**
     * Opens the find screen with the pulse animation.
     */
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

    /**
     * Reads SelectedMantra (default mantraNames[0]) and builds a player. MainFragment calls it at
     * start, and onSettingsSaved calls it after releasing the old player.
     */
    public void loadSelectedMantra() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        currentMode = prefs.getString("SelectedMantra", mantraNames[0]);
        loadMantraSelection();
        // The player is built from mantraAudioId as it stands after loadMantraSelection() returns.
        mediaPlayer = MediaPlayer.create(this, mantraAudioId);
    }

    /**
     * Opens the Prashnavali screen and logs the visit.
     */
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
                // The cast keeps only the low 32 bits of newButtonAction.
                bundle.putInt("new_button_action", (int) newButtonAction);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, REQ_SETTINGS);


            }

        });
    }

    // Highlights and fills the text lines for the current playback position
    public void updateDisplay() {
        // Uses the second recording's 48 cues: 12 parts of four ranges each, alternating left and
        // right pair as in applyTimeDisplay. Example: position 100000 lies after seventeenthBreak
        // (99800) and before eighteenthBreak (105900), so it is part 5, left pair, first phrase
        // set.
        if (playbackPosition < fifthBreak) {
            currentPart = 1;
            activeStage = playCount;
            if (playbackPosition > firstBreak && playbackPosition < secondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > secondBreak && playbackPosition < thirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirdBreak && playbackPosition < bottomMargin) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > bottomMargin && playbackPosition < fifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > fifthBreak && playbackPosition < ninthBreak) {
            currentPart = 2;
            activeStage = playCount;
            if (playbackPosition > fifthBreak && playbackPosition < sixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > sixthBreak && playbackPosition < seventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > seventhBreak && playbackPosition < eighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eighthBreak && playbackPosition < ninthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > ninthBreak && playbackPosition < thirteenthBreak) {
            currentPart = 3;
            activeStage = playCount;
            if (playbackPosition > ninthBreak && playbackPosition < tenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > tenthBreak && playbackPosition < eleventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eleventhBreak && playbackPosition < trackOffset51) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset51 && playbackPosition < thirteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > thirteenthBreak && playbackPosition < seventeenthBreak) {
            currentPart = 4;
            activeStage = playCount;
            if (playbackPosition > thirteenthBreak && playbackPosition < fourteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fourteenthBreak && playbackPosition < fifteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fifteenthBreak && playbackPosition < sixteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > sixteenthBreak && playbackPosition < seventeenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > seventeenthBreak && playbackPosition < trackOffset60) {
            currentPart = 5;
            activeStage = playCount;
            if (playbackPosition > seventeenthBreak && playbackPosition < eighteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eighteenthBreak && playbackPosition < nineteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > nineteenthBreak && playbackPosition < trackOffset59) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset59 && playbackPosition < trackOffset60) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > trackOffset60 && playbackPosition < trackOffset64) {
            currentPart = 6;
            activeStage = playCount;
            if (playbackPosition > trackOffset60 && playbackPosition < trackOffset61) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset61 && playbackPosition < trackOffset62) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset62 && playbackPosition < trackOffset63) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset63 && playbackPosition < trackOffset64) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > trackOffset64 && playbackPosition < trackOffset68) {
            currentPart = 7;
            activeStage = playCount;
            if (playbackPosition > trackOffset64 && playbackPosition < trackOffset65) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset65 && playbackPosition < trackOffset66) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset66 && playbackPosition < trackOffset67) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset67 && playbackPosition < trackOffset68) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        if (playbackPosition > trackOffset68 && playbackPosition < thirtyThirdBreak) {
            currentPart = 8;
            activeStage = playCount;
            if (playbackPosition > trackOffset68 && playbackPosition < thirtiethBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtiethBreak && playbackPosition < thirtyFirstBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFirstBreak && playbackPosition < thirtySecondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtySecondBreak && playbackPosition < thirtyThirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtySeventhBreak) {
            currentPart = 9;
            activeStage = playCount;
            if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtyFourthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFourthBreak && playbackPosition < thirtyFifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFifthBreak && playbackPosition < thirtySixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtySixthBreak && playbackPosition < thirtySeventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        if (playbackPosition > thirtySeventhBreak && playbackPosition < fortyFirstBreak) {
            currentPart = 10;
            activeStage = playCount;
            if (playbackPosition > thirtySeventhBreak && playbackPosition < thirtyEighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyEighthBreak && playbackPosition < thirtyNinthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyNinthBreak && playbackPosition < fortiethBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortiethBreak && playbackPosition < fortyFirstBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        if (playbackPosition > fortyFirstBreak && playbackPosition < fortyFifthBreak) {
            currentPart = 11;
            activeStage = playCount;
            if (playbackPosition > fortyFirstBreak && playbackPosition < fortySecondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySecondBreak && playbackPosition < fortyThirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortyThirdBreak && playbackPosition < fortyFourthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortyFourthBreak && playbackPosition < fortyFifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // The last part is open-ended and copies currentStep into clickCount, like part 10 does in
        // applyTimeDisplay.
        if (playbackPosition > fortyFifthBreak) {
            currentPart = 12;
            activeStage = playCount;
            clickCount = currentStep;
            if (playbackPosition > fortyFifthBreak && playbackPosition < fortySixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySixthBreak && playbackPosition < fortySeventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySeventhBreak && playbackPosition < fortyEighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortyEighthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // The phrase sets follow the same pattern: the first set for a part's first two ranges,
        // the second set for its last two.
        if (playbackPosition > firstBreak && playbackPosition < secondBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > secondBreak && playbackPosition < thirdBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirdBreak && playbackPosition < bottomMargin) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > bottomMargin && playbackPosition < fifthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fifthBreak && playbackPosition < sixthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > sixthBreak && playbackPosition < seventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > seventhBreak && playbackPosition < eighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > eighthBreak && playbackPosition < ninthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > ninthBreak && playbackPosition < tenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > tenthBreak && playbackPosition < eleventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > eleventhBreak && playbackPosition < trackOffset51) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset51 && playbackPosition < thirteenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirteenthBreak && playbackPosition < fourteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fourteenthBreak && playbackPosition < fifteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fifteenthBreak && playbackPosition < sixteenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > sixteenthBreak && playbackPosition < seventeenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > seventeenthBreak && playbackPosition < eighteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > eighteenthBreak && playbackPosition < nineteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > nineteenthBreak && playbackPosition < trackOffset59) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset59 && playbackPosition < trackOffset60) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset60 && playbackPosition < trackOffset61) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset61 && playbackPosition < trackOffset62) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset62 && playbackPosition < trackOffset63) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset63 && playbackPosition < trackOffset64) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset64 && playbackPosition < trackOffset65) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset65 && playbackPosition < trackOffset66) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset66 && playbackPosition < trackOffset67) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset67 && playbackPosition < trackOffset68) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset68 && playbackPosition < thirtiethBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtiethBreak && playbackPosition < thirtyFirstBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFirstBreak && playbackPosition < thirtySecondBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySecondBreak && playbackPosition < thirtyThirdBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtyFourthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFourthBreak && playbackPosition < thirtyFifthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFifthBreak && playbackPosition < thirtySixthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySixthBreak && playbackPosition < thirtySeventhBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySeventhBreak && playbackPosition < thirtyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyEighthBreak && playbackPosition < thirtyNinthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyNinthBreak && playbackPosition < fortiethBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortiethBreak && playbackPosition < fortyFirstBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyFirstBreak && playbackPosition < fortySecondBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySecondBreak && playbackPosition < fortyThirdBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortyThirdBreak && playbackPosition < fortyFourthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyFourthBreak && playbackPosition < fortyFifthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyFifthBreak && playbackPosition < fortySixthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySixthBreak && playbackPosition < fortySeventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySeventhBreak && playbackPosition < fortyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
    }

    /**
     * Built once at start; showMantraCount refreshes its text and shows it. Play Again closes it
     * and taps Play, which creates a new player because the session end set playMode to 1.
     */
    @SuppressLint("SetTextI18n")
    public void showMantraCountDialog() {
        countDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        countDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        countDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        countDialog.getWindow().getAttributes().dimAmount = 0.7f;
        countDialog.setContentView(ResourceIdTableB.mantraCountDialog);
        countDialog.setCanceledOnTouchOutside(true);
        final Button button5 = countDialog.findViewById(ResourceIdTableA.countWhatsappButton);
        final Button buttonUndo = countDialog.findViewById(ResourceIdTableA.countPlayAgainButton);
        final Button button3 = countDialog.findViewById(ResourceIdTableA.countMoreAppsButton);
        final Button button7 = countDialog.findViewById(ResourceIdTableA.countCloseButton);
        final TextView playDialogTitle = countDialog.findViewById(ResourceIdTableA.countDialogTitle);
        countTextView = countDialog.findViewById(ResourceIdTableA.totalCountText);
        countTextView.setText("Total Mantra Count : " + mantraCounter.getTotal());
        countTextView.setTypeface(fontBarkentina);
        playDialogTitle.setTypeface(fontBarkentina);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                button5.startAnimation(animationPulse);

                shareViaWhatsApp();
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Whatsapp_musicscreen", "Whatsapp_musicscreen");
                analytics.logEvent("Whatsapp_musicscreen", firebaseLog);
            }
        });
        buttonUndo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonUndo.startAnimation(animationPulse);
                countDialog.cancel();
                playToggle.performClick();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                button3.startAnimation(animationPulse);
                Intent i = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:\"Spiritual Studio\""));
                startActivity(i);
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("More_apps_developer_page", "More_apps_developer_page");
                analytics.logEvent("More_apps_developer_page", firebaseLog);
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                button7.startAnimation(animationPulse);
                countDialog.cancel();
            }
        });
    }
    /**
     * Only attaches the bottom button's listener; the notification dialog is built and bound again
     * on each tap.
     */
    public void showNotificationDialog() {
        bottomButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomButton.startAnimation(animationPulse);
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Mantra_notification_dialog", "Mantra_notification_dialog");
                analytics.logEvent("Mantra_notification_dialog", firebaseLog);
                showSettingsDialog();

                detailText = dialogPublic.findViewById(ResourceIdTableA.notificationTitle);
                detailText.setText("जपिये नाम कहीं भी कभी भी");

                jaapStartLayout = dialogPublic.findViewById(ResourceIdTableA.jaapStartLayout);
                // The start and stop panels each take a quarter of the real screen height, for
                // example 600 px of 2400.
                int requiredJaapStop = (int) (getRealHeight() * .25);
                final LayoutParams jaapStartLayoutGp = jaapStartLayout.getLayoutParams();
                jaapStartLayoutGp.height = requiredJaapStop;
                jaapStartLayout.requestLayout();

                jaapStopLayout = dialogPublic.findViewById(ResourceIdTableA.jaapStopLayout);
                final LayoutParams jaapStopLayoutGp = jaapStopLayout.getLayoutParams();
                jaapStopLayoutGp.height = requiredJaapStop;
                jaapStopLayout.requestLayout();

                quoteCheckBox = dialogPublic.findViewById(ResourceIdTableA.quoteCheckbox);
                prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                // quote_checkbox 1 means notification quotes are on.
                int quote_boolean = prefs.getInt("quote_checkbox", 0);
                if (quote_boolean == 0) {
                    quoteCheckBox.setChecked(false);
                } else {
                    quoteCheckBox.setChecked(true);
                }
                quoteCheckBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Without permission the box is unticked again and nothing is saved.
                        if (ensureNotificationPermission("notification_lyrics_button")) {
                            if (quoteCheckBox.isChecked()) {
                                Bundle firebaseLog = new Bundle();
                                firebaseLog.putString("Mantra_Suvichar_started", "Mantra_Suvichar_started");
                                analytics.logEvent("Mantra_Suvichar_started", firebaseLog);

                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("quote_checkbox", 1);
                                editor.commit();
                                NotificationScheduler_quote quotationGenerator = new NotificationScheduler_quote();
                                quotationGenerator.scheduleAlarm(MainActivity.this);
                            } else {
                                Bundle firebaseLog = new Bundle();
                                firebaseLog.putString("Mantra_Suvichar_stopped", "Mantra_Suvichar_stopped");
                                analytics.logEvent("Mantra_Suvichar_stopped", firebaseLog);

                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("quote_checkbox", 0);
                                editor.commit();
                                NotificationScheduler_quote quotationGenerator = new NotificationScheduler_quote();
                                quotationGenerator.stopQuotes(MainActivity.this);
                            }
                        } else {
                            quoteCheckBox.setChecked(false);
                        }

                    }
                });

                final Spinner mantraSpinner = dialogPublic.findViewById(ResourceIdTableA.mantraSpinner);
                ArrayAdapter<CharSequence> mantraAdapter = ArrayAdapter.createFromResource(MainActivity.this, ArrayIds.mantraList, android.R.layout.simple_spinner_item);
                mantraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mantraSpinner.setAdapter(mantraAdapter);
                prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                // Setting the saved selection makes the spinner report it after layout, which
                // fills headerText and the finish time.
                int select_mantra_string = prefs.getInt("select_mantra_string", 0);
                mantraSpinner.setSelection(select_mantra_string);
                mantraSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                headerText = parent.getItemAtPosition(pos).toString();
                                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("select_mantra_string", pos);
                                editor.commit();
                                showAlarmTime();
                            }

                            public void onNothingSelected(AdapterView parent) {
                            }
                        });

                footerText = dialogPublic.findViewById(ResourceIdTableA.footerText);
                updateTimeDisplay();

                alarmTimeText = dialogPublic.findViewById(ResourceIdTableA.alarmTimeText);

                final Spinner timeSpinner = dialogPublic.findViewById(ResourceIdTableA.timeSpinner);
                ArrayAdapter<CharSequence> timeAdapter = ArrayAdapter.createFromResource(MainActivity.this, ArrayIds.timeIntervals, android.R.layout.simple_spinner_item);
                timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                timeSpinner.setAdapter(timeAdapter);
                prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                int time_interval_position_string = prefs.getInt("time_interval_position_string", 2);
                timeSpinner.setSelection(time_interval_position_string);
                timeSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                parent.getItemAtPosition(pos).toString();
                                updateTimeDisplay();

                                // The spinner position indexes JaapCounter.reminderIntervals, so
                                // that array must cover every entry of timeIntervals.
                                alarmOffset = mantraCounter.reminderIntervals[pos];
                                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("time_interval_position_string", pos);
                                editor.commit();
                                showAlarmTime();

                            }
                            public void onNothingSelected(AdapterView parent) {
                            }
                        });
                infoText = dialogPublic.findViewById(ResourceIdTableA.notificationInfoText);
                infoText.setText("App will send mantra/chaupai in the notification bar after regular interval, It will help you remain connected with the god in your busiest time also");
                infoText.setText("\u092e\u0902\u0924\u094d\u0930 / \u091a\u094c\u092a\u093e\u0908, \u0928\u094b\u091f\u093f\u092b\u093f\u0915\u0947\u0936\u0928 \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u090f\u0915 \u0928\u093f\u092f\u092e\u093f\u0924 \u0905\u0902\u0924\u0930\u093e\u0932 \u092a\u0930 \u092d\u0947\u091c\u0940 \u091c\u093e\u090f\u0917\u0940, \u0907\u0938\u0938\u0947 \u0906\u092a\u0915\u094b \u0935\u094d\u092f\u0938\u094d\u0924\u0924\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u092d\u0940 \u092d\u0917\u0935\u093e\u0928 \u0938\u0947 \u091c\u0941\u0921\u093c\u0947 \u0930\u0939\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u092e\u093f\u0932\u0947\u0917\u0940");
                infoText.setTextSize((int) ((getResources().getDimension(DimenIds.notificationInfoTextSize) / getResources().getDisplayMetrics().density)));

                progressText = dialogPublic.findViewById(ResourceIdTableA.jaapProgressText);
                // Shows the saved progress text once a notification has been sent, and the
                // starting message otherwise.
                int outputNotificationCounter = prefs.getInt("notificationCounter_string", 0);
                if (outputNotificationCounter > 0) {
                    progressText.setText(prefs.getString("runningmantraprogress_string", ""));
                } else {
                    progressText.setText("नोटिफिकेशन के माध्यम से जाप जल्द ही शुरू होगा");
                }

                // cancel button
                dialogPublic.findViewById(ResourceIdTableA.notificationCloseButton).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                buttonSix = dialogPublic.findViewById(ResourceIdTableA.startJaapButton);
                blinkAnimation = AnimationUtils.loadAnimation(MainActivity.this, AnimationIds.blink);
                buttonSix.startAnimation(blinkAnimation);
                buttonSix.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Start resets notificationCounter_string, saves headerText as the running
                        // mantra and schedules the notifications. cancelButtonB is read only when
                        // the button is tapped, and it is assigned below before any tap can
                        // happen.
                        if (ensureNotificationPermission("notification_lyrics_button")) {

                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("notificationCounter_string", 0);
                            editor.commit();

                            SharedPreferences.Editor editor2 = prefs.edit();
                            editor2.putString("running_mantra_string", headerText);
                            editor2.commit();

                            NotificationScheduler quotationGenerator = new NotificationScheduler();
                            quotationGenerator.scheduleAlarm(MainActivity.this);

                            Bundle firebaseLog = new Bundle();
                            firebaseLog.putString("Mantra_jaap_started", "Mantra_jaap_started");
                            analytics.logEvent("Mantra_jaap_started", firebaseLog);

                            cancelButtonB.setVisibility(View.VISIBLE);
                            buttonSix.setVisibility(View.GONE);
                            progressText.setVisibility(View.VISIBLE);
                            jaapStartLayout.setVisibility(View.GONE);
                            jaapStopLayout.setVisibility(View.VISIBLE);
                            progressText.setText("नोटिफिकेशन के माध्यम से जाप जल्द ही शुरू होगा");

                        }
                    }
                });


                cancelButtonB = dialogPublic.findViewById(ResourceIdTableA.stopJaapButton);
                cancelButtonB.startAnimation(blinkAnimation);
                cancelButtonB.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        NotificationScheduler quotationGenerator = new NotificationScheduler();
                        quotationGenerator.stopScheduling(MainActivity.this);
                        progressText.setVisibility(View.GONE);
                        Bundle firebaseLog = new Bundle();
                        firebaseLog.putString("Mantra_jaap_stopped", "Mantra_jaap_stopped");
                        analytics.logEvent("Mantra_jaap_stopped", firebaseLog);

                        cancelButtonB.setVisibility(View.GONE);
                        buttonSix.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.GONE);
                        jaapStartLayout.setVisibility(View.VISIBLE);
                        jaapStopLayout.setVisibility(View.GONE);
                    }
                });

                // The stored notification_status picks the start or stop panel; 0 or an absent
                // value means start.
                int notificationStatus = prefs.getInt("notification_status", 0);

                if (notificationStatus == 0) {
                    cancelButtonB.setVisibility(View.GONE);
                    buttonSix.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.GONE);
                    jaapStartLayout.setVisibility(View.VISIBLE);
                    jaapStopLayout.setVisibility(View.GONE);
                } else {
                    cancelButtonB.setVisibility(View.VISIBLE);
                    buttonSix.setVisibility(View.GONE);
                    progressText.setVisibility(View.VISIBLE);
                    jaapStartLayout.setVisibility(View.GONE);
                    jaapStopLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Built once in setupDialog and shown on back presses. Yes resets counterforsplash, stops the
     * service and kills the process; the other buttons share, rate or send feedback. Its AdView
     * becomes adView, which onPause, onResume and onDestroy act on.
     */
    public void showExitDialog() {
        exitDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        exitDialog.getWindow().getAttributes().dimAmount = 0.7f;             //<<<<---- set dim value here

        exitDialog.setContentView(ResourceIdTableB.exitDialog);
        exitDialog.setCanceledOnTouchOutside(false);
        pageButton = exitDialog.findViewById(ResourceIdTableA.exitWhatsappButton);
        infoButton = exitDialog.findViewById(ResourceIdTableA.exitRateButton);
        feedbackButton = exitDialog.findViewById(ResourceIdTableA.exitFeedbackButton);
        doneButton = exitDialog.findViewById(ResourceIdTableA.exitYesButton);
        cancelButton = exitDialog.findViewById(ResourceIdTableA.exitNoButton);
        countLabel = exitDialog.findViewById(ResourceIdTableA.exitTitle);
        countLabel.setText("Exit App?");
        countLabelText = exitDialog.findViewById(ResourceIdTableA.moreAppsText);

        //for firebase remote configuration

        if (remoteConfig.getLong("More_app_by_our_team") == 0L) {
            // Hides the more-apps text when More_app_by_our_team is 0.
            countLabelText.setVisibility(View.INVISIBLE);
        }

        adView = exitDialog.findViewById(ResourceIdTableA.exitAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("counterforsplash", 0);
                editor.commit();
                finish();

                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.cancel();
            }
        });
        pageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareViaWhatsApp();

                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Whatsapp_exitscreen", "Whatsapp_exitscreen");
                analytics.logEvent("Whatsapp_exitscreen", firebaseLog);
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                startActivity(marketIntent);

                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Rate_exitscreen", "Rate_exitscreen");
                analytics.logEvent("Rate_exitscreen", firebaseLog);
            }
        });
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendFeedbackEmail();

                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Feedback_exitscreen", "Feedback_exitscreen");
                analytics.logEvent("Feedback_exitscreen", firebaseLog);
            }
        });
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Fourth timer option: a 10000 ms frame delay.
     */
    public void setupFourthImageButton() {
        buttonThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Imagechange_four", "Imagechange_four");
                analytics.logEvent("Imagechange_four", firebaseLog);

                currentTrack = repeatCount2;

                buttonCounter.setTextColor(normalColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(normalColor);
                buttonThree.setTextColor(activeColor);
                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AnimationIds.imageButtonSelected);
                buttonThree.startAnimation(buttonAnimation);

                buttonCounter.clearAnimation();
                addButton.clearAnimation();
                colorButton2.clearAnimation();
            }
        });
    }


    /**
     * The middle ring turns clockwise once every 40 s, repeating forever.
     */
    public void rotateMiddleImage() {
        imageMiddle.setVisibility(View.VISIBLE);

        // Rotate the disc
        animatorRotate = ObjectAnimator.ofFloat(imageMiddle, "rotation", 0f, 360f);
        animatorRotate.setDuration(40000);
        animatorRotate.setInterpolator(new LinearInterpolator());
        animatorRotate.setRepeatCount(ObjectAnimator.INFINITE);
        animatorRotate.start();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * English lyrics page, started with request code 0 like the Hindi page.
     */
    public void setLyricsClickListener() {
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("English_lyrics_page_started", "English_lyrics_page_started");
                analytics.logEvent("English_lyrics_page_started", bundle);

                Intent lyricsIntent = new Intent(MainActivity.this, englishlyrics.class);
                startActivityForResult(lyricsIntent, 0);
            }
        });
    }

    /**
     * The inner ring turns the other way, from 360 to 0, with the same 40 s period.
     */
    public void rotateInnerImage() {

        imageInner.setVisibility(View.VISIBLE);

        // Rotate the disc
        scaleAnimator = ObjectAnimator.ofFloat(imageInner, "rotation", 360f, 0f);
        scaleAnimator.setDuration(40000);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.start();

    }

    /**
     * The outer ring turns in the same direction as the middle ring, also with a 40 s period.
     */
    public void rotateOuterImage() {

        imageOuter.setVisibility(View.VISIBLE);

        // Rotate the disc
        rotateAnimator = ObjectAnimator.ofFloat(imageOuter, "rotation", 0f, 360f);
        rotateAnimator.setDuration(40000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();

    }

    /**
     * Reads the alarm's position so startPlayback can seek past it.
     */
    public void loadAlarmPosition() {
        alarmPlaybackPosition = AlarmPlayingService.updatePlaybackPosition();

    }

    /**
     * First timer option: 1000 ms frames.
     */
    public void setImageOneListener() {
        buttonCounter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle b_1= new Bundle();
                b_1.putString("Imagechange_one", "Imagechange_one");
                analytics.logEvent("Imagechange_one",b_1);
                currentTrack= progressB;
                buttonCounter.setTextColor(activeColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(normalColor);
                buttonThree.setTextColor(normalColor);

                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, res.AnimIds.no_animation);
                buttonCounter.startAnimation(buttonAnimation);

                addButton.clearAnimation();
                colorButton2.clearAnimation();
                buttonThree.clearAnimation();

            }
        });
    }

    /**
     * Computes the lamp geometry from the screen size: the lamp centred at clickCount2, an orbit
     * radius of 0.3 × width, and the glow sized and centred above the lamp.
     */
    public void layoutLampViews() {

        Resources res = getResources();
        dragOffsetX = res.getDimension(DimenIds.dimen14);
        lastTouchX = res.getDimension(DimenIds.dimen17);

        canvasLayout = (RelativeLayout) findViewById(ResourceIdTableA.layout_canvas);
        buttonEleven = (Button) findViewById(ResourceIdTableA.button_eleven);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        screenWidth = size.x;
        pendingCountB = size.y;
        lampBottomOffset = res.getDimension(DimenIds.dimen19);
        lampRadiusOffset = res.getDimension(DimenIds.dimen20);

        int paramWidth1= (int) lampBottomOffset;
        int paramHeight1 = (int) lampRadiusOffset;
        lampSizeOffset = res.getDimension(DimenIds.dimen12);
        lampOffsetHeight = res.getDimension(DimenIds.dimen13);
        int paramWidth2 = (int) lampSizeOffset;
        int paramHeight2 = (int) lampOffsetHeight;

        angleDegrees = (0.6 * screenWidth)/2.;
        // Example: width 1080 and lamp width 120 give clickCount2 = (1080 - 120) / 2 = 480.
        clickCount2 = (int) ((screenWidth - lampRadiusOffset)/2.);
        intervalB = (int) (clickCount2 - angleDegrees);
        intervalC = clickCount2;
        intervalD = (int) (clickCount2 + angleDegrees);
        // integer divisions of the screen height
        durationA = (int) (pendingCountB * 3 / 5 - lampBottomOffset);
        pathSpeed = (int) (pendingCountB / 4 - lampBottomOffset);
        elapsedMinutes = (int) ((elapsedMinutes + pathSpeed) / 2 - lampBottomOffset);
        colorIndex2 = elapsedMinutes;
        adContainer = findViewById(ResourceIdTableA.ad_container);

        // LayoutParams take width then height, so the lamp is lampRadiusOffset wide and
        // lampBottomOffset tall, with its top one lamp height above the canvas bottom.
        lampLayoutParams = new RelativeLayout.LayoutParams(paramHeight1, paramWidth1);
        lampLayoutParams.setMargins(clickCount2, (int) (canvasLayout.getHeight()-lampBottomOffset), 0, 0);
        buttonEleven.setLayoutParams(lampLayoutParams);

        lampDeltaX = (int) (res.getDimension(DimenIds.dimen20) - res.getDimension(DimenIds.dimen13)) / 2;
        bottomLayoutParams = new RelativeLayout.LayoutParams(paramHeight2, paramWidth2);
        // The glow sits directly above the lamp (its height is lampSizeOffset), lampDeltaX in from
        // the lamp's left edge.
        bottomLayoutParams.setMargins(clickCount2+lampDeltaX, (int) (canvasLayout.getHeight()-lampBottomOffset-lampSizeOffset), 0, 0);
        animatedButtonBottom.setLayoutParams(bottomLayoutParams);

        delayHandler = new Handler();
    }

    /**
     * First repeat option: 11 steps, the default.
     */
    public void setRepeatOneListener() {
        option1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle b_1= new Bundle();
                b_1.putString("Repeat_one", "Repeat_one");
                analytics.logEvent("Repeat_one",b_1);
                currentRepeat= defaultRepeat;
                option1Button.setTextColor(activeColor);
                option2Button.setTextColor(normalColor);
                closeButton.setTextColor(normalColor);
                nextButton.setTextColor(normalColor);

                option1Button.startAnimation(blinkAnimation2);

                option2Button.clearAnimation();
                closeButton.clearAnimation();
                nextButton.clearAnimation();
            }
        });
    }

    /**
     * Places the eight menu buttons along the left and right canvas edges and one in the middle,
     * stacked upward from the bottom by button height plus a gap. The positions are applied only
     * after the canvas has been measured, because at height 0 every top margin would be negative.
     */
    public void layoutDiscButtons() {

        Resources res = getResources();
        canvasLayout = (RelativeLayout) findViewById(ResourceIdTableA.layout_canvas);

        alphaValue = res.getDimension(DimenIds.dimen15);
        density = res.getDimension(DimenIds.dimen16);
        int paramWidth = (int) alphaValue;
        int paramHeight = (int) density;
        RelativeLayout.LayoutParams paramA = new RelativeLayout.LayoutParams(paramHeight, paramWidth);
        paramA.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramA.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramA.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue), 0, 0);

        scaleX = (float) (res.getDimension(DimenIds.dimen15) * 0.5);
        scaleY = (float) (res.getDimension(DimenIds.dimen16) * 1.85);
        int paramWidthB = (int) scaleX;
        int paramHeightB = (int) scaleY;

        RelativeLayout.LayoutParams paramB = new RelativeLayout.LayoutParams(paramHeightB, paramWidthB);
        paramB.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramB.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramB.setMargins(0, (int) (canvasLayout.getHeight()-scaleX), 0, 0);

        float paramWidthC = res.getDimension(DimenIds.dimen05);
        float paramHeightC = res.getDimension(DimenIds.dimen04);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams((int) paramWidthC, (int) paramHeightC);
        param2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param2.setMargins(0, (int) (canvasLayout.getHeight()-paramHeightC), 0, 0);

        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams((int) (res.getDimension(DimenIds.dimen31)), (int) (res.getDimension(DimenIds.dimen30)));
        param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param3.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue-(res.getDimension(DimenIds.dimen30))-(res.getDimension(DimenIds.dimen18))) , 0, 0);

        RelativeLayout.LayoutParams paramR = new RelativeLayout.LayoutParams((int) (res.getDimension(DimenIds.dimen31)) * 3 / 4, (int) (res.getDimension(DimenIds.dimen30)) * 3 / 4);
        paramR.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramR.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramR.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue-(res.getDimension(DimenIds.dimen30))*2-2*(res.getDimension(DimenIds.dimen18))), 0, 0);

        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams((int) (res.getDimension(DimenIds.dimen31)), (int) (res.getDimension(DimenIds.dimen30)));
        param4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param4.setMargins(0, (int) (canvasLayout.getHeight()-paramHeightC-(res.getDimension(DimenIds.dimen18))-res.getDimension(DimenIds.dimen27)), 0, 0);

        RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams((int) (res.getDimension(DimenIds.dimen31)), (int) (res.getDimension(DimenIds.dimen30)));
        param5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param5.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue-(res.getDimension(DimenIds.dimen30))*2-2*(res.getDimension(DimenIds.dimen18))) , 0, 0);

        RelativeLayout.LayoutParams param6 = new RelativeLayout.LayoutParams((int) (res.getDimension(DimenIds.dimen31)), (int) (res.getDimension(DimenIds.dimen30)));
        param6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param6.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue-(res.getDimension(DimenIds.dimen30))*3-3*(res.getDimension(DimenIds.dimen18))) , 0, 0);

        if(canvasLayout.getHeight() > 0 ) {
            buttonTimer.setLayoutParams(paramA);
            buttonTen.setLayoutParams(param2);
            bottomRightButton.setLayoutParams(paramB);  // middle
            buttonTwo.setLayoutParams(param3);
            buttonFour.setLayoutParams(paramR);
            backButton.setLayoutParams(param4);
            buttonReset.setLayoutParams(param5);
            bottomButton.setLayoutParams(param6);
        }
    }

    /**
     * Shows the activity over the lock screen, turns the screen on and keeps it on. The no-title
     * request must come before setContentView, and onCreate calls this first.
     */
    public void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Recolours and re-scatters all dots, then gives each one a random fall of 6 to 12 s with a
     * full spin.
     */
    public void showPetals() {

        toggleDotColors();
        scatterDots();

        Bundle b_1= new Bundle();
        b_1.putString("Shower_flower_petals", "Shower_flower_petals");
        analytics.logEvent("Shower_flower_petals",b_1);

        // The loop bound is dotCount, not dotViews.length; both are 101 now, so raising
        // dotCount alone overruns the array, and every slot must already hold a view when this
        // runs.
        for (animIndex1 = 0; animIndex1 < dotCount; animIndex1++) {
            dotViews[animIndex1].setVisibility(View.VISIBLE);

            dotViews[animIndex1].setRotation(animIndex1 * 8);  // phase angles
            animationSet = new AnimationSet(true);
            // 6000..11999 ms; animateDot lifts the landing point differently for short and long
            // falls.
            animationDuration = (new Random()).nextInt(6000)  + 6000;

            addRotateAnimation(animIndex1);
            animateDot(animIndex1);

            animationSet.setFillAfter(true);
            dotViews[animIndex1].startAnimation(animationSet);

        }

    }

    /**
     * Fourth repeat option: 108 steps.
     */
    public void setRepeatFourListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Bundle b_1= new Bundle();
                b_1.putString("Repeat_four", "Repeat_four");
                analytics.logEvent("Repeat_four",b_1);

                currentRepeat = fourthRepeat;
                option1Button.setTextColor(normalColor);
                option2Button.setTextColor(normalColor);
                closeButton.setTextColor(normalColor);
                nextButton.setTextColor(activeColor);

                nextButton.startAnimation(blinkAnimation2);

                option1Button.clearAnimation();
                option2Button.clearAnimation();
                closeButton.clearAnimation();
            }
        });
    }

    /**
     * Stops the alarm sound service once playback takes over from the alarm.
     */
    public void stopAlarmService() {

        stopService(new Intent(this, AlarmPlayingService.class));
    }

    /**
     * Applies the active remote values: banner, site link, exit flag, update dialog, promoted-app
     * dialog and the second settings button's action. It can open dialogs, so it relies on the
     * dialog builders created in onCreate.
     */
    public void applyRemoteConfig() {

        // siteBannerEnabled is only ever set to true here, never cleared.
        if (remoteConfig.getBoolean("show_site_banner")) {
            siteBannerEnabled = true;
        }


        siteUrl = remoteConfig.getString("sitevisit");
        siteBannerText = remoteConfig.getString("sitetext");
        reminderEnabledFlag = remoteConfig.getBoolean("Show_Interstitial_Ad_At_Exit") ? Boolean.TRUE : Boolean.FALSE;

        // update dialog on version number change
        long requestedVersion = remoteConfig.getLong("App_Update_Request");
        // A remote value above the installed version code sets updateRequested.
        if (requestedVersion > getVersionCode()) {
            updateRequested = Boolean.TRUE;
            // Shown only on even use counts, such as 2, 4 and 6.
            if ( appUseCounter % 2 == 0) {
                showUpdateDialog();
            }
        } else {
            updateRequested = Boolean.FALSE;
        }

        // url for other app
       if (remoteConfig.getBoolean("Show_new_app_dialogue")) {
           playStoreUrl = remoteConfig.getString("New_app_link");
           appPackageName = remoteConfig.getString("New_app_package");
           greeting = remoteConfig.getString("New_app_message_1");
           hopeText = remoteConfig.getString("New_app_message_2");
           ratePromptText = remoteConfig.getString("New_app_message_3");
           dialogTitle = remoteConfig.getString("New_app_message_title");
           newAppDialogFrequency = remoteConfig.getLong("New_app_message_frequency");
           // The dialog shows when appUseCounter is a multiple of the remote frequency and the
           // advertised package is absent; with frequency 3 that is counts 0, 3, 6, and with the
           // default of 1 it is every count.
           // A frequency of 0 (the key unset) shows no dialog.
           if (newAppDialogFrequency != 0 && appUseCounter % newAppDialogFrequency == 0 && !isPackageInstalled(appPackageName)) {
               showRateDialog();
           }
       }

        // Remote values other than 0 and 1 map to 2.
        if (remoteConfig.getLong("New_button_action") == 0) {
            newButtonAction = 0;
        } else if (remoteConfig.getLong("New_button_action") == 1){
            newButtonAction = 1;
        } else {
            newButtonAction = 2;
        }
    }

    // === Audio Focus Handling ===
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Negative focus changes (loss, transient loss, loss with ducking) pause. A gain resumes
        // only when playback had started and the toggle is still checked, the same rule as the
        // phone listener.
        try {
            if (focusChange <= 0) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (playbackPosition > 0 && playToggle.isChecked()) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    isPlaying = true;
                }
            }

        } catch (IllegalStateException e) {
            // A player released in the meantime throws IllegalStateException, which is only
            // logged.
            e.printStackTrace();
        }
    }



    /**
     * Back never leaves directly; it shows the exit dialog, whose Yes button ends the process.
     */
    @Override
    public void onBackPressed() {
        if (reminderEnabledFlag) {
            exitDialog.show();
        } else {
            exitDialog.show();

        }
    }

    @Override
    public void finish() {
        isFinishing = true;
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A settings result updates counterStepA, counterStepB, extraInt3 and keepRunning, and
        // isActive follows keepRunning.
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_SETTINGS with RESULT_OK is read; a cancelled result leaves every counter and
        // flag as it was.
        if (requestCode == REQ_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                counterStepA = bundle.getInt("key1", 0);
                counterStepB = bundle.getInt("key2", 0);
                extraInt3 = bundle.getInt("key3", 0);
                keepRunning = data.getBooleanExtra("key4", true);
                isActive = keepRunning;
                syncPermissionFlag();
            }

        }
    }

    /**
     * Order matters in onCreate: prefs, fonts and introText are set before the dialogs that read
     * them, analytics before the launch intent can click the notification button, and the dialog
     * builders before the remote config callback runs after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_main);

        // Receives play, pause and stop actions broadcast inside the app.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "brarera.mahamrityunjaya.ACTION_PAUSE":
                            MainActivity.this.togglePlay();
                            break;
                        case "brarera.mahamrityunjaya.ACTION_PLAY":
                            MainActivity.this.startAutoRunning();
                            break;
                        case "brarera.mahamrityunjaya.ACTION_STOP":
                            MainActivity.this.stopAutoRunning();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("brarera.mahamrityunjaya.ACTION_PLAY");
        filter.addAction("brarera.mahamrityunjaya.ACTION_PAUSE");
        filter.addAction("brarera.mahamrityunjaya.ACTION_STOP");
        // Registered with the local broadcast manager; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        mantraCounter = new JaapCounter();

        // Consent is refreshed asynchronously. The immediate canRequestAds check uses the stored
        // consent, so a user who already consented gets ads at once, while others get them only
        // after the form.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        adConsent = UserMessagingPlatform.getConsentInformation(this);
        adConsent.requestConsentInfoUpdate(this, params,
                () -> loadConsentForm(),
                formError -> onConsentUpdateFailed(formError));
        if (adConsent.canRequestAds()) {
            initAds();
        } else {
            // Without consent the banner view is added and sized, but no ad is requested.
            rootLayout = findViewById(R.id.adLayout);
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            rootLayout.addView(adView);
            rootLayout.setGravity(Gravity.CENTER_VERTICAL);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).height = adHeight;
        }

        buttonA1 = findViewById(R.id.buttonWrite);
        appHelper = new AppHelper(this);
        // Sets colours, cue times, repeat and delay choices and the use count before any handler
        // reads them.
        initStartupState();

        fontBarkentina = Typeface.createFromAsset(getAssets(), "fonts/Barkentina.otf");
        fontPoppinsBold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        bodyTypeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        sacredCanvasLayout = findViewById(R.id.sacredCanvasLayout);
        frameLayoutA = findViewById(R.id.frameLayoutA);
        frameLayout7 = findViewById(R.id.frameLayout7);
        canvasLayout2 = findViewById(R.id.canvasLayout2);

        infoText = findViewById(R.id.infoText);
        infoText.setVisibility(View.GONE);
        buttonClose1 = findViewById(R.id.buttonClose1);
        buttonClose1.setVisibility(View.GONE);
        buttonClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.closeSacredOverlay();
            }
        });
        ((TextView) findViewById(R.id.sacredTextLabel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.openSite();
            }
        });
        ((TextView) findViewById(R.id.closeText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.closeSacredOverlay();
            }
        });

        canvasView = findViewById(R.id.canvasView);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        autoRunEnabled = prefs.getBoolean("EnableAutoRunning", true);
        hindiModelUsed = prefs.getBoolean("isHindiModelusedearlier", false);
        mantraNames = getResources().getStringArray(R.array.mantra_names);
        englishNames = getResources().getStringArray(R.array.english_names);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sacredText = prefs.getString("SelectedSacred", englishNames[0]);

        sacredButton = findViewById(R.id.sacredButton);
        sacredSelectButton = findViewById(R.id.sacredSelectButton);
        sacredSelectButton.setOnClickListener(view -> onOptionsClicked(view));
        sacredButton.setVisibility(View.GONE);
        idleText = findViewById(R.id.idleText);
        canvasView.setVisibility(View.VISIBLE);
        idleText.setVisibility(View.GONE);
        countText = findViewById(R.id.countText);
        countText2 = findViewById(R.id.countText2);
        micHint = findViewById(R.id.micHint);
        micHint.setText("\u0932\u093f\u0916\u0947 " + sacredText);
        sacredButton.setOnClickListener(view -> onSacredClicked(view));
        canvasView.setOnStrokeCompleteListener(this);

        // The preparation only runs while the stored flag is false, which is the default on a
        // fresh install. lampOrbitRunning is cleared before the call.
        if (!hindiModelUsed) {
            lampOrbitRunning = false;
            prepareHindiModel();
        }
        setupMediaPlayers();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus changes go to onAudioFocusChange; onDestroy abandons focus.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        mainPagerAdapter = new MainPagerAdapter(this);
        viewPager2 = findViewById(R.id.viewPager);
        viewPager2.setAdapter(mainPagerAdapter);
        // Opens on the main page (2). An offscreen limit of 4 keeps all five pages alive, so every
        // fragment binds its views into this activity.
        viewPager2.setCurrentItem(2);
        viewPager2.setOffscreenPageLimit(4);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
        tabLayout.setTabTextColors(Color.parseColor("#784D0A"), Color.parseColor("#631D17"));
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> bindTabIcon(tab, position)).attach();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        splashCounter = prefs.getInt("counterforsplash", 0);
        sacredTextCount = prefs.getInt("totalSacredTextCount", 0);
        countText.setText("" + sacredTextCount);
        Boolean showAutoFeature = prefs.getBoolean("showautofeature", false);
        // The auto feature dialog appears only for users who have used the model, have counted no
        // writing yet and have not turned it off.
        if (hindiModelUsed && sacredTextCount == 0 && !showAutoFeature) {
            showAutoFeatureDialog();
        }

        backButton = findViewById(R.id.backButton);
        buttonReset = findViewById(R.id.buttonReset);
        buttonTwo = findViewById(R.id.buttonTwo);
        buttonFour = findViewById(R.id.buttonFour);
        buttonSix = findViewById(R.id.buttonSix);
        buttonA11 = findViewById(R.id.buttonA11);
        buttonA13 = findViewById(R.id.buttonA13);
        buttonFour1 = findViewById(R.id.buttonFour1);
        bottomButton = findViewById(R.id.bottomButton);
        streakButton = findViewById(R.id.streakButton);
        setupMenuButtons();
        streakButton.setVisibility(View.INVISIBLE);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.edit();
        int streakCount = defaultSharedPreferences.getInt("StreakCount", 0);
        if (streakCount == 0) {
            streakButton.setText("Daily Pooja");
        } else if (streakCount == 1) {
            streakButton.setText(streakCount + " day");
        } else {
            streakButton.setText(streakCount + " days");
        }
        streakButton.setOnClickListener(view -> onStreakClicked(view));

        buttonSix.setVisibility(View.INVISIBLE);
        buttonA11.setVisibility(View.INVISIBLE);
        buttonTwo.setVisibility(View.INVISIBLE);
        buttonFour.setVisibility(View.INVISIBLE);
        buttonA13.setVisibility(View.INVISIBLE);
        buttonFour1.setVisibility(View.INVISIBLE);
        bottomButton.setVisibility(View.INVISIBLE);
        notificationButton = findViewById(R.id.notificationButton);
        notificationButton.setVisibility(View.INVISIBLE);

        // Animations
        animationFirst = AnimationUtils.loadAnimation(this, R.anim.pulse);
        setupNotificationAnimation();
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        animationTwo = AnimationUtils.loadAnimation(this, R.anim.pulse);
        setupAlphaAnimation();
        animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        animationFour = AnimationUtils.loadAnimation(this, R.anim.pulse);
        setupScaleAnimation();
        setupFadeAnimation();
        animatedButtonTop = findViewById(R.id.animatedButtonTop);
        animatedButtonTop.setVisibility(View.INVISIBLE);
        animationLast = AnimationUtils.loadAnimation(this, R.anim.pulse);
        setupTopButtonAnimation();
        setupBottomButtonAnimation();
        setupMenuAnimations();

        backgroundImage = findViewById(R.id.backgroundImage);
        imageInner = findViewById(R.id.imageInner);

        // Rings are square, centred horizontally and sized from the screen width
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        double width = widthPixels;

        // Example at 1080 px: the inner, middle and outer rings are 540, 648 and 810 px with top
        // margins 270, 216 and 135. Each margin equals the side inset, so all three rings share
        // one centre, 540 px below the top.
        int innerSize = (int) (0.5 * width);
        int innerMargin = (widthPixels - innerSize) / 2;
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(innerSize, innerSize);
        innerParams.topMargin = innerMargin;
        innerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageInner.setLayoutParams(innerParams);

        imageMiddle = findViewById(R.id.imageMiddle);
        int middleSize = (int) (0.6 * width);
        int middleMargin = (widthPixels - middleSize) / 2;
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(middleSize, middleSize);
        middleParams.topMargin = middleMargin;
        middleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageMiddle.setLayoutParams(middleParams);

        imageOuter = findViewById(R.id.imageOuter);
        int outerSize = (int) (0.75 * width);
        int outerMargin = (widthPixels - outerSize) / 2;
        RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(outerSize, outerSize);
        outerParams.topMargin = outerMargin;
        outerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageOuter.setLayoutParams(outerParams);

        rotateInnerImage();
        rotateMiddleImage();
        rotateOuterImage();

        bannerImage = findViewById(R.id.bannerImage);
        // A square banner image as wide as the screen, raised off the bottom by a tenth of the
        // width (108 px at 1080).
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        bannerParams.bottomMargin = (int) (width * 0.1);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerImage.setLayoutParams(bannerParams);
        setupBannerImage();

        buttonCounter = findViewById(R.id.buttonCounter);
        setupBeadButtons();
        initCounterViews();
        loadLifetimeCount();
        setupReminder();
        setupTimer();
        setupShareOptions();
        setupStreak();
        calculateCompletedDays();
        updateCountTexts();
        setupDialog();

        // The two layouts swap visibility when either is tapped
        controlLayout = findViewById(R.id.controlLayout);
        canvasLayout = findViewById(R.id.canvasLayout);
        controlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.controlLayout.setVisibility(View.GONE);
                MainActivity.this.canvasLayout.setVisibility(View.VISIBLE);
            }
        });
        canvasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.canvasLayout.setVisibility(View.GONE);
                MainActivity.this.controlLayout.setVisibility(View.VISIBLE);
            }
        });

        // Assigned before the launch intent can click the notification button, whose handler logs
        // through it.
        analytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        launchIntent = intent;
        // A launch from a notification with open_action dismisses that notification and, when
        // asked, opens the notification dialog through notificationButton.
        if (intent != null && "open_action".equals(intent.getAction())) {
            int notificationId = launchIntent.getIntExtra("notification_id", 0);
            if ("open_notification_dialog".equals(launchIntent.getStringExtra("mainactivity"))) {
                notificationButton.performClick();
            }
            NotificationManagerCompat.from(this).cancel(notificationId);
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches at most once an hour; until a fetch is activated, values come from
        // remote_config_defaults.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfig();

        rateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        updateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        setupRateDialog();
        // Read now, so it holds the default or the last activated value, not the result of this
        // launch's fetch.
        intervalSeconds = remoteConfig.getLong("App_to_promote");
    }

    /**
     * Releases the ad, the receiver, audio focus and the players, resets counterforsplash, then
     * kills the process, so nothing of this activity outlives a destroy.
     */
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        audioManager.abandonAudioFocus(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterforsplash", 0);
        editor.commit();
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            isPlaying = false;
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        if (alarmPlayer != null) {
            alarmPlayer.release();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the exit dialog's banner when ads are allowed, and clears startingActivity after
     * reading it.
     */
    @Override
    protected void onPause() {
        if (adConsent.canRequestAds()) {
            adView.pause();
        }
        super.onPause();
        if (!startingActivity) {
            isActive.booleanValue();
        }
        startingActivity = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 3) {
            return;
        }
        if (grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    /**
     * Resumes the exit dialog's banner when ads are allowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adConsent.canRequestAds()) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Marks that this activity opened another screen; the next onPause reads and clears the flag.
     */
    @Override
    public void startActivity(Intent intent) {
        startingActivity = true;
        super.startActivity(intent);
    }

    // Start-up values the rest of the screen reads: colours, cue times, repeat and speed choices,
    // arrays, counters, the ad gate, the use count, the store link and the alarm action
    private void initStartupState() {
        colorActive = purpleHex;
        colorHex = maroonHex;
        normalColor = baseColor;
        activeColor = highlightColor;
        tabIndicatorColor = colorCrimson;

        // Boundaries of the first recording (applyTimeDisplay) and the second (updateDisplay), one
        // part of four ranges to a line
        maxBeads = cueTime01; segmentBoundary2 = cueTime02; segmentBoundary3 = cueTime03; labelIndexA = cueTime04;
        labelIndexB = cueTime05; segmentBoundary6 = cueTime06; segmentBoundary7 = cueTime07; labelIndexC = cueTime08;
        labelIndexD = cueTime09; segmentBoundary10 = cueTime10; segmentBoundary11 = cueTime11; segmentBoundary12 = cueTime12;
        segmentBoundary13 = cueTime13; segmentBoundary14 = cueTime14; segmentBoundary15 = cueTime15; segmentBoundary16 = cueTime16;
        segmentBoundary17 = cueTime17; segmentBoundary18 = cueTime18; segmentBoundary19 = cueTime19; segmentBoundary20 = cueTime20;
        segmentBoundary21 = cueTime21; segmentBoundary22 = cueTime22; segmentBoundary23 = cueTime23; segmentBoundary24 = cueTime24;
        segmentBoundary25 = cueTime25; segmentBoundary26 = cueTime26; segmentBoundary27 = cueTime27; segmentBoundary28 = cueTime28;
        segmentBoundary29 = cueTime29; segmentBoundary30 = cueTime30; segmentBoundary31 = cueTime31; segmentBoundary32 = cueTime32;
        segmentBoundary33 = cueTime33; segmentBoundary34 = cueTime34; segmentBoundary35 = cueTime35; segmentBoundary36 = cueTime36;
        segmentBoundary37 = cueTime37; segmentBoundary38 = cueTime38; segmentBoundary39 = cueTime39; segmentBoundary40 = cueTime40;
        firstBreak = altCueTime01; secondBreak = altCueTime02; thirdBreak = altCueTime03; bottomMargin = altCueTime04;
        fifthBreak = altCueTime05; sixthBreak = altCueTime06; seventhBreak = altCueTime07; eighthBreak = altCueTime08;
        ninthBreak = altCueTime09; tenthBreak = altCueTime10; eleventhBreak = altCueTime11; trackOffset51 = altCueTime12;
        thirteenthBreak = altCueTime13; fourteenthBreak = altCueTime14; fifteenthBreak = altCueTime15; sixteenthBreak = altCueTime16;
        seventeenthBreak = altCueTime17; eighteenthBreak = altCueTime18; nineteenthBreak = altCueTime19; trackOffset59 = altCueTime20;
        trackOffset60 = altCueTime21; trackOffset61 = altCueTime22; trackOffset62 = altCueTime23; trackOffset63 = altCueTime24;
        trackOffset64 = altCueTime25; trackOffset65 = altCueTime26; trackOffset66 = altCueTime27; trackOffset67 = altCueTime28;
        trackOffset68 = altCueTime29; thirtiethBreak = altCueTime30; thirtyFirstBreak = altCueTime31; thirtySecondBreak = altCueTime32;
        thirtyThirdBreak = altCueTime33; thirtyFourthBreak = altCueTime34; thirtyFifthBreak = altCueTime35; thirtySixthBreak = altCueTime36;
        thirtySeventhBreak = altCueTime37; thirtyEighthBreak = altCueTime38; thirtyNinthBreak = altCueTime39; fortiethBreak = altCueTime40;
        fortyFirstBreak = altCueTime41; fortySecondBreak = altCueTime42; fortyThirdBreak = altCueTime43; fortyFourthBreak = altCueTime44;
        fortyFifthBreak = altCueTime45; fortySixthBreak = altCueTime46; fortySeventhBreak = altCueTime47; fortyEighthBreak = altCueTime48;

        // Repeat choices of the options page (option 1 starts active) and the lock levels
        defaultRepeat = chantCount11;
        secondRepeat = chantCount21;
        thirdRepeat = chantCount51;
        fourthRepeat = chantCount108;
        highestLockLevel = chantCount51;
        currentRepeat = defaultRepeat;

        // Frame delays of the timer page (option 2 starts active)
        progressB = shortDelay;
        imageTwoValue = mediumDelay;
        longDelayMs = longDelay;
        repeatCount2 = longestDelay;
        currentTrack = imageTwoValue;

        // Lamp orbit steps and the arrays that hold one entry per step
        chantsRemaining = counter;
        counts = counters;
        colorArray = circleColorValues;
        glowXPositions = beadCounterPositionsXValues;
        glowYPositions = beadCounterPositionsYValues;
        animations = beadAnimations;
        lotusImageIds = new int[]{ImageIds.tabIcon0, ImageIds.tabIcon1, ImageIds.tabIcon2,
                ImageIds.tabIcon3, ImageIds.tabIcon4};

        // Counters start where the end of a session resets them
        activeStage = 1;
        currentStep = 1;
        currentPart = 1;
        playCount = 1;

        adGate = new AdPreferences(this);
        // Each start-up counts one app use.
        sessionCount = incrementUseCount();
        marketUrl = rateUri;
        alarmAction = noAlarmAction;
        introText = hintTextHindi;
    }

    // Left and right bells and the shankh, each with its own player
    private void setupMediaPlayers() {
        buttonUpdate = findViewById(R.id.buttonUpdate);
        buttonVoice = findViewById(R.id.buttonVoice);
        buttonTen = findViewById(R.id.buttonTen);
        setupLeftBell();
        setupRightBell();
        setupShankhButton();
    }

    private void setupMenuButtons() {
        buttonTimer = findViewById(R.id.buttonTimer);
        autoPlayButton = findViewById(R.id.autoPlayButton);
        bottomRightButton = findViewById(R.id.bottomRightButton);
        setupDailyImageButton();
        setupFindRamNaamButton();
        setupPrashnavaliButton();
        setupSettingsButton2();
        showNotificationDialog();
        setupRemoveAdsClick();
        setupFlowerToggle();
    }

    // A launch that asks for the notification dialog clicks this button; it opens the dialog
    // through bottomButton
    private void setupNotificationAnimation() {
        notificationButton.setOnClickListener(view -> bottomButton.performClick());
    }

    // backButton's entry animation in the intro
    private void setupAlphaAnimation() {
        animationFadeTwo = AnimationUtils.loadAnimation(this, R.anim.fade);
    }

    // buttonTwo's entry animation in the intro
    private void setupScaleAnimation() {
        animationBottomSlide = AnimationUtils.loadAnimation(this, R.anim.scale_in);
    }

    // Blink and fade-in animations of the option and image buttons
    private void setupFadeAnimation() {
        loadAnimations();
    }

    // animatedButtonTop stays hidden here; its frames are run by animateButtonFrames from the
    // main page
    private void setupTopButtonAnimation() {
    }

    // The glow over the lamp, hidden until the lamp is turned on
    private void setupBottomButtonAnimation() {
        animatedButtonBottom = findViewById(R.id.animatedButtonBottom);
        animatedButtonBottom.setVisibility(View.INVISIBLE);
    }

    // Tap animation of the menu buttons
    private void setupMenuAnimations() {
        animationPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
    }

    // The site banner that showTitleAnimation slides in and closeSacredOverlay slides out
    private void setupBannerImage() {
        bottomLayout = findViewById(R.id.bottomLayout);
        finishedText = findViewById(R.id.finishedText);
        bottomLayout.setVisibility(View.GONE);
    }

    // Flower buttons, the falling dot views and the layout they fall in
    private void setupBeadButtons() {
        bindFlowerButtons();
        createFlowerViews();
        dotLayout = findViewById(ViewIds.mainCanvas);
    }

    /**
     * Binds the counter texts; totalText and countText2 must exist before updateCountTexts runs.
     */
    private void initCounterViews() {
        bindTextViews();
        totalText = findViewById(R.id.totalText);
        progressText = findViewById(R.id.progressText);
        activeText = findViewById(R.id.activeText);
    }

    // Schedules the saved daily reminder again when it is turned on
    private void setupReminder() {
        reminderEnabled = prefs.getBoolean("isReminderEnabled", false);
        if (reminderEnabled) {
            scheduleDailyReminder(prefs.getString("ReminderTime", "06:00 AM"));
        }
    }

    // The menu buttons slide in two seconds after start
    private void setupTimer() {
        scheduleIntroAnimations();
    }

    // Lamp stand, lamp and glow positions on the canvas
    private void setupShareOptions() {
        lampStandButton = findViewById(R.id.lampStandButton);
        layoutLampViews();
    }

    // The streak button shows the stored count again, after setupStreak may have reset it
    private void calculateCompletedDays() {
        int streakCount = prefs.getInt("StreakCount", 0);
        if (streakCount == 0) {
            streakButton.setText("Daily Pooja");
        } else if (streakCount == 1) {
            streakButton.setText(streakCount + " day");
        } else {
            streakButton.setText(streakCount + " days");
        }
    }

    /**
     * Shows the lifetime total and the writing count loaded earlier in onCreate.
     */
    private void updateCountTexts() {
        totalText.setText("" + mantraCounter.getTotal());
        countText2.setText(String.valueOf(sacredTextCount));
    }

    // The count and exit dialogs are built once here and shown later; the exit dialog reads
    // remoteConfig while it is built
    private void setupDialog() {
        showMantraCountDialog();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        showExitDialog();
    }

    // Both builders are made in onCreate; showRateDialog and showUpdateDialog set their message
    // and buttons each time, so nothing is left to prepare here
    private void setupRateDialog() {
    }

    // The Stop and Minimize buttons stay hidden until playback slides them in
    private void hideStopButton() {
        pauseButton.setVisibility(View.GONE);
        hideButton.setVisibility(View.GONE);
        rateLabel.setVisibility(View.GONE);
    }

    /**
     * Five pages by position: 0 TimerFragment, 1 OptionsFragment, 2 MainFragment, 3 FontFragment
     * and 4 CounterFragment. Each gets its beadColorIds entry as the "object" argument.
     */
    public class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new Fragment();
            Fragment fragmentNew = new Fragment();

            Fragment fragmentNeww = new Fragment();
            Fragment fragmentNewww = new Fragment();
            Fragment fragmentNewwww = new Fragment();

            // A plain Fragment is returned only for positions outside 0..4, which ViewPager2 never
            // asks for with an item count of 5.
            switch (position) {
                case 0:
                    fragmentNew = new TimerFragment();
                    Bundle args2 = new Bundle();
                    // Our object is just an integer :-P
                    args2.putInt("object", beadColorIds[position]);
                    fragmentNew.setArguments(args2);
                    return fragmentNew;

                case 1:

                    fragmentNew = new OptionsFragment();
                    Bundle args3 = new Bundle();
                    // Our object is just an integer :-P
                    args3.putInt("object", beadColorIds[position]);
                    fragmentNew.setArguments(args3);
                    return fragmentNew;

                case 2:

                    fragmentNewww = new MainFragment();
                    Bundle args4 = new Bundle();
                    // Our object is just an integer :-P
                    args4.putInt("object", beadColorIds[position]);
                    fragmentNewww.setArguments(args4);
                    return fragmentNewww;

                case 3:
                    fragmentNewwww = new FontFragment();
                    Bundle args5 = new Bundle();
                    // Our object is just an integer :-P
                    args5.putInt("object", beadColorIds[position]);
                    fragmentNewwww.setArguments(args5);
                    return fragmentNewwww;

                case 4:
                    fragmentNewwww = new CounterFragment();
                    Bundle args6 = new Bundle();
                    // Our object is just an integer :-P
                    args6.putInt("object", beadColorIds[position]);
                    fragmentNewwww.setArguments(args6);
                    return fragmentNewwww;
                default:
                    return fragment;

            }


        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    /** Fifth pager page: binds its views into the activity. */
    public static class CounterFragment extends Fragment implements View.OnClickListener {
        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
            View rootView =
                    inflater.inflate(ResourceIdTableB.idLowerP, container, false);

            MainActivity mainActivity = (MainActivity) getActivity();

            // Replaces the first-line views bound by bindTextViews with this page's views.
            mainActivity.firstLineLeft = rootView.findViewById(R.id.primary_left);
            mainActivity.firstLineRight = rootView.findViewById(R.id.primary_right);
            mainActivity.badgeTextBottom = rootView.findViewById(R.id.badgeTextBottom);

            mainActivity.countLabelText = rootView.findViewById(R.id.countLabelText);

            // Hidden until playback makes it visible.
            mainActivity.countLabelText.setVisibility(View.GONE);

            mainActivity.buttonPlay = rootView.findViewById(R.id.buttonPlay);

            mainActivity.setLyricsClickListener();

            return rootView;
        }

        @Override
        public void onClick(View view) {

        }
    }

    /** Fourth pager page: binds its views into the activity. */
    public static class FontFragment extends Fragment implements View.OnClickListener {
        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
            View rootView =
                    inflater.inflate(ResourceIdTableB.idLowerO, container, false);

            MainActivity mainActivity = ((MainActivity) getActivity());

            // durationText and fourthText come from this page and are set in the Lakshmi font.
            mainActivity.durationText = rootView.findViewById(R.id.babarDurationText);
            mainActivity.fourthText = rootView.findViewById(R.id.fourthText);
            mainActivity.badgeTextTop = rootView.findViewById(R.id.badgeTextTop);


            Typeface customTypeface =
                    Typeface.createFromAsset(
                            mainActivity.getAssets(), "fonts/Lakshmi.ttf");

            mainActivity.durationText.setTypeface(customTypeface);
            mainActivity.fourthText.setTypeface(customTypeface);

            mainActivity.elapsedLabel = rootView.findViewById(R.id.elapsedLabel);

            mainActivity.elapsedLabel.setVisibility(View.GONE);

            mainActivity.buttonOption0 = rootView.findViewById(R.id.buttonA0);

            mainActivity.setupHindiLyricsButton();

            return rootView;

        }

        @Override
        public void onClick(View view) {

        }
    }

    // ==================================================================
    // INNER FRAGMENT – MainFragment
    // ==================================================================
    /**
     * The main playback page: binds the play toggle, its labels and the
     * other control buttons into the host activity, then wires them up.
     */
    public static class MainFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // getActivity() returns the hosting activity
            ((MainActivity) getActivity()).isActive = Boolean.TRUE;
            // launchIntent is set in onCreate before any page is built. A KEY001 extra, when
            // present, replaces alarmAction.
            if (((MainActivity) getActivity()).launchIntent.getStringExtra("KEY001") != null) {
                ((MainActivity) getActivity()).alarmAction = ((MainActivity) getActivity()).launchIntent.getStringExtra("KEY001");
            }

            // Binds the play controls, then loads the player before either play path can run.
            // startPlayback and the first Play tap reuse that player because playMode starts at 0.
            // A StopAlarm action resumes from the alarm position and records that the alarm
            // started the app.
            View view = inflater.inflate(LayoutIds.mainPage, container, false);

            // Bind the buttons of this page
            MainActivity.mainButton = (Button) view.findViewById(res.ViewIds.mainButton);
            ((MainActivity) getActivity()).setupSettingsButton();
            ((MainActivity) getActivity()).lampButton = (Button) view.findViewById(res.ViewIds.lampButton);
            ((MainActivity) getActivity()).lampButton.setBackgroundResource(ImageIds.lampIcon);
            ((MainActivity) getActivity()).animatedButtonTop = (Button) view.findViewById(res.ViewIds.animatedButton);
            ((MainActivity) getActivity()).hideButton = (Button) view.findViewById(res.ViewIds.hideButton);
            // Every third session shows the alternate icon
            if (MainActivity.sessionCount % 3 == 0) {
                ((MainActivity) getActivity()).hideButton.setBackgroundResource(ImageIds.hideIconAlternate);
            } else {
                ((MainActivity) getActivity()).hideButton.setBackgroundResource(ImageIds.hideIcon);
            }

            ((MainActivity) getActivity()).setupRateButton();
            ((MainActivity) getActivity()).pauseButton = (Button) view.findViewById(res.ViewIds.pauseButton);
            ((MainActivity) getActivity()).pauseButton.setTextColor(Color.TRANSPARENT);
            ((MainActivity) getActivity()).playToggle = (ToggleButton) view.findViewById(res.ViewIds.playToggle);
            ((MainActivity) getActivity()).playLabel = (TextView) view.findViewById(res.ViewIds.playLabel);
            ((MainActivity) getActivity()).countText = (TextView) view.findViewById(res.ViewIds.countText);
            ((MainActivity) getActivity()).rateLabel = (TextView) view.findViewById(res.ViewIds.rateLabel);
            ((MainActivity) getActivity()).stopLabel = (TextView) view.findViewById(res.ViewIds.statusText);

            // Set initial play toggle state
            ((MainActivity) getActivity()).playToggle.setBackgroundResource(ImageIds.playIcon);
            ((MainActivity) getActivity()).playLabel.setText("Play");
            ((MainActivity) getActivity()).playToggle.setTextColor(Color.TRANSPARENT);

            ((MainActivity) getActivity()).hideStopButton();
            ((MainActivity) getActivity()).loadSelectedMantra();
            // Opened from the alarm: resume from the alarm position and start playing
            if (((MainActivity) getActivity()).alarmAction.equals("StopAlarm")) {
                ((MainActivity) getActivity()).loadAlarmPosition();
                ((MainActivity) getActivity()).stopAlarmService();
                ((MainActivity) getActivity()).startPlayback();
                ((MainActivity) getActivity()).alarmStartFlag = 1;
            }

            ((MainActivity) getActivity()).setupPlayToggle();
            ((MainActivity) getActivity()).setupStopButton();
            ((MainActivity) getActivity()).animateButtonFrames();

            ((MainActivity) getActivity()).setupLampButton();
            return view;
        }

        @Override
        public void onClick(View v) { }
    }

    // ==================================================================
    // INNER FRAGMENT – OptionsFragment
    // ==================================================================
    /**
     * A page with a row of four option buttons; the first one starts active.
     */
    public static class OptionsFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Binds the repeat buttons, marks option 1 active (11 steps, the default), attaches
            // their listeners and starts the 100 ms updater.
            View view = inflater.inflate(LayoutIds.optionsPage, container, false);

            // Bind the four option buttons
            ((MainActivity) getActivity()).option1Button = (Button) view.findViewById(res.ViewIds.option1); // button 1
            ((MainActivity) getActivity()).option2Button = (Button) view.findViewById(res.ViewIds.option2); // button 2
            ((MainActivity) getActivity()).closeButton = (Button) view.findViewById(res.ViewIds.option3);   // button 3
            ((MainActivity) getActivity()).nextButton = (Button) view.findViewById(res.ViewIds.option4);    // button 4

            // Set colors for the option buttons
            ((MainActivity) getActivity()).option1Button.setTextColor(((MainActivity) getActivity()).activeColor); // button 1 default active
            ((MainActivity) getActivity()).option2Button.setTextColor(((MainActivity) getActivity()).normalColor);
            ((MainActivity) getActivity()).closeButton.setTextColor(((MainActivity) getActivity()).normalColor);
            ((MainActivity) getActivity()).nextButton.setTextColor(((MainActivity) getActivity()).normalColor);

            // Remove strikethrough
            ((MainActivity) getActivity()).option1Button.getPaint().setStrikeThruText(false);
            ((MainActivity) getActivity()).option2Button.getPaint().setStrikeThruText(false);
            ((MainActivity) getActivity()).closeButton.getPaint().setStrikeThruText(false);

            // Attach button listeners
            ((MainActivity) getActivity()).setRepeatOneListener();
            ((MainActivity) getActivity()).setupRepeatTwoButton();
            ((MainActivity) getActivity()).setupRepeatThreeButton();
            ((MainActivity) getActivity()).setRepeatFourListener();

            ((MainActivity) getActivity()).startProgressUpdater();
            return view;
        }

        @Override
        public void onClick(View v) { }
    }

    // ==================================================================
    // INNER FRAGMENT – TimerFragment
    // ==================================================================
    /**
     * A page with a row of four option buttons; the second one starts active.
     */
    public static class TimerFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Binds the frame delay buttons, marks option 2 active (3000 ms, the default
            // currentTrack) and starts the background frame loop.
            View view = inflater.inflate(LayoutIds.timerPage, container, false);

            // Bind the four option buttons
            ((MainActivity) getActivity()).buttonCounter = (Button) view.findViewById(res.ViewIds.timerOption1); // button 1
            ((MainActivity) getActivity()).addButton = (Button) view.findViewById(res.ViewIds.timerOption2); // button 2
            ((MainActivity) getActivity()).colorButton2 = (Button) view.findViewById(res.ViewIds.timerOption3); // button 3
            ((MainActivity) getActivity()).buttonThree = (Button) view.findViewById(res.ViewIds.timerOption4); // button 4

            // Set colors for the 4 buttons
            ((MainActivity) getActivity()).buttonCounter.setTextColor(((MainActivity) getActivity()).normalColor);
            ((MainActivity) getActivity()).addButton.setTextColor(((MainActivity) getActivity()).activeColor); // button 2 default active
            ((MainActivity) getActivity()).colorButton2.setTextColor(((MainActivity) getActivity()).normalColor);
            ((MainActivity) getActivity()).buttonThree.setTextColor(((MainActivity) getActivity()).normalColor);

            // Wire listeners and start the image cycle
            ((MainActivity) getActivity()).setImageOneListener();
            ((MainActivity) getActivity()).setupImageChangeButton();
            ((MainActivity) getActivity()).bindImageChangeThreeButton();
            ((MainActivity) getActivity()).setupFourthImageButton();
            ((MainActivity) getActivity()).startBackgroundAnimation();

            return view;
        }

        @Override
        public void onClick(View v) { }
    }
}
