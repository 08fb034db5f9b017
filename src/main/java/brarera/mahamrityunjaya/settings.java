/*
 * Runs the settings screen. It lets the user choose a one-time or daily alarm, scheduled through
 * AlarmManager as a broadcast to AlarmReceiver, and can install the bundled mantra audio as the
 * phone's default ringtone. The alarm hour, minute, enabled flag and mode are read from the
 * "Share" preferences in onCreate and written back when the user leaves by the home button or
 * back. Setting the ringtone is a chain of permission steps, in order: storage (Android 6 to 9),
 * write-settings access, then Do Not Disturb access. It ends in setAlarmRingtone, and
 * onRequestPermissionsResult and onActivityResult resume the chain by request code. The other
 * buttons open store pages and sharing or feedback intents, and some log analytics events.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AnimationIds;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class settings extends Activity{

	/**
	 * Store search URI opened by the store, more-apps and publisher buttons alike; the market
	 * scheme is handled by the Play Store app.
	 */
	public static String publisherSearchUrl = "market://search?q=pub:\"Spiritual Studio\"";

	TextView statusText;
	private SharedPreferences prefs;
	private Button setAlarmButton;
	private TextView alarmTimeText;
	/**
	 * Handle to the scheduled alarm broadcast. It stays null when onCreate finds no earlier alarm,
	 * which is why clearAlarmState and the unticking branches check it before cancelling.
	 */
	private PendingIntent alarmIntent ;
	private AlarmManager alarmManager; 
	/**
	 * Wall-clock hour and minute, captured just before an alarm is scheduled; until then they hold
	 * 0.
	 */
	private  int currentHour;
	private  int currentMinute;
	/**
	 * Chosen alarm time in 24-hour form, loaded from preferences in onCreate, changed by the time
	 * picker and saved on home or back.
	 */
	private  int alarmHour;
	private  int alarmMinute;
	private  int hourDiff;
	private  int minuteDiff;
	private  Boolean alarmState;
	private  Boolean onetimeAlarmState;
	private  Boolean dailyAlarmState;
	private FirebaseAnalytics mFirebaseAnalytics;

	Button homeButton;
	Button storeButton;
	Button whatsappButton;
	Button moreAppsButton;
	Button privacyButton;
	Button findNameButton;
	Button feedbackButton;
	Button publisherButton;
	Button appButton;
	Button shareEmailButton;
	Button updateButton;
	Button adsFreeButton;
	Button ringtoneButton;
	Button ringtoneLabel;
	CheckBox ringtoneCheckBox;
	/**
	 * Launch action taken from the "new_button_action" extra; the value 1 makes onCreate open the
	 * find-name screen at once.
	 */
	int action=0;

	private final int mode = Context.MODE_WORLD_READABLE;
	private String appName="Maha Mrityunjaya Mantra";
	/**
	 * Set to 1 through the "AppStartByAlarm" extra when the alarm opens this screen; in one-time
	 * mode that unticks the alarm box.
	 */
	int startedByAlarm=0;
	String versionName="...";
	String feedbackEmail = "feedback@mail.example";
	/**
	 * Raw audio resource that setAlarmRingtone copies out as the ringtone file.
	 */
	int ringtoneResId = R.raw.mahamrityunjayafinal;
	String emailSubject = "Maha Mrityunjaya App";
	/**
	 * Read from the launch extras and appended to the feedback email subject.
	 */
	int useCounter=0;
	String shareSubject="Maha Mrityunjaya Mantra-Android App";
	String shareHtmlBody="<p>Hi, Try the best Maha Mrityunjaya App available on Google Play Store, Follow the below link to install it from Google Play Market..</p>";
	String playStoreLink="https://play.google.com/store/apps/details?id=brarera.mahamrityunjaya</a>";
	String marketLink="market://details?id=brarera.mahamrityunjaya";
	String setAsRingtoneText="Set As Ringtone";

	private CheckBox alarmCheckBox;
	NotificationManager notificationManager;

	private LinearLayout adContainer;
	private AdView adView;

	String folderPath ="/exampleapp";
	String ringtoneFileName="mahamrityunjayamantra.mp3";
	String rawResourceUri="android.resource://brarera.mahamrityunjaya/raw/mahamrityunjayafinal";

	private int adHeight;
	/**
	 * Reassigned by each constructor call, so it points at the most recently created instance; the
	 * time picker uses it as the Context for its custom title.
	 */
	private static settings instance;
	public settings(){
		instance=settings.this;
	}
	int pendingCount=0;

	RadioButton onetimeRadio=null;
	RadioButton dailyRadio=null;
	private RadioGroup alarmRadioGroup;
	TextView infoText;

	private float threshold = 0.10f;


	/**
	 * Builds the screen in a fixed order: ad view, view lookups, alarm listeners, launch extras,
	 * stored alarm state, then the remaining buttons and the ringtone checkbox. The listeners only
	 * run on later clicks, so they see the alarmHour and alarmMinute loaded from preferences
	 * further down.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// Starts the mobile ads SDK; the completion callback is empty, so nothing here waits for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus){}
		});


		// The ad view is added to its container, the container height is set to adHeight, and then
		// the container is hidden with GONE so it takes no layout space.
		adContainer = (LinearLayout) findViewById(R.id.adContainer);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adContainer.addView(adView);
		adContainer.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
		params.height=adHeight;
		adContainer.setVisibility(View.GONE);



		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		statusText = (TextView)findViewById(R.id.settings_statustext);
		alarmTimeText = (TextView)findViewById(R.id.time_value);
		setAlarmButton = (Button)findViewById(R.id.set_time);
		alarmCheckBox = (CheckBox) findViewById(R.id.alarm_checkbox);
		RelativeLayout ringtoneLayout = (RelativeLayout) findViewById(R.id.ringtoneLayout);
		ringtoneButton = (Button)findViewById(R.id.setRingtoneButton);
		ringtoneLabel = (Button)findViewById(R.id.ringtoneLabelButton);
		infoText=findViewById(R.id.infoText);

		setAlarmButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// The dialog is built at 12:00 in 12-hour mode and then moved to the stored alarm
				// time by updateTime below.
				final TimePickerDialog dialog= new TimePickerDialog(settings.this, new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hours, int minutes) {
						// The picked time is always stored, but an alarm is scheduled only when
						// the alarm box is ticked; otherwise clearAlarmState cancels any alarm
						// that is still set.
						alarmHour = hours;
						alarmMinute = minutes;

						if(alarmCheckBox.isChecked()==true){
							updateTimeDisplay();
							Toast t = Toast.makeText(getApplicationContext(), "Alarm Enabled @ "+alarmTimeText.getText() , Toast.LENGTH_SHORT);
							t.setGravity(Gravity.CENTER, 0, -100);
							t.show();

							//SET HOUR & MINUTE DIFFERENCE
							Calendar calendarCurrent2= Calendar.getInstance();
							// The current time is read here so the today-or-tomorrow choice below
							// compares against the moment of scheduling.
							currentHour=calendarCurrent2.get(Calendar.HOUR_OF_DAY);
							currentMinute=calendarCurrent2.get(Calendar.MINUTE);
							updateTimeDisplay();

							Calendar calendarAlarmTime= Calendar.getInstance();

							// Picks today or tomorrow, relying on Calendar's lenient mode to roll
							// an hour above 23 into the next day. At 22:30 with an alarm at 06:00,
							// 6 - 22 is negative, so HOUR_OF_DAY becomes 30 and normalises to
							// 06:00 the next day. An alarm at or before the current minute within
							// the same hour also moves to tomorrow; for example, 09:15 chosen at
							// 09:15 fires the next day.
							if ((alarmHour-currentHour)<0) 
							{
								calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour+24);
							}
							if(((alarmHour-currentHour)==0) && ((alarmMinute-currentMinute)<=0))
							{
								calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour+24);
							}
							if (((alarmHour-currentHour)==0) && ((alarmMinute-currentMinute)>0)) {
								calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour);
							}
							
							if ((alarmHour-currentHour)>0) 
							{
								calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour);
							}
							// Only seconds are zeroed; milliseconds keep whatever value
							// getInstance gave.
							calendarAlarmTime.set(Calendar.MINUTE, alarmMinute);
							calendarAlarmTime.set(Calendar.SECOND, 0);

							Intent alarmreceiverIntent = new Intent(settings.this, AlarmReceiver.class);
							alarmreceiverIntent.putExtra("alarm_message", "O'Doyle Rules!");


							// The request code 19000 and the AlarmReceiver target identify the
							// single alarm, matching the lookup in onCreate. FLAG_UPDATE_CURRENT
							// therefore replaces the earlier alarm's extras rather than adding
							// another, and FLAG_IMMUTABLE gives the explicit mutability newer
							// Android versions require.
							alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmreceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
							alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


							// The earlier alarm is cancelled before rescheduling, so switching
							// between one-time and daily leaves a single schedule.
							if(onetimeRadio.isChecked()==true){
								if(alarmManager!=null){
									alarmManager.cancel(alarmIntent);
								}
								alarmManager.set(AlarmManager.RTC_WAKEUP, calendarAlarmTime.getTimeInMillis(), alarmIntent);
							}
							if(dailyRadio.isChecked()==true){
								if(alarmManager!=null){
									alarmManager.cancel(alarmIntent);
								}
								// Repeats every INTERVAL_DAY from the first trigger time; on
								// current Android versions setRepeating delivery is inexact.
								alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarAlarmTime.getTimeInMillis(), (AlarmManager.INTERVAL_DAY), alarmIntent);
							}

						}
						updateTimeDisplay();

						if(alarmCheckBox.isChecked()==false){
							clearAlarmState();
						}
					}
				}, 12, 0, false);
				// Shows the stored time instead of the 12:00 passed to the constructor.
				dialog.updateTime(alarmHour, alarmMinute);

				// The dialog buttons exist only once it is shown, so their minimum width is
				// lowered in the show listener, letting each button shrink to its text.
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialogInterface) {
						(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).setMinWidth(1);
						(dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setMinWidth(1);
					}
				});

				// Replaces the default title with centered white 25sp text on black.
				TextView customTitle= new TextView(instance);
				customTitle.setText("Set Alarm Time");
				customTitle.setBackgroundColor(Color.BLACK);
				customTitle.setPadding(10, 20, 10, 20);
				customTitle.setGravity(Gravity.CENTER);
				customTitle.setTextColor(Color.WHITE);
				customTitle.setTextSize(25);
				dialog.setCustomTitle(customTitle);

				dialog.show();
			}
		});




		// With no extras, startedByAlarm, useCounter and action all keep their default of 0.
		Bundle extras = getIntent().getExtras();

		if(extras !=null){
			startedByAlarm=extras.getInt("AppStartByAlarm", 0);
			useCounter = extras.getInt("app_use_counter_string",0);
			action= extras.getInt("new_button_action", 0);
		}



		alarmRadioGroup = (RadioGroup) findViewById(R.id.alarmRadioGroup);

		// The radio listeners only log analytics; which mode is checked is read when the alarm is
		// scheduled, not here.
		View.OnClickListener onetimeRadioListener = new View.OnClickListener(){
			public void onClick(View v){
				Bundle params = new Bundle();
				params.putString("Alarm_onetime","Alarm_onetime");
				mFirebaseAnalytics.logEvent("Alarm_onetime", params);

				RadioButton rb=(RadioButton)v;

			}
		};

		View.OnClickListener dailyRadioListener = new View.OnClickListener(){
			public void onClick(View v){
				Bundle params = new Bundle();
				params.putString("Alarm_repeatdaily","Alarm_repeatdaily");
				mFirebaseAnalytics.logEvent("Alarm_repeatdaily", params);

				RadioButton rb=(RadioButton)v;
			}
		};


		onetimeRadio = (RadioButton) findViewById(R.id.onetime_alarm_button);

		onetimeRadio.setOnClickListener(onetimeRadioListener);

		dailyRadio = (RadioButton) findViewById(R.id.dailyalarm_button);

		dailyRadio.setOnClickListener(dailyRadioListener);


		//add check state listener
		alarmCheckBox.setOnClickListener(
				new OnClickListener(){
					// On Android 13 and above the notification permission must already be held. If
					// it has to be requested instead, the box is unticked and the user ticks again
					// after granting. Ticking schedules exactly as onTimeSet does; unticking
					// cancels both the alarm and its PendingIntent.
					public  void onClick(View v){

						if(requestNotificationPermission()==true) 
						{
							if(alarmCheckBox.isChecked()==true){

								Bundle params = new Bundle();
								params.putString("Alarm_set","Alarm_set");
								mFirebaseAnalytics.logEvent("Alarm_set", params);

								updateTimeDisplay();
								Toast t = Toast.makeText(getApplicationContext(), "Alarm Enabled @ "+alarmTimeText.getText() , Toast.LENGTH_SHORT);
								t.setGravity(Gravity.CENTER, 0, -100);
								t.show();

								//SET HOUR & MINUTE DIFFERENCE
								Calendar calendarCurrent2= Calendar.getInstance();
								currentHour=calendarCurrent2.get(Calendar.HOUR_OF_DAY);
								currentMinute=calendarCurrent2.get(Calendar.MINUTE);
								updateTimeDisplay();

								
								Calendar calendarAlarmTime= Calendar.getInstance();

								if ((alarmHour-currentHour)<0) 
								{
									calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour+24);
								}
								
								if(((alarmHour-currentHour)==0) && ((alarmMinute-currentMinute)<=0)) 
								{
									calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour+24);
								}
									
								if (((alarmHour-currentHour)==0) && ((alarmMinute-currentMinute)>0)) {
									calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour);
								}
								
								if ((alarmHour-currentHour)>0)
								{
									calendarAlarmTime.set(Calendar.HOUR_OF_DAY, alarmHour);
								}
								
								calendarAlarmTime.set(Calendar.MINUTE, alarmMinute);
								calendarAlarmTime.set(Calendar.SECOND, 0);

								Intent alarmreceiverIntent = new Intent(settings.this, AlarmReceiver.class);
								alarmreceiverIntent.putExtra("alarm_message", "O'Doyle Rules!");

								alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmreceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
								alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


								if(onetimeRadio.isChecked()==true){
									if(alarmManager!=null){
										alarmManager.cancel(alarmIntent);
									}
									alarmManager.set(AlarmManager.RTC_WAKEUP, calendarAlarmTime.getTimeInMillis(), alarmIntent);
								}
								if(dailyRadio.isChecked()==true){
									if(alarmManager!=null){
										alarmManager.cancel(alarmIntent);
									}
									alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarAlarmTime.getTimeInMillis(), (AlarmManager.INTERVAL_DAY), alarmIntent);
								}

							}
							else{
								alarmCheckBox.setChecked(false);
								// Cancelling the PendingIntent itself as well makes later
								// FLAG_NO_CREATE lookups return null.
								if(alarmIntent!=null){
									alarmManager.cancel(alarmIntent);
									alarmIntent.cancel();
								}

							}
						}
						else
						{
							alarmCheckBox.setChecked(false);
							if(alarmIntent!=null){
								alarmManager.cancel(alarmIntent);
								alarmIntent.cancel();
							}
						}
					}
				});


		Calendar calendar=Calendar.getInstance();

		// The keys "username" and "password" hold the alarm hour and minute. The defaults are
		// 06:00, alarm off and one-time mode.
		prefs = getSharedPreferences("Share", Context.MODE_PRIVATE);
		alarmHour=prefs.getInt("username", 6);
		alarmMinute=prefs.getInt("password", 0);
		alarmState = prefs.getBoolean("alarmstate", false);
		onetimeAlarmState = prefs.getBoolean("alarmonetime_1", true);
		dailyAlarmState= prefs.getBoolean("alarmdaily_1", false);

		// setChecked does not fire the click listeners, so restoring the stored state schedules
		// nothing by itself.
		onetimeRadio.setChecked(onetimeAlarmState);
		dailyRadio.setChecked(dailyAlarmState);
		alarmCheckBox.setChecked(alarmState);
		// Finds an alarm set on an earlier visit (same code and receiver), so unticking cancels it.
		alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, new Intent(settings.this, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Once a one-time alarm has opened the screen it counts as used: the box is unticked here
		// and the alarm is cancelled just below.
		if(startedByAlarm==1 && onetimeRadio.isChecked()==true){
			alarmCheckBox.setChecked(false);
		}

		//UPDATE TIME DISPLAY
		updateTimeDisplay();

		// Cancels any leftover alarm whenever the box ends up unticked; it does nothing when the
		// lookup found none.
		if(alarmCheckBox.isChecked()==false){
			clearAlarmState();
		}

		homeButton =(Button)findViewById(R.id.homeButton);
		homeButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the main screen, then saves the same state as onBackPressed with a
				// synchronous commit and finishes, returning RESULT_OK with "key4" set to true.
				Intent homeIntent =new Intent(settings.this,MainActivity.class);
				startActivity(homeIntent);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("username", alarmHour);
				editor.putInt("password", alarmMinute);
				editor.putBoolean("alarmstate", alarmCheckBox.isChecked());
				editor.putBoolean("Ringtonestatus", ringtoneCheckBox.isChecked());
				editor.putBoolean("alarmonetime_1", onetimeRadio.isChecked());
				editor.putBoolean("alarmdaily_1", dailyRadio.isChecked());
				editor.commit();

				if((alarmHour-currentHour)>0)
				{
					hourDiff=alarmHour-currentHour;
				}else
				{
					hourDiff=(alarmHour+24)-currentHour;
				}
				minuteDiff=alarmMinute-currentMinute;

				Intent returnIntent = new Intent();
				returnIntent.putExtra("key4", true);
				setResult(Activity.RESULT_OK,returnIntent);
				finish();
			}
		});

		findNameButton = (Button) findViewById(R.id.findNameButton);
		findNameButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openFindNameScreen();


			}


		});

		// Simulating the click opens the find-name screen and also logs its analytics event.
		if(action==1){
			findNameButton.performClick();
		}



		privacyButton = (Button) findViewById(R.id.privacyButton);
		privacyButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				openPrivacyPolicy();
			}

		});



		storeButton = (Button) findViewById(R.id.storeButton);
		storeButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				openMoreApps();
			}

		});

		moreAppsButton = (Button) findViewById(R.id.moreAppsButton);
		moreAppsButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				openDeveloperPage();
			}

		});

		feedbackButton = (Button) findViewById(R.id.feedButton);
		feedbackButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				sendFeedbackEmail();
			}

		});

		publisherButton = (Button) findViewById(R.id.publisherButton);
		publisherButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				openPublisherPage();
			}
		});

		appButton = (Button) findViewById(R.id.appButton);
		appButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				openAppPage();
			}
		});


		shareEmailButton = (Button) findViewById(R.id.shareEmailButton);
		shareEmailButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				shareAppByEmail();
			}

		});

		whatsappButton =(Button)findViewById(R.id.whatsappButton);
		whatsappButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {

				// The analytics event is logged even when the app is not installed and only a
				// toast was shown.
				shareViaWhatsApp();

				Bundle params = new Bundle();
				params.putString("Whatsapp_settings","Whatsapp_settings");
				mFirebaseAnalytics.logEvent("Whatsapp_settings", params);
			}


		});


		updateButton =(Button)findViewById(R.id.updateButton);
		updateButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {

				openStoreListing();

			}


		});


		adsFreeButton =(Button)findViewById(R.id.adsFreeButton);
		adsFreeButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				onAdsFreeClicked();
			}


		});

		//RINGTONE SETTING CODE
		ringtoneCheckBox = (CheckBox) findViewById(R.id.ringtonecheckbox);
		AudioManager audiomanager= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// The box starts ticked only if the current ringtone title contains "Mahamrityunjaya
		// Mantra", the name setAlarmRingtone gives its file, and the ringer is not in vibrate
		// mode, since unticking switches to vibrate.
		String ringtoneTitle= getCurrentRingtoneTitle();

		if(ringtoneTitle.trim().contains("Mahamrityunjaya Mantra") && audiomanager.getRingerMode()!=AudioManager.RINGER_MODE_VIBRATE)
		{
			ringtoneCheckBox.setChecked(true);
		}
		else
		{
			ringtoneCheckBox.setChecked(false);
		}

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


		// While Do Not Disturb is on (filter not INTERRUPTION_FILTER_ALL), both ticking and
		// unticking are refused and the box is put back. Ticking on Android 6 to 9 asks for
		// storage first; Android 10 and above, and versions below 6, go straight to the
		// write-settings check. Unticking only switches the ringer to vibrate.
		ringtoneCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if(ringtoneCheckBox.isChecked())
				{
					// The wait toast appears before any permission check, so it also shows when a
					// later step stops.
					showSettingRingtoneToast();
					if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
					{
						if(notificationManager.getCurrentInterruptionFilter()==NotificationManager.INTERRUPTION_FILTER_ALL)
						{
							if(Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
							{
								//SET_RINGTONE - Used in Android OS versions less than 10 i.e. Q
								requestStoragePermissionAndSetRingtone();
							}
							else
							{
								//NEW SET_RINGTONE - Used in Android OS versions Q and above i.e. 10 and above
								ensureWriteSettingsThenSetRingtone(settings.this);
							}
						}
						else
						{
							showDndToast();
							ringtoneCheckBox.setChecked(false);
						}
					}
					else
					{
						ensureWriteSettingsThenSetRingtone(settings.this);
					}
				}
				else
				{
					if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
					{
						if(notificationManager.getCurrentInterruptionFilter()==NotificationManager.INTERRUPTION_FILTER_ALL)
							setRingerToVibrate();
						else
						{
							showDndToast();
							ringtoneCheckBox.setChecked(true);
						}
					}
					else
					{
						setRingerToVibrate();
					}
				}

			}


		});

		String buttonTitle= "Ringtone :\n\n"+
				"Set the mantra as ringtone.\n(System may take little longer time to set ringtone)";

		ringtoneLabel.setText(buttonTitle,BufferType.SPANNABLE);
		// The trailing spaces lengthen the text so the fixed span end stays inside it, because
		// setSpan throws IndexOutOfBoundsException past the end. Here the text is 92 characters
		// plus 12 spaces, giving 104, and the end offset is 10 + 84 = 94.
		ringtoneLabel.append("            ");

		Spannable spantitle = (Spannable) ringtoneLabel.getText();

		int titleSize=84;
		// Characters 10 to 94 become smaller and black, and characters 0 to 10 cover "Ringtone :"
		// in bold.
		spantitle.setSpan(new RelativeSizeSpan((float) 0.8), 10, 10+titleSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		spantitle.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 10, 10+titleSize, 0);

		spantitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		//-----------------DONE SETTING TITLE PART OF BUTTON-----------------------//


		buttonTitle= "Ads free :\n\n"+
				"Get the ads free/ donate version of this app on Google play to motivate the developer team";

		adsFreeButton.setText(buttonTitle,BufferType.SPANNABLE);
		// The text is 102 characters plus 19 spaces, giving 121, against an end offset of 12 + 103
		// = 115; the bold range 0 to 12 covers "Ads free :" and the two line breaks.
		adsFreeButton.append("                   ");

		spantitle = (Spannable) adsFreeButton.getText();

		titleSize=103;
		spantitle.setSpan(new RelativeSizeSpan((float) 0.8), 12, 12+titleSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		spantitle.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 12, 12+titleSize, 0);

		spantitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		//-----------------DONE SETTING TITLE PART OF BUTTON-----------------------//



		PackageManager pm = getPackageManager();
		try {
			PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
			// If the lookup fails, versionName keeps its placeholder "...".
			versionName=pinfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		// The bold range 0 to 18 is "Check for update :". The text is 99 characters plus the
		// version name plus 19 spaces, so the end offset 18 + 81 = 99 falls inside for any version
		// name.
		String update= "Check for update :    installed ver.- "+versionName+"\n\n"+
				"Check for update on Google play & get the latest version.  ";

		updateButton.setText(update,BufferType.SPANNABLE);
		updateButton.append("                   ");

		spantitle = (Spannable) updateButton.getText();

		titleSize=81;
		spantitle.setSpan(new RelativeSizeSpan((float) 0.8), 18, 18+titleSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		spantitle.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 18, 18+titleSize, 0);

		spantitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		//-----------------DONE SETTING TITLE PART OF BUTTON-----------------------//

	}

	/**
	 * Used on Android 6 to 9 only. When storage permission is missing, it asks with request code 1
	 * and unticks the box, and case 1 of onRequestPermissionsResult continues the chain.
	 */
	private void requestStoragePermissionAndSetRingtone()
	{
		// WRITE_EXTERNAL_STORAGE is a dangerous permission and requires explicit user allowance
		// ensure permissions exist before setting ringtone
		if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
		{
			// permission is not granted yet, request it from the system
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
			ringtoneCheckBox.setChecked(false);
		}
		else
		{
			//if already granted then set new ringtone by copying
			ensureWriteSettingsThenSetRingtone(this);
		}
	}



	void showSettingRingtoneToast()
	{
		Toast t= Toast.makeText(settings.this, "Please wait, Setting Ringtone" , Toast.LENGTH_SHORT);
		t.setGravity(Gravity.CENTER, 0, -150);
		t.show();
	}


	/**
	 * Returns "notfound" when the lookup throws SecurityException or NullPointerException, for
	 * example when getRingtone returns null.
	 */
	private String getCurrentRingtoneTitle()
	{
		// get current ringtone
		String currentRingtoneTitle="notfound";
		try
		{
			Uri currentRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);

			Ringtone currentRingtone=RingtoneManager.getRingtone(this, currentRingtoneUri);
			currentRingtoneTitle= currentRingtone.getTitle(this);
		}
		catch(SecurityException e){}
		catch(NullPointerException e){}
		return currentRingtoneTitle;
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the com.whatsapp package is absent, which
	 * leads to the toast. setPackage limits the chooser to that package.
	 */
	private void shareViaWhatsApp()
	{
		PackageManager packageManager = getPackageManager();
		Intent shareViaWhatsApp = new Intent(Intent.ACTION_SEND);
		shareViaWhatsApp.setType("text/plain");

		String textMessage = "Hi, Try the best maha mrityunjaya mantra app available on Google play store,"+
				" I am loving it and I am sure you will like it too. "+
				"Install app from "+"                               https://play.google.com/store/apps/details?id=brarera.mahamrityunjaya";
		try
		{
			PackageInfo info=packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			shareViaWhatsApp.setPackage("com.whatsapp");
			shareViaWhatsApp.putExtra(Intent.EXTRA_TEXT, textMessage);
			startActivity(Intent.createChooser(shareViaWhatsApp, "Share with"));
		}
		catch(PackageManager.NameNotFoundException e) 
		{
			Toast.makeText(settings.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show(); 
		}
	}


	/**
	 * Opens the same search URI as openPublisherPage and openDeveloperPage.
	 */
	private void openMoreApps()
	{
		String url = publisherSearchUrl;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	private void openPublisherPage()
	{
		String url = publisherSearchUrl;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}


	private void openDeveloperPage()
	{
		String url = publisherSearchUrl;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	private void openAppPage()
	{
		String url = marketLink;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}




	/**
	 * Opens the same market URI as openAppPage.
	 */
	private void openStoreListing()
	{
		Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
		startActivity(updateIntent);
	}


	private void shareAppByEmail()
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/html");
		// Leaves the recipient blank for the user to fill in; the body is plain text containing
		// the store link.
		sharingIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try the best maha mrityunjaya mantra app available on Google play store,"+
				" I am loving it and I am sure you will like it too. "+
				"Install app from "+"                               https://play.google.com/store/apps/details?id=brarera.mahamrityunjaya");
		startActivity(sharingIntent);
	}




	private void sendFeedbackEmail()
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("plain/text");
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {feedbackEmail});
		// The subject carries the device maker, the model and the use counter, for example "Maha
		// Mrityunjaya App (maker-model_5)".
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,emailSubject+" ("+Build.MANUFACTURER+"-"+Build.MODEL+"_"+useCounter+")");
		startActivity(sendIntent);
	}




	private void openPrivacyPolicy()
	{
		Intent privacyButtonIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/site/exampleprivacypolicy/"));
		startActivity(privacyButtonIntent);
	}


	/**
	 * Runs on return from the write-settings screen opened with request code 2, where canWrite is
	 * checked again. Any other request code, or write access still missing, unticks the ringtone
	 * box.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 2 && Settings.System.canWrite(this)) 
		{
			setAlarmRingtone();
		} 
		else
		{
			ringtoneCheckBox.setChecked(false);
			Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show(); 
		}



	}



	/**
	 * Request codes: 1 is storage (Android 6 to 9 ringtone path), 2 is WRITE_SETTINGS below
	 * Android 6, and 3 is the notification permission for the alarm.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) 
	{
		switch (requestCode) 
		{
			//RINGTONE SETTING CASE(COPY TO EXTERNAL STORAGE)
			case 1: 
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
				{
					ensureWriteSettingsThenSetRingtone(this);
				}
				else
				{
					ringtoneCheckBox.setChecked(false);
					Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show(); 
				}
				return;
			}
			case 2: 
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
				{
					setAlarmRingtone();
				}
				else
				{
					ringtoneCheckBox.setChecked(false);
					Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			//NOTIFICATION PERMISSION CASE
			case 3: 
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
				{
					Toast.makeText(settings.this, "Permission granted, set alarm now" , Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(settings.this, "Permission not granted" , Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}


	/**
	 * Returns true below Android 13, where notifications need no runtime permission. It returns
	 * false while a request is pending, so callers must treat false as "not yet".
	 */
	public boolean requestNotificationPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
					== PackageManager.PERMISSION_GRANTED)
			{
				// The app can post notifications.
				return true;
			}
			else
			{
				// Directly ask for the permission.
				ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.POST_NOTIFICATIONS}, 3);
				Toast.makeText(this, "Please grant notification permission" , Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		else
			return true;
	}


	/**
	 * Opens the Do Not Disturb access screen only when access is missing; nothing waits for the
	 * result, so the user retries afterwards.
	 */
	private void openNotificationPolicySettings()
	{
		NotificationManager notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && notificationManager != null)
		{
			if (!notificationManager.isNotificationPolicyAccessGranted())
			{
				Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
				startActivity(intent);
			}
		}
	}


	private void setRingerToVibrate()
	{
		//SET RINGER MODE TO VIBRATE
		AudioManager audiomanager= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		audiomanager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		Toast.makeText(settings.this, "Ringer mode set to Vibrate", Toast.LENGTH_SHORT).show();
	}

	private void showDndToast()
	{
		Toast t = Toast.makeText(settings.this, "Turn off Do Not Disturb Mode to change Ringtone" , Toast.LENGTH_LONG);
		t.show();
	}


	/**
	 * From Android 6, WRITE_SETTINGS is granted only through the ACTION_MANAGE_WRITE_SETTINGS
	 * screen, whose return arrives in onActivityResult with code 2. Below 6 it goes through a
	 * normal permission check and request, also with code 2.
	 */
	public void ensureWriteSettingsThenSetRingtone(Activity activity) 
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (Settings.System.canWrite(activity))
			{
				setAlarmRingtone();
			}
			else
			{
				// cannot write settings yet; open settings UI for this package so user can allow it
				Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
				settingsIntent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
				activity.startActivityForResult(settingsIntent, 2);
			}
		}
		else
		{
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED)
			{
				setAlarmRingtone();
			}
			else
			{
				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SETTINGS}, 2);
			}
		}
	}

	/**
	 * Needs write-settings access already granted. Order: check Do Not Disturb access, set the
	 * ringer to normal, replace the file in the public Ringtones folder, remove the old MediaStore
	 * row, insert a new row, make it the default ringtone, then scan the file.
	 */
	private void setAlarmRingtone() 
	{
		// Request Do Not Disturb access if it is not granted yet
		NotificationManager nm=((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE));
		// Without Do Not Disturb access it stops before touching any file and unticks the box.
		if(Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.M && nm!=null && !nm.isNotificationPolicyAccessGranted())
		{
				openNotificationPolicySettings();
				Toast.makeText(settings.this, "Please grant Do Not Disturb access to set ringtone" , Toast.LENGTH_LONG).show();
				ringtoneCheckBox.setChecked(false);
				return;
		}


		// Switch the ringer mode to normal
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) 
		{
			// A normal ringer lets the new ringtone be heard, and the startup check then sees a
			// mode other than vibrate.
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}

		//Copy the required file from raw folder to external storage
		final String fileName="Mahamrityunjaya Mantra";
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
		if(!folder.exists()) 
			folder.mkdirs();

		//DELETE IF FILE ALREADY EXISTS
		File[] matchingFiles = folder.listFiles((dir, filename) -> matchesPrefixAndSuffix(fileName, ".mp3", dir, filename));
		if (matchingFiles != null) 
		{
			for (File existing : matchingFiles)
			{
				//noinspection ResultOfMethodCallIgnored
				existing.delete();
			}
		}
		//-------Done deleting if existing---------


		//get the file from the raw folder of the app location at destination in SDCard
		File dstFile = new File(folder, fileName + ".mp3");

		//DELETE THE EXISTING ENTRY FROM MEDIASTORE
		ContentResolver resolver = getContentResolver();
		// Build base filters
		String[] projection = new String[] { android.provider.MediaStore.Audio.Media._ID };
		// Matches the exact display name, and only the first matching row is deleted.
		String selection = android.provider.MediaStore.Audio.Media.DISPLAY_NAME + " = ?";
		String[] selectionArgs;
		selectionArgs = new String[] { fileName + ".mp3" };
		android.net.Uri queryUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = resolver.query(queryUri, projection, selection, selectionArgs, null);
		if (cursor != null && cursor.moveToFirst())
		{
			int idColumn = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media._ID);
			if (idColumn >= 0) 
			{
				long id = cursor.getLong(idColumn);
				// Remove the first matching entry by id
				android.net.Uri uri = ContentUris.withAppendedId(queryUri, id);
				resolver.delete(uri, null, null);
			}
			cursor.close();
		}
		else if (cursor != null)
		{
			cursor.close();
		}


		//copy file from raw to SDCard
		try (InputStream inputStream = getResources().openRawResource(ringtoneResId);
			 FileOutputStream out = new FileOutputStream(dstFile))
		{
			// Copies in 1024-byte chunks until read returns -1 or 0, and try-with-resources closes
			// both streams. On IOException it toasts and returns before any MediaStore change.
			byte[] buf = new byte[1024];
			int len;
			while ((len = inputStream.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(this, "Failed to copy ringtone file.", Toast.LENGTH_LONG).show();
			return;
		}


		// Insert the file into MediaStore
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName + ".mp3");
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
		// RELATIVE_PATH exists from Android 10; before it the entry names the copied file itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
		}
		else
		{
			values.put(MediaStore.Audio.Media.DATA, dstFile.getAbsolutePath());
		}
		// Marks the row so ringtone pickers list it.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

		android.net.Uri newUri = null;
		try
		{
			android.net.Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			newUri = resolver.insert(collection, values);

			// When insert returns null, no ringtone is set and no toast appears, but the media
			// scan below still runs.
			if (newUri != null)
			{
				// copy bytes from dstFile to uri
				// (before Android 10 the entry is dstFile itself, so there is nothing to copy)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					try (OutputStream os = resolver.openOutputStream(newUri);
						 FileInputStream is = new FileInputStream(dstFile))
					{
						byte[] buffer = new byte[1024];
						int len;
						while ((len = is.read(buffer)) > 0)
						{
							os.write(buffer, 0, len);
						}
					}
				}

				// Set as default phone ringtone
				RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
				Toast.makeText(this, "Ringtone set successfully.", Toast.LENGTH_SHORT).show();

			}
		}
		catch (IOException | SecurityException e)
		{
			e.printStackTrace();
			Toast.makeText(this, "Failed to set ringtone.", Toast.LENGTH_LONG).show();
		}

		// Trigger a media scan so the MediaStore picks up file changes
		MediaScannerConnection.scanFile(this, new String[]{dstFile.getAbsolutePath()}, null, (path, uri) -> onMediaScanCompleted(path, uri));
	}

	/**
	 * Formats the alarm as HH:MM, so hour 6 and minute 5 show as "06:05".
	 */
	private void updateTimeDisplay()
	{

		alarmTimeText.setText(new StringBuilder().append(padTwoDigits(alarmHour)).append(":").append(padTwoDigits(alarmMinute)));

		//SET HOUR DIFFERENCE
		if((alarmHour-currentHour)>=0)
		{
			hourDiff=alarmHour-currentHour;
		}else
		{
			hourDiff=(alarmHour+24)-currentHour;
		}

		minuteDiff=alarmMinute-currentMinute;
	}


	/**
	 * Adds a leading zero below 10, so 7 gives "07" and 12 stays "12".
	 */
	private static String padTwoDigits(int number) 
	{
		return (number > 9 ? String.valueOf(number): ("0" + String.valueOf(number)));
	}


	private void onAdsFreeClicked()
	{
		Intent intent = new Intent(settings.this, RemoveAdsActivity.class);
		startActivity(intent);
		// Applies the enter and exit animations named in AnimationIds to the launch of the
		// ads-free screen.
		overridePendingTransition(AnimationIds.attr16, AnimationIds.attr18);
	}


	/**
	 * Also reached from onCreate when the launch action is 1; the analytics event is logged after
	 * the screen starts.
	 */
	public void openFindNameScreen()
	{
		Intent FindIntent=new Intent(settings.this,findramnaam.class);
		startActivity(FindIntent);

		Bundle params = new Bundle();
		params.putString("Find_Name_started","Find_Name_started");
		mFirebaseAnalytics.logEvent("Find_Name_started", params);
	}




	/**
	 * Cancels both the scheduled alarm and the PendingIntent; it does nothing when neither
	 * onCreate's lookup nor any schedule produced a handle.
	 */
	private void clearAlarmState()
	{
		if(alarmIntent!=null){
			alarmManager.cancel(alarmIntent);
			alarmIntent.cancel();
		}
	}




	private static boolean matchesPrefixAndSuffix(String prefix, String suffix, File dir, String name)
	{
		// The directory is ignored; only the file name is tested.
		return name.startsWith(prefix) && name.endsWith(suffix);
	}


	private static void onMediaScanCompleted(String path, Uri uri)
	{
		// no-op

	}

	@Override
	public void onResume() {
		super.onResume();

		// The ad view is created in onCreate, so it exists for every lifecycle callback that
		// follows.
		adView.resume();

	}

	//Called when the Activity becomes invisible
	@Override
	public void onStop() {
		super.onStop();



	}


	@Override
	protected void onDestroy() {
	    // The ad view is released before the activity's own teardown.
	    adView.destroy();
		super.onDestroy();


	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}


	@Override
	public void onStart() {
		super.onStart();


	}

	@Override
	public void onBackPressed() {

		// Saves the same keys as the home button and returns the same result, but finishes without
		// starting the main screen.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("username", alarmHour);
		editor.putInt("password", alarmMinute);
		editor.putBoolean("alarmstate", alarmCheckBox.isChecked());
		editor.putBoolean("Ringtonestatus", ringtoneCheckBox.isChecked());
		editor.putBoolean("alarmonetime_1", onetimeRadio.isChecked());
		editor.putBoolean("alarmdaily_1", dailyRadio.isChecked());
		editor.commit();

		if((alarmHour-currentHour)>0)
		{
			hourDiff=alarmHour-currentHour;
		}else
		{
			hourDiff=(alarmHour+24)-currentHour;
		}
		minuteDiff=alarmMinute-currentMinute;

		Intent returnIntent = new Intent();
		returnIntent.putExtra("key4", true);
		setResult(Activity.RESULT_OK,returnIntent);
		finish();
	}
}
