package brarera.mahamrityunjaya;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads.AttrIds;
import app.ads.ArrayIds;
import app.ads.DimenIds;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableB;

/**
 * Suppresses warnings from deprecated platform APIs such as android.preference.PreferenceManager
 * and PhoneStateListener.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener, CanvasView.CanvasListener {
    private static String salutation = "Dear User,";
    private RelativeLayout rootLayout;
    JaapCounter mantraCounter;
    public Dialog dialogPublic;
    Animation animationPulse;
    Animation introAnimation;

    Button pageButton;
    Button infoButton;
    Button doneButton;
    Button feedbackButton;
    Button bottomButton;
    Button buttonCounter;
    Button buttonThree;
    Button addButton;
    Button colorButton2;
    Button buttonSix;

    int mantraIndex;
    int repeatCount2;
    int normalColor;
    int activeColor;
    private FirebaseRemoteConfig remoteConfig;
    public Intent serviceIntent;
    TextView fourthText;
    int activeImage;
    int backgroundIndex2;
    private AdView adView2;
    Dialog countDialog;
    CheckBox quoteCheckBox;
    SharedPreferences prefs;
    TextView footerText;
    private int alarmOffset;
    String headerText;
    TextView detailText;
    TextView infoText;
    TextView progressText;
    LinearLayout jaapStartLayout;
    LinearLayout jaapStopLayout;
    TextView alarmTimeText;
    Dialog exitDialog;
    AdView adView;
    Button cancelButton;
    TextView countLabel;
    TextView countLabelText;
    MediaPlayer mediaPlayer2;
    Typeface fontBarkentina;
    public int currentTrack;
    AnimationSet animationSet;
    private int adHeightPixels;
    TextView dateText;
    Animation blinkAnimation;
    Button cancelButtonB;
    boolean isPlaying;
    ToggleButton playToggle;
    TextView countTextView;
    TextView elapsedLabel;
    float lampSizeOffset;
    int chantsRemaining;
    String marketUrl;
    private FirebaseAnalytics analytics;
    private PhoneStateListener phoneListener;

    Animation buttonAnimation;

    @SuppressLint("SetTextI18n")
    public void showMantraCountDialog() {
        // This method only builds and wires the dialog. It never calls show(), so the caller has
        // to.
        countDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        countDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        countDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        countDialog.getWindow().getAttributes().dimAmount = 0.7f;
        countDialog.setContentView(ResourceIdTableB.mantraCountDialog);
        // A touch outside cancels the dialog, just like the close button.
        countDialog.setCanceledOnTouchOutside(true);
        final Button button5 = countDialog.findViewById(ResourceIdTableA.countWhatsappButton);
        final Button buttonUndo = countDialog.findViewById(ResourceIdTableA.countPlayAgainButton);
        final Button button3 = countDialog.findViewById(ResourceIdTableA.countMoreAppsButton);
        final Button button7 = countDialog.findViewById(ResourceIdTableA.countCloseButton);
        final TextView playDialogTitle = countDialog.findViewById(ResourceIdTableA.countDialogTitle);
        countTextView = countDialog.findViewById(ResourceIdTableA.totalCountText);
        // The total is read once, when the dialog is built. It does not update while the dialog is
        // open.
        countTextView.setText("Total Mantra Count : " + mantraCounter.getTotal());
        countTextView.setTypeface(fontBarkentina);
        playDialogTitle.setTypeface(fontBarkentina);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                button5.startAnimation(animationPulse);

                shareViaWhatsApp();
                Bundle firebaseLog = new Bundle();
                // The event name doubles as the bundle key and value. The same pattern repeats for
                // every analytics event here.
                firebaseLog.putString("Whatsapp_musicscreen", "Whatsapp_musicscreen");
                analytics.logEvent("Whatsapp_musicscreen", firebaseLog);
            }
        });
        buttonUndo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonUndo.startAnimation(animationPulse);
                countDialog.cancel();
                // Clicking the toggle programmatically reuses the toggle's own listener, so
                // playback restarts the same way as a user tap.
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
    public void showNotificationDialog() {
        // A new set of views is looked up and wired on every tap of bottomButton. Nothing is built
        // until that first tap.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomButton.startAnimation(animationPulse);
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Mantra_notification_dialog", "Mantra_notification_dialog");
                analytics.logEvent("Mantra_notification_dialog", firebaseLog);
                showSettingsDialog();

                // Every lookup below reads from dialogPublic, right after showSettingsDialog() has
                // run.
                detailText = dialogPublic.findViewById(ResourceIdTableA.notificationTitle);
                detailText.setText("जपिये नाम कहीं भी कभी भी");

                jaapStartLayout = dialogPublic.findViewById(ResourceIdTableA.jaapStartLayout);
                // Both jaap layouts get the same height, a quarter of getRealHeight(). The cast
                // truncates, so 1999 px gives 499, not 499.75.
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
                // The checkbox state is stored as an int, 1 for on and 0 for off. A missing key
                // counts as unchecked.
                int quote_boolean = prefs.getInt("quote_checkbox", 0);
                if (quote_boolean == 0) {
                    quoteCheckBox.setChecked(false);
                } else {
                    quoteCheckBox.setChecked(true);
                }
                quoteCheckBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Both branches save the new checkbox state with commit() before calling
                        // the scheduler.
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
                                quotationGenerator.f(MainActivity.this);
                            } else {
                                Bundle firebaseLog = new Bundle();
                                firebaseLog.putString("Mantra_Suvichar_stopped", "Mantra_Suvichar_stopped");
                                analytics.logEvent("Mantra_Suvichar_stopped", firebaseLog);

                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("quote_checkbox", 0);
                                editor.commit();
                                NotificationScheduler_quote quotationGenerator = new NotificationScheduler_quote();
                                quotationGenerator.a(MainActivity.this);
                            }
                        } else {
                            // When permission is refused, the box is forced unchecked and
                            // quote_checkbox keeps whatever value it had.
                            quoteCheckBox.setChecked(false);
                        }

                    }
                });

                final Spinner mantraSpinner = dialogPublic.findViewById(ResourceIdTableA.mantraSpinner);
                // The order of items in mantraList fixes what each stored select_mantra_string
                // index means.
                ArrayAdapter<CharSequence> mantraAdapter = ArrayAdapter.createFromResource(MainActivity.this, ArrayIds.mantraList, android.R.layout.simple_spinner_item);
                mantraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mantraSpinner.setAdapter(mantraAdapter);
                prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                int select_mantra_string = prefs.getInt("select_mantra_string", 0);
                // The stored position must stay within the size of mantraList. A missing key
                // selects the first entry.
                mantraSpinner.setSelection(select_mantra_string);
                mantraSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                // headerText is the value the start button stores as
                                // running_mantra_string. It only changes when a selection callback
                                // fires.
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
                // The order of items in timeIntervals fixes what each stored
                // time_interval_position_string index means.
                ArrayAdapter<CharSequence> timeAdapter = ArrayAdapter.createFromResource(MainActivity.this, ArrayIds.timeIntervals, android.R.layout.simple_spinner_item);
                timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                timeSpinner.setAdapter(timeAdapter);
                prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                // A missing key defaults to position 2, the third entry of timeIntervals.
                int time_interval_position_string = prefs.getInt("time_interval_position_string", 2);
                timeSpinner.setSelection(time_interval_position_string);
                timeSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                parent.getItemAtPosition(pos).toString();
                                updateTimeDisplay();

                                // reminderIntervals is indexed by the spinner position, so it
                                // needs at least as many entries as the timeIntervals array.
                                // Otherwise this throws ArrayIndexOutOfBoundsException.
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
                // getDimension returns pixels, and dividing by density turns them back into dp.
                // setTextSize(float) reads that number as sp. Example: 24 px at density 2.0 gives
                // 12 sp, and the int cast drops any fraction.
                infoText.setTextSize((int) ((getResources().getDimension(DimenIds.notificationInfoTextSize) / getResources().getDisplayMetrics().density)));

                progressText = dialogPublic.findViewById(ResourceIdTableA.jaapProgressText);
                // prefs here is the field that was reassigned just above. Saved progress is shown
                // only once the counter is above zero; otherwise the placeholder text is shown.
                int outputNotificationCounter = prefs.getInt("notificationCounter_string", 0);
                if (outputNotificationCounter > 0) {
                    // An empty string is the fallback when no progress has been saved.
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
                // One Animation object drives both the start and the stop button.
                blinkAnimation = AnimationUtils.loadAnimation(MainActivity.this, AttrIds.blink);
                buttonSix.startAnimation(blinkAnimation);
                buttonSix.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (ensureNotificationPermission("notification_lyrics_button")) {

                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            // The counter reset and the running mantra are both committed before
                            // the scheduler call below.
                            editor.putInt("notificationCounter_string", 0);
                            editor.commit();

                            SharedPreferences.Editor editor2 = prefs.edit();
                            editor2.putString("running_mantra_string", headerText);
                            editor2.commit();

                            NotificationScheduler quotationGenerator = new NotificationScheduler();
                            quotationGenerator.g(MainActivity.this);

                            Bundle firebaseLog = new Bundle();
                            firebaseLog.putString("Mantra_jaap_started", "Mantra_jaap_started");
                            analytics.logEvent("Mantra_jaap_started", firebaseLog);

                            // cancelButtonB is assigned further down, at the stopJaapButton
                            // lookup. This listener still sees it because a click can only arrive
                            // after the whole setup has finished.
                            cancelButtonB.setVisibility(View.VISIBLE);
                            buttonSix.setVisibility(View.GONE);
                            progressText.setVisibility(View.VISIBLE);
                            jaapStartLayout.setVisibility(View.GONE);
                            // These five visibility changes mirror the nonzero branch of
                            // notification_status below. Keep the two in step.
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
                        quotationGenerator.a(MainActivity.this);
                        progressText.setVisibility(View.GONE);
                        Bundle firebaseLog = new Bundle();
                        firebaseLog.putString("Mantra_jaap_stopped", "Mantra_jaap_stopped");
                        analytics.logEvent("Mantra_jaap_stopped", firebaseLog);

                        cancelButtonB.setVisibility(View.GONE);
                        buttonSix.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.GONE);
                        jaapStartLayout.setVisibility(View.VISIBLE);
                        // These five visibility changes mirror the zero branch of
                        // notification_status below.
                        jaapStopLayout.setVisibility(View.GONE);
                    }
                });

                // 0 or a missing key shows the start state. Any other value shows the stop state.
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

    public void showExitDialog() {
        // Uses a full-screen theme with a transparent window background, so only the layout's own
        // views show over the dimmed activity.
        exitDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DIM_BEHIND only takes effect together with dimAmount, which is 0.7 here.
        exitDialog.getWindow().getAttributes().dimAmount = 0.7f;             //<<<<---- set dim value here

        exitDialog.setContentView(ResourceIdTableB.exitDialog);
        // Unlike the count dialog, this one cannot be dismissed by touching outside it. The user
        // has to pick a button.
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
            countLabelText.setVisibility(View.INVISIBLE);
        }

        adView = exitDialog.findViewById(ResourceIdTableA.exitAdView);
        m3.f_2 adRequest = new m3.f_2.a_2().c();
        adView.b(adRequest);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // commit() writes to disk synchronously, so counterforsplash is already saved when
                // killProcess ends the process. apply() would write in the background and the
                // value could be lost.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("counterforsplash", 0);
                editor.commit();
                finish();

                // stopService has to come before killProcess, because nothing after killProcess
                // runs.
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

    public void setupFourthImageButton() {
        buttonThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle firebaseLog = new Bundle();
                firebaseLog.putString("Imagechange_four", "Imagechange_four");
                analytics.logEvent("Imagechange_four", firebaseLog);

                // currentTrack takes the value of repeatCount2 when this button is chosen.
                currentTrack = repeatCount2;

                // Exactly one of the four image buttons shows activeColor. The other three are
                // reset to normalColor.
                buttonCounter.setTextColor(normalColor);
                addButton.setTextColor(normalColor);
                colorButton2.setTextColor(normalColor);
                buttonThree.setTextColor(activeColor);
                // A fresh animation is loaded on each click. The other buttons' animations are
                // cleared so only the chosen one animates.
                buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, AttrIds.imageButtonSelected);
                buttonThree.startAnimation(buttonAnimation);

                buttonCounter.clearAnimation();
                addButton.clearAnimation();
                colorButton2.clearAnimation();
            }
        });
    }
}
