package brarera.mahamrityunjaya;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentActivity;
import app.ads.ImageIds;
import app.ads.PhraseStrings;
import app.ads.ResourceIdTableB;
import app.ads.ResourceIdTableC;

public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener,
        CanvasView.CanvasListener {
    // <editor-fold desc="Declarations">

    static int playbackPosition;
    int counterStepA;
    int counterStepB;
    // === UI Components ===
    ToggleButton playToggle;
    int selectionIndex;
    Dialog exitDialog;
    private BroadcastReceiver receiver;
    ImageView firstImage;
    ObjectAnimator imageAnimator;
    ImageView secondImage;
    private Boolean activeFlag = false;
    long startTime = 0L;
    private Boolean reminderEnabledFlag = false;
    String pendingReason = "Not through Alarm";
    private float mFadeOutVolume = 0.1F;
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
    Boolean keepRunning = true;
    String userNameKey = "rohan";
    /**
     * Color.rgb packs an opaque ARGB int, for example rgb(5, 74, 76) gives 0xFF054A4C.
     */
    int baseColor = Color.rgb(5, 74, 76);
    /**
     * Holds the same value as colorCrimson, rgb(147, 13, 28).
     */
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
    int bellCount = 0;
    int clickCount = 0;
    int selectedIndex = 0;
    Path drawPath = new Path();
    Boolean enabledFlag = true;
    int angleStep = 0;
    double angleDegrees = 0.0;
    int counter = 80;

    // Animations
    Animation[] beadAnimations = new Animation[51];
    Button[] beadButtons = new Button[51];

    // One entry per degree, 0 to 360
    int[] counters = new int[361];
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

    public Boolean isActive = true;
    String feedbackEmail = "contact@apps.example";
    String appName = "Maha Mrityunjaya Mantra App";
    String rateUri = "market://details?id=brarera.mahamrityunjaya";

    // === Misc Flags and Strings ===
    boolean isHapticOn = true;
    boolean bellPlayOption = true;
    boolean isPlaying = false;
    boolean restartPlayer = true;
    String keySetting = "";
    String settingString = "";
    boolean isAutoRun = true;
    private boolean pendingSaveFlag = false;
    String pendingSetting = "";
    Boolean alarmSet = false;
    String hintTextHindi = "\u091c\u0948\u0938\u0947 \u0939\u0940 \u0906\u092a \u0932\u093f\u0916\u0947\u0902\u0917\u0947, \u092e\u0902\u0924\u094d\u0930, \u092b\u0942\u0932\u092e\u093e\u0932\u093e, \u0936\u0902\u0916 \u0914\u0930 \u0926\u0940\u092f\u093e \u090f\u0915 \u0938\u093e\u0925 \u0905\u092a\u0928\u0947 \u0906\u092a \u0906\u0930\u0902\u092d \u0939\u094b\u0902\u0917\u0947 \u0935 \u0906\u092a\u0915\u094b \u092e\u0902\u0926\u093f\u0930 \u091c\u0948\u0938\u093e \u0926\u093f\u0935\u094d\u092f \u0905\u0928\u0941\u092d\u0935 \u0915\u0930\u093e\u090f\u0902\u0917\u0947";

    // Pauses the chant during a call and resumes it once the call ends
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                // Uses the same resume rule as a focus gain: playback restarts only when the
                // stored position is past zero and the toggle is checked.
                if (playbackPosition > 0 && playToggle.isChecked()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING
                    || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // Pauses only a player that is currently playing, so a ringing or off-hook call on
                // a stopped chant leaves the player untouched.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        }
    };
    private boolean isFinishing = false;
    private int mediaPlayerLooping = 1;

    // === Audio Focus Handling ===
    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            // Audio focus losses, including transient and duck-able ones, arrive as negative
            // values and gains as positive ones, so every kind of loss pauses the chant rather
            // than lowering its volume.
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
            e.printStackTrace();
        }
    }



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
        // Set before the superclass call so anything that runs while the activity is closing
        // already sees the flag as true.
        isFinishing = true;
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is read; a cancelled result leaves every counter and
        // flag as it was.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Missing extras fall back to 0 for the integers and to true for key4.
                counterStepA = bundle.getInt("key1", 0);
                counterStepB = bundle.getInt("key2", 0);
                extraInt3 = bundle.getInt("key3", 0);
                keepRunning = data.getBooleanExtra("key4", true);
                // isActive is copied from keepRunning before syncPermissionFlag runs, so that call
                // sees the new value.
                isActive = keepRunning;
                syncPermissionFlag();
            }

        }
    }
}
