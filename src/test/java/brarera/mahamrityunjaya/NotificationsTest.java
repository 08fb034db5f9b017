/*
 * Robolectric tests that drive the app's jaap, quote and daily pooja notification code through
 * shadowed system services instead of real timers. Each test schedules alarms or sends a
 * broadcast, fires the next alarm with tick, drains the main looper, then checks the posted
 * notifications, their actions and the shared preferences. The fields are built per test instance
 * from the Robolectric application. The default time zone is saved when the instance is built and
 * put back after every test, because localHour changes it.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.ads.ResourceIdTableA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jaap and quote notifications and the daily pooja reminder, fired as the AlarmManager holds them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets a test read the scheduled alarms and fire them at once, without waiting for
     * their trigger time.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Records every notification posted through the manager, keyed by id, so tests can look up or
     * count them.
     */
    private final ShadowNotificationManager shown = shadowOf(manager);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Captured when the test instance is built, before any test changes the zone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @Before
    public void grantNotifications() {
        // Granted before every test so that posting notifications is permitted under the runtime
        // permission model.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void restoreZone() {
        // Without this, a zone shifted by localHour would carry into later tests and move their
        // clocks.
        TimeZone.setDefault(savedZone);
    }

    /** Puts the device clock at about the given local hour by choosing the default time zone. */
    private static void localHour(int hour) {
        // Only whole-hour offsets are used, so the minutes stay as they are and the hour is only
        // approximate.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Java's remainder keeps the sign of a negative left side, so 36 is added to make it
        // non-negative before the second modulo. The result is kept in -12..11. Example: hour 12
        // at UTC 20 gives (-8 % 24 + 36) % 24 - 12 = -8, and 20 - 8 = 12.
        int offset = ((hour - utcHour) % 24 + 36) % 24 - 12;
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "test"));
    }

    private void tick() {
        // Fires whichever alarm is due next, as the system would when its time came.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs the work the fired alarm posted to the main looper, such as delivering broadcasts
        // and posting notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last jaap dialog shown (other dialogs the main screen opens may lie above it). */
    private static Dialog jaapDialog() {
        Dialog found = null;
        // Every shown dialog is scanned and the last match wins, so the newest jaap dialog is
        // returned. The result is null if none has the start button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(ResourceIdTableA.startJaapButton) != null) found = d;
        }
        return found;
    }

    private static String clockIn(int minutes) {
        // Uses the current default zone, so it reads the same clock as the app's own time display.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return String.format("%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into "null", so a failing assert reports a mismatch
        // instead of throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void jaapRoundCountsUpToRepeatCountThenStops() throws Exception {
        // Mantra 0 with interval position 2, which the next assert shows maps to 15 minutes.
        prefs.edit().putInt("select_mantra_string", 0).putInt("time_interval_position_string", 2).commit();
        new NotificationScheduler().scheduleAlarm(app);
        assertEquals(15 * 60 * 1000, alarms.peekNextScheduledAlarm().interval);
        assertEquals(1, prefs.getInt("notification_status", 0));

        tick();
        Notification first = shown.getNotification(1);
        assertEquals("jaap_suvichar", first.getChannelId());
        assertEquals("1 / 11", title(first));
        assertEquals(app.getString(R.string.firstMantraLine1) + "\n" + app.getString(R.string.firstMantraLine2), text(first));
        assertEquals("I have read", first.actions[0].title.toString());
        assertEquals("Stop Jaap", first.actions[1].title.toString());

        // "I have read" counts one jaap and removes that notification.
        first.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown.getNotification(1));
        assertEquals(1, prefs.getInt("mantra_count_in_notification_string", 0));

        // Ticks 2 through 11 post ids 2 through 11. Id 1 is already gone, which is why 10 remain
        // at the later count.
        for (int i = 2; i <= 11; i++) tick();
        Notification last = shown.getNotification(11);
        assertEquals("11 / 11", title(last));
        assertEquals("Jaap Completed", last.actions[0].title.toString());
        assertEquals("Open App", last.actions[1].title.toString());
        // The status returns to 0 as soon as the 11th notification is posted, before the schedule
        // is cleared.
        assertEquals(0, prefs.getInt("notification_status", 1));

        // The 12th tick posts nothing and ends the schedule.
        tick();
        assertEquals(10, shown.size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // A second round, started as the dialog's start button does, posts from 1 again.
        manager.cancelAll();
        // Resetting the counter is what lets the new round number its posts from 1 again.
        prefs.edit().putInt("notificationCounter_string", 0).commit();
        new NotificationScheduler().scheduleAlarm(app);
        tick();
        assertEquals(1, shown.size());
        assertEquals("1 / 11", title(shown.getNotification(1)));
    }

    @Test
    public void jaapDialogStartsTheRoundAndStopJaapReopensItToStop() throws Exception {
        // Every media source reports a 60000 ms length, so any player the main screen prepares can
        // load under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.bottomButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = jaapDialog();
        ((Spinner) dialog.findViewById(ResourceIdTableA.mantraSpinner)).setSelection(2);
        ((Spinner) dialog.findViewById(ResourceIdTableA.timeSpinner)).setSelection(3);
        // With the 5-minute interval asserted below, the expected finish lies 52 minutes ahead.
        // The time is read both before and after idling because the minute may roll over in
        // between.
        String before = clockIn(10 * 5 + 2);
        shadowOf(Looper.getMainLooper()).idle();
        String finish = ((TextView) dialog.findViewById(ResourceIdTableA.alarmTimeText)).getText().toString();
        assertTrue(finish, finish.equals(before) || finish.equals(clockIn(10 * 5 + 2)));

        dialog.findViewById(ResourceIdTableA.quoteCheckbox).performClick();
        assertEquals(1, prefs.getInt("quote_checkbox", 0));
        dialog.findViewById(ResourceIdTableA.startJaapButton).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(ResourceIdTableA.stopJaapButton).getVisibility());
        // Starting with the quote box checked schedules both the jaap alarm and the quote alarm.
        assertEquals(2, alarms.getScheduledAlarms().size());
        dialog.findViewById(ResourceIdTableA.quoteCheckbox).performClick();
        // Unchecking the box while running cancels only the quote alarm and leaves the 5-minute
        // jaap alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(5 * 60 * 1000, alarms.peekNextScheduledAlarm().interval);

        tick();
        Notification first = shown.getNotification(1);
        assertEquals("1 / 11", title(first));
        assertEquals(app.getString(R.string.secondMantraText), text(first));

        // "Stop Jaap" opens the app on this dialog, in its running state, and removes the notification.
        Robolectric.buildActivity(MainActivity.class, shadowOf(first.actions[1].actionIntent).getSavedIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown.getNotification(1));
        // The new activity opens its own dialog, distinct from the first one.
        assertNotSame(dialog, jaapDialog());
        dialog = jaapDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ResourceIdTableA.stopJaapButton).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(ResourceIdTableA.startJaapButton).getVisibility());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, prefs.getInt("notification_status", 1));
    }

    @Test
    public void quotesPostOnlyInDaytime() throws Exception {
        // At a local noon the quote alarm posts when it fires.
        localHour(12);
        new NotificationScheduler_quote().scheduleAlarm(app);
        tick();
        assertEquals(1, shown.size());
        Notification quote = shown.getAllNotifications().get(0);
        assertTrue(text(quote).startsWith("Quote "));
        assertEquals("Dismiss", quote.actions[0].title.toString());
        assertEquals("Stop Suvichar", quote.actions[1].title.toString());
        quote.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.size());

        // The same repeating alarm fires again at 2 a.m. and posts nothing, yet it stays scheduled
        // until stopQuotes cancels it.
        localHour(2);
        tick();
        assertEquals(0, shown.size());

        new NotificationScheduler_quote().stopQuotes(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void dailyReminderShowsNextDayUnlessOpenedToday() {
        // A last-opened time of 0 is long before today, so the reminder posts and counts the next
        // day of a streak of 1.
        prefs.edit().putInt("StreakCount", 1).putLong("LastOpenedDate", 0).commit();
        app.sendBroadcast(new Intent(app, DailyPoojaNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shown.getNotification(1);
        assertTrue(text(reminder).startsWith("It's your 2nd day of daily pooja."));
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        manager.cancelAll();
        // Marking the app as opened now makes the same broadcast post nothing.
        prefs.edit().putLong("LastOpenedDate", System.currentTimeMillis()).commit();
        app.sendBroadcast(new Intent(app, DailyPoojaNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.size());
    }

    @Test
    public void ordinalSuffixes() {
        DailyPoojaNotificationReceiver receiver = new DailyPoojaNotificationReceiver();
        // 11 to 13 and 111 to 112 take "th" although they end in 1, 2 or 3, so the suffix depends
        // on the last two digits and not only on the last one.
        int[] days = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 111, 112};
        String[] suffixes = {"st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd", "th", "th"};
        for (int i = 0; i < days.length; i++) {
            assertEquals(days[i] + "", suffixes[i], receiver.getOrdinalSuffix(days[i]));
        }
    }
}
