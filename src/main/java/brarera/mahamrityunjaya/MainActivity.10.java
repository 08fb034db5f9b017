package brarera.mahamrityunjaya;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Random;
import res.AnimIds;
import app.ads.DimenIds;
import app.ads.ResourceIdTableA;

/**
 * Receives audio focus changes and stroke completion callbacks from CanvasView.
 */
public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener
        , CanvasView.StrokeCompleteListener {

    /**
     * Static, so it survives activity recreation within the process and drives how often the
     * remote-config dialogs show.
     */
    static int appUseCounter = 0;
    static int pendingCountB = 0;
    private static long lastCheckedTime = 1;

    /**
     * Defaults for the new-app dialog; applyRemoteConfig overwrites these statics, so remote
     * values persist for the rest of the process.
     */
    static private String playStoreUrl = "market://details?id=brarera.mahamrityunjaya";
    static private String appPackageName = "brarera.mahamrityunjaya";
    static private String greeting = "Dear User,";
    static private String hopeText = "We hope you are enjoying this app.";
    static private String ratePromptText = "Kindly rate us 5 star on play store";
    static private String dialogTitle = " ";
    private static String sacredTitle;
    private static String savedSacredName;
    int defaultRepeat;
    int chantsRemaining;
    int progressB;
    public int currentTrack;
    public int currentRepeat;
    public int activeStage;
    ObjectAnimator rotateAnimator;
    ObjectAnimator scaleAnimator;
    ObjectAnimator animatorRotate;
    int normalColor;
    int activeColor;
    int clickCount2;
    int intervalB;
    int intervalC;
    int intervalD;
    int durationA;
    int pathSpeed;
    int elapsedMinutes;
    int colorIndex2;
    ViewPager2 viewPager;
    int colorIndex1;
    int currentIndex2;
    MainPagerAdapter pagerAdapter;
    Animation animationTwo;
    Animation animationLast;
    Animation animationScaleIn;
    Animation animationScaleOut;
    Animation buttonAnimation;
    Animation alphaAnimation;
    AnimationSet animationSet;
    Animation blinkAnimation2;
    Animation fadeOutAnimation;
    Animation[] animations;
    int animIndex1;
    int screenWidth;
    double angleDegrees;
    int lampDeltaX;
    Handler delayHandler;
    Handler uiHandler;
    Button bottomRightButton;
    Button buttonTen;
    Button buttonEleven;
    Button backButton;
    Button buttonReset;
    Button bottomButton;
    Button animatedButtonBottom;
    Button buttonTimer;
    Button buttonTwo;
    Button buttonCounter;
    Button addButton;
    Button buttonThree;
    Button buttonFour;
    Button buttonPlay;
    Button closeButton;
    Button option1Button;
    Button option2Button;
    Button nextButton;
    Button colorButton2;
    RelativeLayout canvasLayout;
    RelativeLayout adContainer;
    ImageView backgroundImage;
    ImageView backgroundImage2;
    ImageView imageInner;
    ImageView imageOuter;
    TextView firstLineLeft;
    TextView firstLineRight;
    RelativeLayout.LayoutParams lampLayoutParams;
    RelativeLayout.LayoutParams bottomLayoutParams;
    float density;
    float alphaValue;
    float scaleX;
    float scaleY;
    float dragOffsetX;
    float lampOffsetHeight;
    float lastTouchX;
    float lampSizeOffset;
    float lampBottomOffset;
    float lampRadiusOffset;

    int requestCode = 101;
    /**
     * Length must match requestCode, which bounds the petal loop.
     */
    ImageView[] dotViews = new ImageView[101];
    int animationDuration;
    int bellCount;
    public int[] primaryValues;
    public int[] secondaryValues;
    private float lastOffset;
    private boolean hasPendingSave;
    private FirebaseRemoteConfig remoteConfig;
    private Boolean reminderEnabledFlag;
    private FirebaseAnalytics analytics;
    private Boolean alarmSet;
    long startTime;


    public void startTopDiscSpin() {
        backgroundImage2.setVisibility(View.VISIBLE);

        // Rotate the disc
        animatorRotate = ObjectAnimator.ofFloat(backgroundImage2, "rotation", 0f, 360f);
        // One full turn every 40 s at constant speed, repeated without end.
        animatorRotate.setDuration(40000);
        animatorRotate.setInterpolator(new LinearInterpolator());
        animatorRotate.setRepeatCount(ObjectAnimator.INFINITE);
        animatorRotate.start();
    }

    public int getScreenWidth() {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    public void setLyricsClickListener() {
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("English_lyrics_page_started", "English_lyrics_page_started");
                analytics.logEvent("English_lyrics_page_started", bundle);

                Intent lyricsIntent = new Intent(MainActivity.this, englishlyrics.class);
                // Started with request code 0; any result comes back tagged with it.
                startActivityForResult(lyricsIntent, 0);
            }
        });
    }

    /**
     * Spins the inner disc from 360 to 0, opposite to the top and bottom discs.
     */
    public void startMiddleDiscSpin() {

        imageInner.setVisibility(View.VISIBLE);

        // Rotate the disc
        scaleAnimator = ObjectAnimator.ofFloat(imageInner, "rotation", 360f, 0f);
        scaleAnimator.setDuration(40000);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.start();

    }

    public void startBottomDiscSpin() {

        imageOuter.setVisibility(View.VISIBLE);

        // Rotate the disc
        rotateAnimator = ObjectAnimator.ofFloat(imageOuter, "rotation", 0f, 360f);
        rotateAnimator.setDuration(40000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();

    }

    public void loadAlarmPosition() {
        bellCount = AlarmPlayingService.updatePlaybackPosition();

    }

    public void setImageOneListener() {
        buttonCounter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle b_1= new Bundle();
                b_1.putString("Imagechange_one", "Imagechange_one");
                analytics.logEvent("Imagechange_one",b_1);
                // Each option listener in this group copies its own value, highlights its own
                // button with activeColor and an animation, and resets the other three to
                // normalColor.
                currentTrack= progressB;
                buttonCounter.setTextColor(activeColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(normalColor);
                buttonThree.setTextColor(normalColor);

                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AnimIds.no_animation);
                buttonCounter.startAnimation(buttonAnimation);

                addButton.clearAnimation();
                colorButton2.clearAnimation();
                buttonThree.clearAnimation();

            }
        });
    }

    public void layoutShareButtons() {

        Resources res = getResources();
        dragOffsetX = res.getDimension(DimenIds.dimen14);
        lastTouchX = res.getDimension(DimenIds.dimen17);

        canvasLayout = (RelativeLayout) findViewById(ResourceIdTableA.layout_canvas);
        buttonEleven = (Button) findViewById(ResourceIdTableA.button_eleven);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Older platforms lack Display.getSize, so the deprecated width and height getters are
        // used instead.
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        // pendingCountB is reused here to hold the screen height in pixels.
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

        // Three x positions spread 30% of the screen width apart around the centred lamp. With
        // width 1080 and lampRadiusOffset 200: angleDegrees 324, clickCount2 440, so intervalB
        // 116, intervalC 440, intervalD 764.
        angleDegrees = (0.6 * screenWidth)/2.;
        clickCount2 = (int) ((screenWidth - lampRadiusOffset)/2.);
        intervalB = (int) (clickCount2 - angleDegrees);
        intervalC = (int) (clickCount2);
        intervalD = (int) (clickCount2 + angleDegrees);
        // integer divisions of the screen height
        durationA = (int) (pendingCountB * 3 / 5 - lampBottomOffset);
        pathSpeed = (int) (pendingCountB / 4 - lampBottomOffset);
        elapsedMinutes = (int) ((elapsedMinutes + pathSpeed) / 2 - lampBottomOffset);
        colorIndex2 = elapsedMinutes;
        adContainer = findViewById(ResourceIdTableA.ad_container);

        // The constructor takes (width, height), so the width comes from dimen20 and the height
        // from dimen19.
        lampLayoutParams = new RelativeLayout.LayoutParams(paramHeight1, paramWidth1);
        // getHeight() is 0 until the canvas has been laid out, which would give a negative top
        // margin; unlike layoutDiscButtons this method applies the params without checking.
        lampLayoutParams.setMargins(clickCount2, (int) (canvasLayout.getHeight()-lampBottomOffset), 0, 0);
        buttonEleven.setLayoutParams(lampLayoutParams);

        // Half the width difference between the lamp and the smaller button, to centre the button
        // over the lamp. The cast applies before the division, so an odd difference rounds down.
        lampDeltaX = (int) (res.getDimension(DimenIds.dimen20) - res.getDimension(DimenIds.dimen13)) / 2;
        bottomLayoutParams = new RelativeLayout.LayoutParams(paramHeight2, paramWidth2);
        // Sits directly above the lamp, one lampSizeOffset higher than the lamp's own top.
        bottomLayoutParams.setMargins(clickCount2+lampDeltaX, (int) (canvasLayout.getHeight()-lampBottomOffset-lampSizeOffset), 0, 0);
        animatedButtonBottom.setLayoutParams(bottomLayoutParams);

        // Handler() binds to the looper of the calling thread, so this must run on the UI thread.
        delayHandler = new Handler();
    }

    public void setRepeatOneListener() {
        option1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle b_1= new Bundle();
                b_1.putString("Repeat_one", "Repeat_one");
                analytics.logEvent("Repeat_one",b_1);
                // Same selection pattern as the image buttons, but it sets currentRepeat instead
                // of currentTrack.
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
        // Each button stacked on the right sits one dimen30 height plus one dimen18 gap higher
        // than the one below it.
        param3.setMargins(0, (int) (canvasLayout.getHeight()-alphaValue-(res.getDimension(DimenIds.dimen30))-(res.getDimension(DimenIds.dimen18))) , 0, 0);

        // The 3/4 scaling is applied after the int cast, so 90 px becomes 67.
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

        // Params are always built but applied only once the canvas has a height, so calling this
        // before layout leaves the buttons' current params untouched.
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

    public void setupWindow() {
        // Lets the activity appear over the lock screen, wake the display, and keep it on while
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before the content view is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showPetals() {

        alternateTileBackgrounds();
        placeTiles();

        Bundle b_1= new Bundle();
        b_1.putString("Shower_flower_petals", "Shower_flower_petals");
        analytics.logEvent("Shower_flower_petals",b_1);

        // The loop bound is requestCode, not dotViews.length; both are 101 now, so raising
        // requestCode alone overruns the array, and every slot must already hold a view when this
        // runs.
        for (animIndex1 = 0; animIndex1 < requestCode; animIndex1++) {
            dotViews[animIndex1].setVisibility(View.VISIBLE);

            // Each dot starts 8 degrees further round; past dot 45 the angle exceeds 360 and wraps
            // visually.
            dotViews[animIndex1].setRotation(animIndex1 * 8);  // phase angles
            // animationSet and animationDuration are fields replaced for each dot before the two
            // helper calls, so those calls must stay after these assignments.
            animationSet = new AnimationSet(true);
            // Random duration from 6000 to 11999 ms, so the dots fall out of step.
            animationDuration = (new Random()).nextInt(6000)  + 6000;

            addRotateAnimation(animIndex1);
            animateDot(animIndex1);

            // Keeps each dot at its final animated state instead of snapping back.
            animationSet.setFillAfter(true);
            dotViews[animIndex1].startAnimation(animationSet);

        }

    }

    public void setRepeatFourListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Bundle b_1= new Bundle();
                b_1.putString("Repeat_four", "Repeat_four");
                analytics.logEvent("Repeat_four",b_1);

                currentRepeat = currentIndex2;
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

    public void stopAlarmService() {

        Intent x = new Intent(this, AlarmPlayingService.class);
        stopService(x);
    }

    public void applyRemoteConfig() {

        // hasPendingSave is only ever set to true here, never cleared.
        if (remoteConfig.getBoolean("show_site_banner")) {
            hasPendingSave = true;
        }


        savedSacredName = remoteConfig.getString("sitevisit");
        sacredTitle = remoteConfig.getString("sitetext");
        reminderEnabledFlag = remoteConfig.getBoolean("Show_Interstitial_Ad_At_Exit") ? Boolean.TRUE : Boolean.FALSE;

        // update dialog on version number change
        long requestedVersion = remoteConfig.getLong("App_Update_Request");
        // A remote value above the installed version code marks an update as pending in alarmSet.
        if (requestedVersion > getVersionCode()) {
            alarmSet = Boolean.TRUE;
            // Even when an update is requested, the dialog appears only on even values of
            // appUseCounter, so roughly every other use.
            if ( appUseCounter % 2 == 0) {
                showUpdateDialog();
            }
        } else {
            alarmSet = Boolean.FALSE;
        }

        // url for other app
       if (remoteConfig.getBoolean("Show_new_app_dialogue")) {
           playStoreUrl = remoteConfig.getString("New_app_link");
           appPackageName = remoteConfig.getString("New_app_package");
           greeting = remoteConfig.getString("New_app_message_1");
           hopeText = remoteConfig.getString("New_app_message_2");
           ratePromptText = remoteConfig.getString("New_app_message_3");
           dialogTitle = remoteConfig.getString("New_app_message_title");
           lastCheckedTime = remoteConfig.getLong("New_app_message_frequency");
           // The dialog shows when appUseCounter is a multiple of the remote frequency and the
           // advertised package is absent; with frequency 3 that is counts 0, 3, 6, and with the
           // default of 1 it is every count.
           if (appUseCounter % lastCheckedTime == 0 && !isPackageInstalled(appPackageName)) {
               showRateDialog();
           }
       }

        // 0 maps to 0 and 1 maps to 1; any other value, negatives included, maps to 2.
        if (remoteConfig.getLong("New_button_action") == 0) {
            startTime = 0;
        } else if (remoteConfig.getLong("New_button_action") == 1){
            startTime = 1;
        } else {
            startTime = 2;
        }
    }
}
