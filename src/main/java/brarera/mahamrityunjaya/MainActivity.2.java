package brarera.mahamrityunjaya;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.RecognitionResult;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import app.ads.ArrayIds;
import app.ads.AttrIds;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableC;

public class MainActivity extends FragmentActivity
        implements AudioManager.OnAudioFocusChangeListener, CanvasView.CanvasListener {

    static int appUseCounter;
    private static String sacredTitle;
    private static String playStoreUrl = "market://details?id=brarera.mahamrityunjaya";
    private static String greeting = "Dear User,";
    private static String hopeText = "We hope you are enjoying this app.";
    private static String ratePromptText = "Kindly rate us 5 star on play store";
    private static String dialogTitle = " ";
    int sacredTextCount;
    Button buttonSecond;
    Button buttonThird;
    private ConsentInformation consentInformation;
    String[] mantraNames; // list of mantra names
    ToggleButton playToggle;
    Button optionalButton;
    Button buttonA1;
    RelativeLayout dotLayout;
    RelativeLayout bottomLayout;
    Button nextButton;
    RelativeLayout canvasLayout;
    ImageButton buttonClose;
    TextView micHint;
    Handler delayHandler;
    AnimationSet animationSet;
    Button pauseButton;
    Handler uiHandler2;
    Button streakButton;
    Button buttonTimer;
    Button buttonTen;
    Button buttonUpdate;
    Dialog dialog;
    int dropDuration;
    Button buttonVoice;
    int clickCount2;
    float lastTouchX;
    float rotationPivot;
    AlertDialog.Builder dialogBuilderA;
    int intervalA;
    Button backButton;
    int intervalB;
    Button resetButton;
    int intervalC;
    float density;
    AlertDialog.Builder builderB;
    int intervalD;
    SharedPreferences prefs;
    int durationA;
    int colorIndex2;
    int currentIndex2;
    int screenWidth;
    int segmentBoundary2;
    Animation counterAnimation;
    Animation buttonAnimation;
    Animation fadeInAnimation2;
    private FirebaseAnalytics analytics;
    Animation fadeOutAnimation2;
    private RelativeLayout rootLayout;
    private AdView adView2;
    TextView idleText;
    private int adHeight; // height of banner ad
    ImageView backgroundImage;
    TextView activeText;
    TextView countText2;
    TextView finishedText;
    private CanvasView canvasView;
    Animation blinkAnimation2;
    Animation blinkAnimation3;
    private final AtomicBoolean adInitialized = new AtomicBoolean(false);
    /**
     * One view and one landing offset for each of 101 dots, indexed 0..100.
     */
    ImageView[] dotViews = new ImageView[101];
    int[] dotOffsets = new int[101];
    public int[] lotusImageIds;
    int pathSpeed;
    int defaultRepeat;
    int chantsRemaining;
    int elapsedMinutes;
    MediaPlayer mediaPlayer;
    MediaPlayer alarmPlayer;
    int mantraTextId;
    Path strokePath;
    Boolean isModelDownloaded;
    int mantraIndex;
    double angleDegrees;
    int lampIndex;
    int[] glowYPositions;
    int lampDeltaX;
    int animationDuration;
    int longDelayMs;
    int chantCount;
    String appName; // name of app
    String marketUrl;
    boolean autoRunEnabled; // flag true if auto-run mantra is selected
    boolean isPlaying; // flag true if music is playing
    boolean countPending; // restricts counting to one per writing
    String sacredText;
    // keeps track of the most recently selected mantra
    String currentMode;
    boolean autoStart;
    private boolean hasPendingSave;
    Boolean hindiModelUsed;

    private void initAds() {
        // getAndSet lets only the first call through, even if each consent result calls this
        // again.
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
        rootLayout.addView(adView2);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = adHeight;
    }

    private void showTitleAnimation() {
        // The leading spaces push the title in from the right before it is shown.
        finishedText.setText("                         " + sacredTitle);

        buttonClose.setVisibility(View.GONE);
        micHint.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, AttrIds.bannerEnter);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selection is set only after the entry animation ends, so the text starts in its
                // final place.
                finishedText.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.startAnimation(animation);
    }

    private void retryRecognition(com.google.mlkit.vision.digitalink.b_2 recognizer) {
        recognizeDrawing(recognizer);
    }

    private void showRateDialog() {

        String message = "\n" + greeting + "\n\n" + hopeText + "\n\n" + ratePromptText;

        // The builder is shared, so each call sets its message and buttons again. Non-cancelable
        // means only the two buttons close the dialog, not back or an outside tap.
        builderB.setMessage(message)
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
        AlertDialog alert = builderB.create();
        alert.setTitle(dialogTitle);
        alert.show();
    }

    private void startRecognitionIfReady(com.google.mlkit.vision.digitalink.b_2 recognizer, Boolean b) {
        if (b == true) {
            Handler handler = new Handler();
            // Waits 500 ms before recognizing. A false flag only shows a toast and recognizes
            // nothing.
            handler.postDelayed(() -> retryRecognition(recognizer), 500);
        } else {
            Toast.makeText(MainActivity.this, "Preparing a new feature. Please wait", Toast.LENGTH_SHORT).show();
        }

    }

    private void showUpdateDialog() {


        // Non-cancelable: back and outside taps do not close it. The positive button opens
        // marketUrl.
        dialogBuilderA.setMessage("New version of this app is available on Google Play Store. It is recommended to update to the latest version. Click OK to upgrade now?")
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
        AlertDialog alert = dialogBuilderA.create();
        alert.setTitle("Update " + appName);
        alert.show();
    }

    private void showModelStatusError(Exception e) {
        Toast.makeText(MainActivity.this, "Error checking model status: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void handleModelCheck(com.google.mlkit.vision.digitalink.b_2 recognizer, o9.d_2 remoteModelManager, Boolean b) {
        if (b == true) {
            // Model is downloaded, enable the drawing canvas
            autoStart = true;
            updateResultViews();
            // Remember that the model was used for future launches
            SharedPreferences.Editor editor = prefs.edit();
            // The assignment sets the field to true as well as storing it. commit writes before
            // returning, so later launches see the flag.
            editor.putBoolean("isHindiModelusedearlier", hindiModelUsed = true);
            editor.commit();
        } else {
            // Model is not downloaded, hide the drawing canvas and download it
            autoStart = false;
            updateResultViews();
            // The canvas stays hidden until the download callback turns autoStart back on.
            downloadInkModel(recognizer, remoteModelManager);
        }
    }

    private static void ignoreFailure(Exception e) {
    }

    private void hideOptionalButton() {
        optionalButton.setVisibility(View.GONE);
    }

    private void onModelDownloaded(Void unused) {
        autoStart = true;
        updateResultViews();
        SharedPreferences.Editor editor = prefs.edit();
        // Same persisted flag as after a successful model check, so both paths leave the same
        // state.
        editor.putBoolean("isHindiModelusedearlier", hindiModelUsed = true);
        editor.commit();
    }

    private void onModelDownloadFailed(Exception e) {
        autoStart = false;
        updateResultViews();
        Toast.makeText(MainActivity.this, "Error downloading Hindi model", Toast.LENGTH_SHORT).show();
    }

    // Builds the falling animation of one dot and adds it to the animation set
    private void animateDot(int index) {
        Random random = new Random();
        // xShift falls in [-xRange, xRange - 1]: a 1080 px wide screen gives xRange 270 and a
        // shift of -270..269. A width under 4 px gives a zero bound and nextInt throws.
        int xRange = getScreenWidth() / 4;
        int xShift = random.nextInt(xRange * 2) - xRange;
        // step is 2.5% of the screen height, e.g. 2400 px gives 60. It must be at least 1, so a
        // screen under 40 px tall makes nextInt throw.
        int step = getScreenHeight() * 25 / 1000;
        int duration = dropDuration;
        int shortLift = duration <= 8000 && duration < 10000 ? random.nextInt(step) : 0;
        // A drop of 10000 ms or more lifts the landing point by step..2*step-1 px. One of up to
        // 8000 ms lifts it by 0..step-1. Durations from 8001 to 9999 ms get no lift.
        int lift = dropDuration >= 10000 ? random.nextInt(step) + step : shortLift;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dot ends at the layout height, minus a twelfth of the screen width, plus its own
        // offset, minus the lift. index must be 0..100 to fit dotViews and dotOffsets.
        Animation animation = new TranslateAnimation(dotViews[index].getX(), dotViews[index].getX() + xShift,
                dotViews[index].getY(),
                dotLayout.getHeight() - getScreenWidth() / 12 + dotOffsets[index] - lift);
        animation.setDuration(dropDuration);
        animation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(animation);
    }

    private void onConsentFormDismissed(FormError formError) {
        // Runs whether or not a form was shown or an error came back. Ads start only when consent
        // allows requests.
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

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
            // Both times are local midnights, so a whole-day gap divides exactly: yesterday's
            // midnight gives 1. A gap of zero or less leaves the streak unchanged.
            int daysSince = (int) ((todayMillis - lastOpened) / 86400000L);
            if (daysSince == 1) {
                // The stored streak is at least 1, so after this it is at least 2. The buckets
                // below cover 2-3, 4-10, 11-50, 51-100, 101-200, 201-300, 301-500 and above 500
                // without overlap.
                streak++;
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
        // The maximum only grows; a reset never lowers it.
        if (streak > maxStreak) {
            editor.putInt("MaxStreakCount", streak);
        }
        editor.putInt("StreakCount", streak);
        editor.putLong("LastOpenedDate", todayMillis);
        // apply writes in the background, unlike the commit calls elsewhere in this class.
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

    private void onClearClicked(View v) {
        showStreakDialog();
    }

    private boolean isPackageInstalled(String uri) {
        PackageManager packageManager = getPackageManager();
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Any installed package returns true and a
            // missing one returns false.
            packageManager.getPackageInfo(uri, 1);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    private void onSacredClicked(View v) {
        canvasView.a();
        idleText.setText("\u0932\u093f\u0916\u0947 " + sacredText);
        buttonSecond.setVisibility(View.GONE);
        canvasView.setVisibility(View.VISIBLE);
        activeText.setVisibility(View.GONE);
        // Arms the counter for the next correct writing.
        countPending = true;
    }

    private int incrementUseCount() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Reloads the stored count first, so the static field follows storage before it is
        // incremented. commit writes before returning.
        appUseCounter = settings.getInt("app_use_counter_string", 0);
        SharedPreferences.Editor editor = settings.edit();
        appUseCounter++;
        editor.putInt("app_use_counter_string", appUseCounter);
        editor.commit();
        return appUseCounter;
    }

    private void bindTabIcon(TabLayout.Tab tab, int index) {
        // index must be a valid position in lotusImageIds.
        tab.n(lotusImageIds[index]);
    }

    private void loadMantraSelection() {
        mantraNames = getResources().getStringArray(ArrayIds.mantras);
        // mantraNames needs at least two entries. If currentMode matches neither, mantraTextId
        // keeps its previous value.
        if (Objects.equals(currentMode, mantraNames[0]))
            mantraTextId = ResourceIdTableC.mantraFirst;
        if (Objects.equals(currentMode, mantraNames[1]))
            mantraTextId = ResourceIdTableC.mantraSecond;
    }

    private void onOptionsClicked(View v) {
        showOptionsDialog();
    }

    private void updateResultViews() {
        if (autoStart) {
            idleText.setVisibility(View.VISIBLE);
            // performClick runs the button's click listener as if tapped, while the button may be
            // hidden.
            buttonSecond.performClick();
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

    private void resetButtons() {
        // Each call runs that button's click listener in this order, as if the user tapped it.
        buttonUpdate.performClick();
        buttonVoice.performClick();
        buttonTimer.performClick();
        buttonTen.performClick();
    }

    private void resetLayout() {
        buttonA1.performClick();
        // Clicks the toggle only when unchecked, so it always ends checked and a checked toggle is
        // never flipped off.
        if (!playToggle.isChecked())
            playToggle.performClick();
        if (hasPendingSave)
            showTitleAnimation();
    }

    private void showRecognitionResult(RecognitionResult result) {
        List<RecognitionCandidate> candidates = result.getCandidates();
        if (candidates != null && !candidates.isEmpty()) {
            String recognizedText = candidates.get(0).getText();
            idleText.setText("" + recognizedText);
            buttonSecond.setVisibility(View.VISIBLE);

            // Compare ignoring spaces
            String recogClean = recognizedText.replaceAll("\\s+", "");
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
                    runStartupActions();
                    isPlaying = true;
                }
            }
        } else {
            Toast.makeText(this, "No text recognized", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareViaWhatsApp() {
        PackageManager packageManager = getPackageManager();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String targetPackage = "com.whatsapp";
            // Throws NameNotFoundException when the target package is absent. The catch then shows
            // a toast and nothing is sent.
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

    private void showMicPanel() {
        bottomLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, AttrIds.bannerExit);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden and the close button and hint shown only after the exit
                // animation has run.
                bottomLayout.setVisibility(View.GONE);
                buttonClose.setVisibility(View.VISIBLE);
                micHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.startAnimation(animation);
    }

    private boolean blockTouchWhilePlaying(View v, MotionEvent event) {
        // Consuming ACTION_DOWN stops the view from reacting to the touch at all while playing.
        // Other actions pass through.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isPlaying) {
            Toast.makeText(MainActivity.this, "Mantra can be changed once playback stops", Toast.LENGTH_SHORT).show();
            return true; // block touch while playing
        }
        return false; // allow interaction
    }

    private void onSettingsSaved(SwitchCompat autoRunSwitch,
                                 Spinner modeSpinner,
                                 Spinner mantraSpinner,
                                 View v) {
        // Retrieve user selections
        autoRunEnabled = autoRunSwitch.isChecked();
        // currentMode must be set before loadMantraSelection, which reads it.
        currentMode = modeSpinner.getSelectedItem().toString();
        loadMantraSelection();
        sacredText = mantraSpinner.getSelectedItem().toString();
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
        dialog.dismiss();
    }
    private void onSettingsCancelled(View v) {
        dialog.dismiss();
    }

    private void onReminderToggled(TextView timePickerView,
                                   TextView timePickerView2,
                                   TextView timePickerView3,
                                   String title,
                                   SwitchCompat reminderSwitch,
                                   CompoundButton buttonView,
                                   boolean isChecked) {
        if (isChecked) {
            // Pickers are shown and the reminder scheduled only once the permission check passes.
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
}
