package brarera.mahamrityunjaya;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import util.AppHelper;

/**
 * Hosts the five-page pager, reacts to the play, pause and stop broadcasts, holds audio focus, and
 * receives completed strokes from CanvasView.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener, CanvasView.StrokeCompleteListener {

    private static String playStoreUrl = "market://details?id=brarera.mahamrityunjaya";
    private static String ratePromptText = "Kindly rate us 5 star on play store";
    private static String spaceText = " ";
    private static long lastCheckedTime = 1L;

    ImageView imageOuter;
    ImageView bannerImage;
    Animation animationTwo;
    int sacredTextCount;
    RelativeLayout canvasLayout;
    Animation animationScaleIn;
    Button sacredButton;
    Button notificationButton;
    Animation animationFour;
    ImageButton sacredSelectButton;
    Animation animationFirst;
    int selectedIndex;
    Button animatedButtonTop;
    Animation animationLast;
    private ConsentInformation adConsent;
    String[] mantraNames;
    String[] englishNames;
    Typeface typefaceForBarkentina;
    FrameLayout frameLayoutA;
    FrameLayout frameLayout7;
    TextView badgeTextTop;
    Button buttonSecond;
    RelativeLayout controlLayout;
    RelativeLayout canvasLayout2;
    TextView badgeTextBottom;
    Button buttonOption0;
    Button buttonThree;
    ImageButton buttonClose1;
    Button buttonPlay;
    Button buttonCounter;
    TextView infoText;
    Button buttonReset;
    Button streakButton;
    Button buttonTwo;
    Button buttonFour;
    Button buttonSix;
    Button buttonA11;
    JaapCounter mantraCounter;
    AlertDialog.Builder rateDialogBuilder;
    Button buttonA1;
    int intervalA;
    AppHelper appHelper;
    int intervalB;
    Button cancelButtonB;
    int intervalC;
    AlertDialog.Builder exitDialogBuilder;
    int intervalD;
    SharedPreferences prefs;
    public Dialog dialogPublic;
    int splashCounter;
    TextView activeText;
    Button buttonA13;
    Button optionButton;
    TextView finishedText;
    TextView elapsedPct;
    Button buttonFour1;
    Button bottomButton;
    RelativeLayout.LayoutParams relativeLayoutParamsForLamp;
    Animation alphaAnimation;
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalytics analytics;
    public Intent launchIntent;
    Button buttonRate;
    Button backButton;
    Button bottomRightButton;
    private AudioManager audioManager;
    TextView elapsedLabel;
    private RelativeLayout rootLayout;
    TextView countLabelText;
    private AdView adView;
    TextView micHint;
    private int adHeight;
    ImageView backgroundImage;
    Animation animationFadeTwo;
    TextView idleText;
    int progressIndexX;
    Animation animationFadeThree;
    TextView countText;
    TextView countText2;
    Button animatedButtonBottom;
    private RelativeLayout sacredCanvasLayout;
    private BroadcastReceiver receiver;
    TextView firstLineLeft;
    private CanvasView canvasView;
    ImageView imageInner;
    TextView firstLineRight;
    Typeface typefaceForButtons;
    ObjectAnimator rotateAnimator;
    ViewPager2 viewPager2;
    TextView durationText;
    Animation animationBottomSlide;
    Typeface typefaceForMain;
    ImageView imageMiddle;
    MainPagerAdapter mainPagerAdapter;
    TextView fourthText;
    long intervalSeconds = 20L;
    private Boolean reminderEnabledFlag;
    String audioLanguage;
    public int[] beadColorIds;
    int tabIndicatorColor;
    int counterStepA;
    int counterStepB;
    int progressA;
    MediaPlayer mediaPlayer;
    MediaPlayer chimePlayer;
    public int clickCount;
    public int clickCount2;
    public int playCount;
    public int currentPart;
    int index;
    int chantCount;
    int mandalaTimes;
    int visibleCount;
    double angleDegrees;
    int currentIndex2;
    Animation[] beadAnimations;
    Button[] buttonsG;
    int[] imageSnapValues;
    int[] selectedChips;
    public Boolean isActive;
    boolean autoRunEnabled;
    boolean isPaused;
    boolean isPlaying;
    boolean autoAdvancing;
    String sacredText;
    boolean hindiModelReady;
    Boolean hindiModelUsed;
    private boolean startingActivity;
    private int alarmOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_main);

        // Receives play, pause and stop actions broadcast inside the app.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "brarera.mahamrityunjaya.ACTION_PAUSE":
                            MainActivity.this.onNotificationPause();
                            break;
                        case "brarera.mahamrityunjaya.ACTION_PLAY":
                            MainActivity.this.onNotificationPlay();
                            break;
                        case "brarera.mahamrityunjaya.ACTION_STOP":
                            MainActivity.this.onNotificationStop();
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
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver.
        // It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        mantraCounter = new JaapCounter();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        adConsent = UserMessagingPlatform.getConsentInformation(this);
        // The consent update is asynchronous and its callbacks arrive later. The canRequestAds
        // check just below therefore reads whatever consent status is already stored on the
        // device.
        adConsent.requestConsentInfoUpdate(this, params,
                () -> onConsentInfoUpdated(),
                formError -> onConsentInfoUpdateFailed(formError));
        // When ads cannot be requested yet, a banner container is still built. adHeight is read
        // only after getAdSize() has run, and it becomes the container's height.
        if (adConsent.canRequestAds()) {
            initializeMobileAds();
        } else {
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
        initStartupState();

        typefaceForBarkentina = Typeface.createFromAsset(getAssets(), "fonts/Barkentina.otf");
        typefaceForButtons = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        typefaceForMain = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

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
                MainActivity.this.onSacredTextTapped();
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
        // Falls back to the first English name when nothing is stored. mantra_names and
        // english_names are loaded first, and english_names must be non-empty.
        sacredText = prefs.getString("SelectedSacred", englishNames[0]);

        sacredButton = findViewById(R.id.sacredButton);
        sacredSelectButton = findViewById(R.id.sacredSelectButton);
        sacredSelectButton.setOnClickListener(view -> onSacredSelectClicked(view));
        sacredButton.setVisibility(View.GONE);
        idleText = findViewById(R.id.idleText);
        canvasView.setVisibility(View.VISIBLE);
        idleText.setVisibility(View.GONE);
        countText = findViewById(R.id.countText);
        countText2 = findViewById(R.id.countText2);
        micHint = findViewById(R.id.micHint);
        micHint.setText("\u0932\u093f\u0916\u0947 " + sacredText);
        sacredButton.setOnClickListener(view -> onSacredButtonClicked(view));
        canvasView.setOnStrokeCompleteListener(this);

        // The preparation only runs while the stored flag is false, which is the default on a
        // fresh install. hindiModelReady is cleared before the call.
        if (!hindiModelUsed) {
            hindiModelReady = false;
            prepareHindiModel();
        }
        setupMediaPlayers();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested for the music stream with this activity as listener. It is abandoned
        // in onDestroy.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        mainPagerAdapter = new MainPagerAdapter(this);
        viewPager2 = findViewById(R.id.viewPager);
        viewPager2.setAdapter(mainPagerAdapter);
        // Page 2 is MainFragment, so the pager opens on the middle of the five tabs.
        viewPager2.setCurrentItem(2);
        // With five pages and an offscreen limit of four, every page is within reach of every
        // other, so once laid out all five fragments stay created. The fragments write their views
        // into this activity's fields, and keeping them alive keeps those fields pointing at
        // attached views.
        viewPager2.setOffscreenPageLimit(4);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
        // The first colour is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#784D0A"), Color.parseColor("#631D17"));
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> configureTab(tab, position)).attach();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // onDestroy writes this key back to 0.
        splashCounter = prefs.getInt("counterforsplash", 0);
        sacredTextCount = prefs.getInt("totalSacredTextCount", 0);
        countText.setText("" + sacredTextCount);
        Boolean showAutoFeature = prefs.getBoolean("showautofeature", false);
        // The auto-feature prompt appears only when the model was used before, the total count is
        // still zero, and the prompt flag is unset.
        if (hindiModelUsed && sacredTextCount == 0 && !showAutoFeature) {
            showAutoFeaturePrompt();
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
        // Labels by count: 0 shows "Daily Pooja", 1 shows "1 day", 5 shows "5 days". Any other
        // value, including a negative one, takes the plural form.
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

        // Each ring's top margin equals its side gap, so margin plus half the size is always half
        // the screen width and the three rings share one centre. On a 1080 px wide screen this
        // gives inner 540 px with a 270 px margin, middle 648 px with 216, and outer 810 px with
        // 135, all centred 540 px down. Integer truncation can shift a centre by a pixel.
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
        // The banner is a square the full screen width, lifted from the bottom by a tenth of it.
        // On a 1080 px screen that is 1080 by 1080 with a 108 px margin.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        bannerParams.bottomMargin = (int) (width * 0.1);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerImage.setLayoutParams(bannerParams);
        setupBannerImage();

        buttonCounter = findViewById(R.id.buttonCounter);
        setupBeadButtons();
        initCounterViews();
        restoreProgress();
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
        // Each layout hides itself and shows the other, so exactly one of the two is visible after
        // any tap.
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

        analytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        launchIntent = intent;
        // Only launches with the "open_action" action are handled. A missing notification_id extra
        // defaults to 0, and id 0 is what gets cancelled.
        if (intent != null && "open_action".equals(intent.getAction())) {
            int notificationId = launchIntent.getIntExtra("notification_id", 0);
            if ("open_notification_dialog".equals(launchIntent.getStringExtra("mainactivity"))) {
                // performClick runs the button's click listener even though the button was made
                // invisible above. That listener must already be attached by this point in
                // onCreate.
                notificationButton.performClick();
            }
            NotificationManagerCompat.from(this).cancel(notificationId);
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults answer getLong and similar calls until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfig();

        rateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        exitDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        setupRateDialog();
        // This overwrites the initial 20 with the remote value. If no fetched config is active and
        // the XML defaults have not been applied yet, getLong returns 0 here.
        intervalSeconds = remoteConfig.getLong("App_to_promote");
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
        if (receiver != null) {
            // This unregistration matches the registration in onCreate.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        audioManager.abandonAudioFocus(this);
        android.os.Process.killProcess(android.os.Process.myPid());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterforsplash", 0);
        editor.commit();
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            isPlaying = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pause and resume on the ad view are gated on the same consent check as its setup.
        if (adConsent.canRequestAds()) {
            adView.pause();
        }
        super.onPause();
        if (!startingActivity) {
            isActive.booleanValue();
        }
        // The flag is cleared on every pause, so it only marks the single pause that follows this
        // activity's own startActivity call.
        startingActivity = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled, and any other code returns at once.
        if (requestCode != 3) {
            return;
        }
        if (grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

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

    @Override
    public void startActivity(Intent intent) {
        // The flag is set before super.startActivity so that the pause this launch causes sees it
        // as true.
        startingActivity = true;
        super.startActivity(intent);
    }

    /**
     * Five fixed pages. Each page gets an "object" argument taken from beadColorIds at its
     * position, so beadColorIds must hold at least five entries before the pager creates pages.
     */
    public class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Positions outside 0 to 4 get an empty Fragment. With getItemCount at 5 the pager
            // never asks for them.
            Fragment fragment = new Fragment();
            Fragment fragmentNew = new Fragment();

            Fragment fragmentNeww = new Fragment();
            Fragment fragmentNewww = new Fragment();
            Fragment fragmentNewwww = new Fragment();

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
                    inflater.inflate(R.layout.idLowerP, container, false);

            // The cast requires this fragment to be hosted by MainActivity. Each time the view is
            // recreated, the activity fields are replaced with the new page's views.
            MainActivity mainActivity = (MainActivity) getActivity();

            mainActivity.firstLineLeft = rootView.findViewById(R.id.primary_left);
            mainActivity.firstLineRight = rootView.findViewById(R.id.primary_right);
            mainActivity.badgeTextBottom = rootView.findViewById(R.id.badgeTextBottom);

            mainActivity.countLabelText = rootView.findViewById(R.id.countLabelText);

            mainActivity.countLabelText.setVisibility(View.GONE);

            mainActivity.buttonPlay = rootView.findViewById(R.id.buttonPlay);

            // This is called after buttonPlay and the other fields are bound, so it sees this
            // page's views.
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
                    inflater.inflate(R.layout.idLowerO, container, false);

            MainActivity mainActivity = ((MainActivity) getActivity());

            mainActivity.durationText = rootView.findViewById(R.id.babarDurationText);
            mainActivity.fourthText = rootView.findViewById(R.id.fourthText);
            mainActivity.badgeTextTop = rootView.findViewById(R.id.badgeTextTop);


            // The font is loaded from assets each time this page's view is created.
            Typeface customTypeface =
                    Typeface.createFromAsset(
                            ((MainActivity) getActivity()).getAssets(), "fonts/Lakshmi.ttf");

            mainActivity.durationText.setTypeface(customTypeface);
            mainActivity.fourthText.setTypeface(customTypeface);

            mainActivity.elapsedLabel = rootView.findViewById(R.id.elapsedLabel);

            mainActivity.elapsedLabel.setVisibility(View.GONE);

            mainActivity.buttonOption0 = rootView.findViewById(R.id.buttonA0);

            // This is called after buttonOption0 is bound from this page.
            mainActivity.setupHindiLyricsButton();

            return rootView;

        }

        @Override
        public void onClick(View view) {

        }
    }
}
