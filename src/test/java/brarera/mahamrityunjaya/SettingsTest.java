/*
 * Robolectric checks of the settings activity. They cover the alarm checkbox, time picker and
 * daily choice together with the AlarmManager entries these produce, saving to the "Share"
 * preferences and returning a result, launches caused by an alarm, setting the bundled mantra as
 * the ringtone, and the link buttons. Each test builds a new activity with start(), optionally
 * from a custom intent; state shared between activities lives only in those preferences and the
 * shadow AlarmManager. setTime drives the real TimePickerDialog and then drains the looper, so any
 * rescheduling is visible to onlyAlarm and assertAlarmAt.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow records scheduled alarms, which the tests inspect instead of waiting for alarms
     * to fire.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void grantNotifications() {
        // Granted by default so that ticking the alarm box schedules at once. The refusal test
        // takes it back to cover the request path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Intent extras select start-up paths. AppStartByAlarm, new_button_action and
     * app_use_counter_string are each exercised below.
     */
    private settings start(Intent intent) {
        return Robolectric.buildActivity(settings.class, intent).setup().get();
    }

    private settings start() {
        return start(new Intent(app, settings.class));
    }

    /**
     * Opens the picker from set_time, sets the time, and confirms with the positive button. The
     * final idle lets the activity finish handling the picked time before checks run.
     */
    private void setTime(settings screen, int hour, int minute) {
        screen.findViewById(R.id.set_time).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless exactly one alarm is scheduled, so every reschedule must replace the earlier
     * alarm rather than add a second one.
     */
    private ScheduledAlarm onlyAlarm() {
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        return shadowOf(alarms).getScheduledAlarms().get(0);
    }

    /**
     * The expected trigger is today plus daysAhead at hour:minute:00 local time. Milliseconds are
     * not cleared, which is why the tolerance is one second. With daysAhead 1 at 7 and 30, it is
     * 07:30:00 tomorrow.
     */
    private void assertAlarmAt(int daysAhead, int hour, int minute) {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, daysAhead);
        expected.set(Calendar.HOUR_OF_DAY, hour);
        expected.set(Calendar.MINUTE, minute);
        expected.set(Calendar.SECOND, 0);
        assertEquals(expected.getTimeInMillis(), onlyAlarm().triggerAtTime, 1000);
    }

    @Test
    public void tickingSchedulesAlarmOnceOrDailyAndUntickingCancels() {
        settings screen = start();
        // Before any change the shown time is 06:00.
        assertEquals("06:00", ((TextView) screen.findViewById(R.id.time_value)).getText().toString());
        screen.findViewById(R.id.alarm_checkbox).performClick();
        ScheduledAlarm once = onlyAlarm();
        // Ticking alone gives a one-time alarm, interval 0, with request code 19000, aimed at
        // AlarmReceiver.
        assertEquals(0, once.interval);
        assertEquals(19000, shadowOf(once.operation).getRequestCode());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(once.operation).getSavedIntent().getComponent().getClassName());

        // Choosing daily and then setting a time replaces the alarm with one that repeats every
        // day.
        screen.findViewById(R.id.dailyalarm_button).performClick();
        setTime(screen, 7, 30);
        assertEquals(AlarmManager.INTERVAL_DAY, onlyAlarm().interval);

        screen.findViewById(R.id.alarm_checkbox).performClick();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmGoesToNextOccurrence() throws Exception {
        // With under ten seconds left in the minute, the wait moves the start into the next
        // minute, so h and m remain the current time through every case below.
        if (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            Thread.sleep(10000); // keep the cases inside one minute
        }
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE);
        settings screen = start();
        screen.findViewById(R.id.alarm_checkbox).performClick();

        setTime(screen, h, m);                 // same hour, minute not after now: tomorrow
        assertAlarmAt(1, h, m);
        // Each case is skipped where its time would leave the day: no hour before 0, no minute
        // past 59, and no hour past 23.
        if (h > 0) {
            setTime(screen, h - 1, 59);        // hour already past: tomorrow
            assertAlarmAt(1, h - 1, 59);
        }
        if (m < 59) {
            setTime(screen, h, m + 1);         // same hour, later minute: today
            assertAlarmAt(0, h, m + 1);
        }
        if (h < 23) {
            setTime(screen, h + 1, 0);         // later hour: today
            assertAlarmAt(0, h + 1, 0);
        }
    }

    @Test
    public void timeSetWithBoxUntickedSchedulesNothing() {
        settings screen = start();
        // Times are shown with two digits each, so 5:45 shows as 05:45. With the box unticked,
        // nothing is scheduled.
        setTime(screen, 5, 45);
        assertEquals("05:45", ((TextView) screen.findViewById(R.id.time_value)).getText().toString());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void refusedNotificationPermissionLeavesBoxUnticked() {
        // This overrides the grant from the @Before method. A tick then asks for the permission
        // with request code 3 and leaves the box unticked.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings screen = start();
        screen.findViewById(R.id.alarm_checkbox).performClick();
        assertFalse(((CheckBox) screen.findViewById(R.id.alarm_checkbox)).isChecked());
        assertEquals(3, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void homeSavesPrefsAndReturnsResultToMain() {
        settings screen = start();
        screen.findViewById(R.id.alarm_checkbox).performClick();
        screen.findViewById(R.id.dailyalarm_button).performClick();
        setTime(screen, 21, 5);
        screen.findViewById(R.id.homeButton).performClick();

        // The hour and minute are saved under the keys username and password, so 21:05 is stored
        // as 21 and 5. The daily choice sets alarmdaily_1 true and alarmonetime_1 false.
        SharedPreferences prefs = app.getSharedPreferences("Share", Context.MODE_PRIVATE);
        assertEquals(21, prefs.getInt("username", -1));
        assertEquals(5, prefs.getInt("password", -1));
        assertTrue(prefs.getBoolean("alarmstate", false));
        assertTrue(prefs.getBoolean("alarmdaily_1", false));
        assertFalse(prefs.getBoolean("alarmonetime_1", true));
        // Home starts MainActivity, returns RESULT_OK with key4 true, and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("key4", false));
        assertTrue(screen.isFinishing());

        settings again = start();
        CheckBox box = again.findViewById(R.id.alarm_checkbox);  // the saved state loads again
        assertTrue(box.isChecked());
        box.performClick();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());   // the first visit's alarm is cancelled
        again.onBackPressed();                 // back saves the same way
        assertFalse(prefs.getBoolean("alarmstate", true));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void launchByAlarmUnticksOnlyAOneTimeAlarm() {
        SharedPreferences prefs = app.getSharedPreferences("Share", Context.MODE_PRIVATE);
        // Even with alarmstate true, a start marked by this extra brings the box up unticked while
        // no daily flag is saved. Once alarmonetime_1 is false and alarmdaily_1 is true, the same
        // start keeps the box ticked.
        Intent byAlarm = new Intent(app, settings.class).putExtra("AppStartByAlarm", 1);
        prefs.edit().putBoolean("alarmstate", true).commit();
        assertFalse(((CheckBox) start(byAlarm).findViewById(R.id.alarm_checkbox)).isChecked());
        prefs.edit().putBoolean("alarmonetime_1", false).putBoolean("alarmdaily_1", true).commit();
        assertTrue(((CheckBox) start(byAlarm).findViewById(R.id.alarm_checkbox)).isChecked());
    }

    @Test
    public void adsFreeOpensRemoveAds() {
        settings screen = start();
        screen.findViewById(R.id.adsFreeButton).performClick();
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ringtoneBoxSetsMantraAsRingtoneAndUntickSetsVibrate() throws Exception {
        // Do-Not-Disturb policy access is granted first so the ringtone path gets as far as
        // writing the file.
        shadowOf(notifications()).setNotificationPolicyAccessGranted(true);
        settings screen = start();
        // Robolectric numbers a test's inserts from 1; its own stream stands in for the MediaStore file
        Uri inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The registered stream captures what the activity writes to the inserted row, so those
        // bytes can be compared with the raw resource.
        shadowOf(screen.getContentResolver()).registerOutputStream(inserted, stored);
        CheckBox box = screen.findViewById(R.id.ringtonecheckbox);
        box.performClick();
        // The default ringtone must point at the inserted row, and the stored bytes must equal the
        // raw mantra resource byte for byte.
        assertEquals(inserted, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        try (InputStream mantra = app.getResources().openRawResource(R.raw.mahamrityunjayafinal)) {
            assertArrayEquals(mantra.readAllBytes(), stored.toByteArray());
        }
        assertTrue(box.isChecked());

        // Unticking sets the ringer mode to vibrate.
        box.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
    }

    @Test
    public void ringtoneRefusalsUntickTheBox() {
        settings screen = start();
        CheckBox box = screen.findViewById(R.id.ringtonecheckbox);
        box.performClick();                    // no Do-Not-Disturb access: its settings page opens
        assertFalse(box.isChecked());
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(notifications()).setNotificationPolicyAccessGranted(true);
        // With policy access granted but the write-settings app-op errored, the activity asks for
        // the manage-write-settings screen for a result. The cancelled result leaves the box
        // unticked.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        box.performClick();                    // may not write settings: asked for, refused
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.getAction());
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertFalse(box.isChecked());

        // With the interruption filter at NONE, the change is stopped with a toast and the box
        // stays unticked.
        notifications().setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        box.performClick();                    // Do Not Disturb on
        assertFalse(box.isChecked());
        assertEquals("Turn off Do Not Disturb Mode to change Ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksSendTheirIntents() {
        // The use counter 7 is passed in so the feedback subject can be checked for ending in
        // "_7)".
        settings screen = start(new Intent(app, settings.class).putExtra("app_use_counter_string", 7));
        // The app and update buttons open this store-details target. The first three buttons open
        // the activity's publisherSearchUrl constant instead.
        String market = "market://details?id=brarera.mahamrityunjaya";
        int[] links = {R.id.storeButton, R.id.moreAppsButton, R.id.publisherButton, R.id.appButton, R.id.updateButton, R.id.privacyButton};
        String[] urls = {settings.publisherSearchUrl, settings.publisherSearchUrl, settings.publisherSearchUrl, market, market,
                "https://sites.google.com/site/exampleprivacypolicy/"};
        // Links and urls are paired by array position. Each click must start one ACTION_VIEW
        // intent whose data is the paired entry.
        for (int i = 0; i < links.length; i++) {
            screen.findViewById(links[i]).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(urls[i], sent.getDataString());
        }
        // The share button's subject names the app. The feedback intent carries a single recipient
        // and a subject ending with the use counter.
        screen.findViewById(R.id.shareEmailButton).performClick();
        assertEquals("Maha Mrityunjaya Mantra-Android App", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        screen.findViewById(R.id.feedButton).performClick();
        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new String[] {"feedback@mail.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("_7)"));

        // With no com.whatsapp package installed, the button only shows a toast. After a
        // PackageInfo for it is installed, a chooser starts whose wrapped intent targets that
        // package.
        screen.findViewById(R.id.whatsappButton).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.whatsappButton).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        // findNameButton opens findramnaam directly. A launch with new_button_action set to 1
        // opens findramnaam without any click.
        screen.findViewById(R.id.findNameButton).performClick();
        assertEquals(findramnaam.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        settings byAction = start(new Intent(app, settings.class).putExtra("new_button_action", 1));
        assertEquals(findramnaam.class.getName(), shadowOf(byAction).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This typed accessor lets the ringtone tests change policy access and the interruption
     * filter.
     */
    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
