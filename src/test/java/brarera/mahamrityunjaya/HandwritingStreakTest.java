/*
 * Robolectric tests of MainActivity's handwriting flow and daily streak. Each test starts the
 * activity and idles three seconds for the recognition model check and the intro. It then writes
 * on the canvas, opens dialogs or calls the streak update, and checks preferences, views, toasts
 * and scheduled alarms. write primes the recognizer's next result, sends one down-move-up stroke
 * to the canvas and idles eight seconds so recognition and its follow-up actions finish. The tests
 * share state through default preference keys such as totalSacredTextCount, StreakCount,
 * MaxStreakCount, LastOpenedDate and isReminderEnabled, which a test sets before start to pick its
 * starting case.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.mlkit.vision.digitalink.DigitalInkRecognition;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mantra and sacred-name dialog, handwriting the name, first-use help, streaks, streak dialog and reminder. */
@RunWith(RobolectricTestRunner.class)
public class HandwritingStreakTest {

    /**
     * These fields use the Robolectric application, so they read the same preferences and alarm
     * service as the activity under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() {
        // Granted by default so the reminder tests can schedule alarms; the refusal test denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Every media source reports a 60000 ms duration with no preparation delay, so the player
        // that starts after a recognized name has a length.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static void idle(long millis) {
        // Runs the main looper for the given simulated time; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MainActivity start() {
        // visible attaches the window, so views are laid out and touch events reach the canvas.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(3000);  // model check/download, intro buttons
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        // Searches from the decor view so ids outside the content view are found too.
        return text(main.getWindow().getDecorView(), id);
    }

    private static long midnightDaysAgo(int days) {
        // Truncates the current local time to midnight and steps back the given number of days.
        // For example, 1 gives yesterday at 00:00, the form the streak tests compare with
        // LastOpenedDate.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c.getTimeInMillis();
    }

    // One finished stroke on the canvas; the ML Kit stand-in then reads `recognized` (null: no candidates)
    private static void write(MainActivity main, String recognized) {
        DigitalInkRecognition.setNextRecognizedText(recognized);
        View canvas = main.findViewById(R.id.canvasView);
        long t = SystemClock.uptimeMillis();
        // A down at (10,10), a move to (40,30) and an up give the canvas a stroke with real length
        // to recognize.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 30, 0));
        // Eight seconds covers recognition and the timed steps that follow a match.
        idle(8000);
    }

    private static Dialog tap(MainActivity main, int id) {
        // performClick followed by idle(0) runs the posted work. The method returns the most
        // recent dialog, which is the one the click opened.
        main.findViewById(id).performClick();
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void writingTheSelectedNameCountsItAndRunsTheStartupActions() {
        MainActivity main = start();  // first use: the Hindi model is downloaded and the canvas armed
        // The model flag is stored once the first download finishes.
        assertTrue(prefs.getBoolean("isHindiModelusedearlier", false));
        assertEquals("लिखे शिव", text(main, R.id.idleText));

        write(main, "शि व");  // spaces are ignored
        assertEquals("शिव", text(main, R.id.activeText));
        // A match hides the canvas and shows the name. It also counts one, lights the lamp (its
        // stand hidden), shows petals and starts playback, because auto-run is on when unset.
        assertEquals(View.GONE, main.findViewById(R.id.canvasView).getVisibility());
        assertEquals(1, prefs.getInt("totalSacredTextCount", 0));
        assertEquals("1", text(main, R.id.countText2));
        assertEquals(View.GONE, main.findViewById(R.id.lampStandButton).getVisibility());  // lamp lit
        assertEquals(View.VISIBLE, main.dotViews[0].getVisibility());                       // petals
        assertTrue(main.playToggle.isChecked());                                            // playback
        assertTrue(main.isPlaying);
    }

    @Test
    public void otherTextNoTextAndWriteAgain() {
        // With auto-run off, a recognized name does not start playback, so isPlaying stays false
        // below.
        prefs.edit().putBoolean("EnableAutoRunning", false).commit();
        MainActivity main = start();
        write(main, "राम");
        // A recognized name other than the selected one is shown but not counted, and the
        // write-again button appears.
        assertEquals("राम", text(main, R.id.idleText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sacredButton).getVisibility());
        assertEquals(0, prefs.getInt("totalSacredTextCount", 0));

        write(main, null);
        assertEquals("No text recognized", ShadowToast.getTextOfLatestToast());

        write(main, "शिव");
        write(main, "शिव");  // a later stroke of the same writing does not count again
        assertEquals(1, prefs.getInt("totalSacredTextCount", 0));
        assertFalse(main.isPlaying);  // auto-run is off

        main.findViewById(R.id.sacredButton).performClick();  // write again
        assertEquals(View.VISIBLE, main.findViewById(R.id.canvasView).getVisibility());
        // Writing again clears the stored paths and shows the canvas, so the next match counts as
        // a new writing and the total reaches 2.
        assertTrue(((CanvasView) main.findViewById(R.id.canvasView)).getCustomPaths().isEmpty());
        write(main, "शिव");
        assertEquals(2, prefs.getInt("totalSacredTextCount", 0));
    }

    @Test
    public void firstUseHelpShowsOnceModelUsedAndCountZeroUntilSwitchedOff() {
        // With the model marked as used before and the count still zero, start shows the first-use
        // help dialog.
        prefs.edit().putBoolean("isHindiModelusedearlier", true).commit();
        MainActivity main = start();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertTrue(text(help.getWindow().getDecorView(), R.id.sacredHintText).contains("शिव"));
        // The switch stores showautofeature as true, which keeps later starts from prompting.
        help.findViewById(R.id.autoFeatureSwitch).performClick();
        assertTrue(prefs.getBoolean("showautofeature", false));
        help.findViewById(R.id.dismissButton).performClick();
        assertFalse(help.isShowing());

        write(main, "शिव");  // this device has no model yet: the check asks to wait
        assertEquals("Preparing a new feature. Please wait", ShadowToast.getTextOfLatestToast());

        // assertSame proves no new dialog was created by this start.
        start();
        assertSame(help, ShadowDialog.getLatestDialog());  // switched off: no new prompt
        // Even with the switch reset to false, a count of 3 prevents the prompt, because help
        // needs a zero count.
        prefs.edit().putBoolean("showautofeature", false).putInt("totalSacredTextCount", 3).commit();
        start();
        assertSame(help, ShadowDialog.getLatestDialog());  // already written: no prompt
    }

    @Test
    public void settingsDialogSavesCancelsAndIsBlockedWhilePlaying() {
        MainActivity main = start();
        // tap returns the dialog the settings button opened.
        Dialog dialog = tap(main, R.id.sacredSelectButton);
        Spinner mantra = dialog.findViewById(R.id.mantraSpinner);
        // The mantra spinner offers two entries, and the chosen entry is saved as its display
        // name.
        assertEquals(2, mantra.getCount());
        mantra.setSelection(1);
        // Cancel closes the dialog without writing any preference, even after a spinner change.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.contains("SelectedMantra"));

        dialog = tap(main, R.id.sacredSelectButton);
        ((Spinner) dialog.findViewById(R.id.mantraSpinner)).setSelection(1);
        ((SwitchCompat) dialog.findViewById(R.id.autoRunSwitch)).setChecked(false);
        // Save writes the chosen mantra, the current name (the default here) and the auto-run
        // switch.
        dialog.findViewById(R.id.saveButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Maha Mrityunjaya Mantra 2", prefs.getString("SelectedMantra", null));
        assertEquals("शिव", prefs.getString("SelectedSacred", null));
        assertFalse(prefs.getBoolean("EnableAutoRunning", true));

        dialog = tap(main, R.id.sacredSelectButton);
        ((Spinner) dialog.findViewById(R.id.sacredSpinner)).setSelection(1);  // another name saves at once
        // idle(0) runs pending main-looper work, so the selection's effects are in place before
        // the checks.
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals("राम", prefs.getString("SelectedSacred", null));
        // The idle prompt follows the newly saved name.
        assertEquals("लिखे राम", text(main, R.id.idleText));

        // While playback runs, a touch on the mantra spinner is consumed (dispatchTouchEvent
        // returns true) and a toast explains the lock.
        main.playToggle.performClick();
        dialog = tap(main, R.id.sacredSelectButton);
        long t = SystemClock.uptimeMillis();
        assertTrue(dialog.findViewById(R.id.mantraSpinner).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals("Mantra can be changed once playback stops", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startupCheckClearsTheStreakAfterTwoDaysAway() {
        // A last open of yesterday keeps the 5-day streak. Two days back clears it to 0 at start,
        // and the button falls back to its plain label.
        prefs.edit().putInt("StreakCount", 5).putLong("LastOpenedDate", midnightDaysAgo(1)).commit();
        MainActivity main = start();
        assertEquals("5 days", text(main, R.id.streakButton));
        assertEquals(View.VISIBLE, main.findViewById(R.id.streakButton).getVisibility());

        prefs.edit().putLong("LastOpenedDate", midnightDaysAgo(2)).commit();
        main = start();
        assertEquals(0, prefs.getInt("StreakCount", -1));
        assertEquals("Daily Pooja", text(main, R.id.streakButton));
    }

    @Test
    public void finishingASessionCountsTheStreak() throws Exception {
        prefs.edit().putBoolean("isHindiModelusedearlier", true).putBoolean("showautofeature", true).commit();
        MainActivity main = start();
        // updateStreak is private, so reflection calls it directly instead of playing a whole
        // session.
        Method finished = MainActivity.class.getDeclaredMethod("updateStreak");  // what the session end calls
        finished.setAccessible(true);

        finished.invoke(main);  // never before
        assertEquals(1, prefs.getInt("StreakCount", 0));
        // The stored date is today's local midnight, the same value midnightDaysAgo(0) computes.
        assertEquals(midnightDaysAgo(0), prefs.getLong("LastOpenedDate", 0));
        assertEquals("1 day", text(main, R.id.streakButton));

        // Starting from 3 with a last date of yesterday, the next-day call makes 4 and the
        // same-day call leaves it at 4. The max follows to 4 because it was only 3.
        prefs.edit().putInt("StreakCount", 3).putInt("MaxStreakCount", 3).putLong("LastOpenedDate", midnightDaysAgo(1)).commit();
        finished.invoke(main);  // next day
        finished.invoke(main);  // same day again
        assertEquals(4, prefs.getInt("StreakCount", 0));
        assertEquals(4, prefs.getInt("MaxStreakCount", 0));
        assertEquals("4 days", text(main, R.id.streakButton));

        // Three days back breaks the streak, so the count restarts at 1 while the higher max of 9
        // is kept.
        prefs.edit().putInt("MaxStreakCount", 9).putLong("LastOpenedDate", midnightDaysAgo(3)).commit();
        finished.invoke(main);  // after a gap
        assertEquals(1, prefs.getInt("StreakCount", 0));
        assertEquals(9, prefs.getInt("MaxStreakCount", 0));
    }

    @Test
    public void streakDialogShowsTodayAndStreaks() {
        // A last date of today reads as completed. The counts show "days" for 2 and 5, and "day"
        // for 1 below.
        prefs.edit().putInt("StreakCount", 2).putInt("MaxStreakCount", 5).putLong("LastOpenedDate", midnightDaysAgo(0)).commit();
        View dialog = tap(start(), R.id.streakButton).getWindow().getDecorView();
        assertEquals("Today's Pooja : Completed", text(dialog, R.id.todayPoojaText));
        assertEquals("Current Streak : 2 days", text(dialog, R.id.currentStreakText));
        assertEquals("Maximum Streak : 5 days", text(dialog, R.id.maxStreakText));

        // A count of 0 shows Not Started, and a last date of yesterday shows Not Completed.
        prefs.edit().putInt("StreakCount", 0).putInt("MaxStreakCount", 1).putLong("LastOpenedDate", midnightDaysAgo(1)).commit();
        dialog = tap(start(), R.id.streakButton).getWindow().getDecorView();
        assertEquals("Today's Pooja : Not Completed", text(dialog, R.id.todayPoojaText));
        assertEquals("Current Streak :  Not Started", text(dialog, R.id.currentStreakText));
        assertEquals("Maximum Streak : 1 day", text(dialog, R.id.maxStreakText));
    }

    private void assertReminderAt(int hour, int minute) {
        // Exactly one alarm must exist, so rescheduling has to replace the earlier alarm, not add
        // a second one.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        // The alarm repeats daily, uses request code 3333 and targets
        // DailyPoojaNotificationReceiver. Only its hour and minute are compared, and it must lie
        // in the future, so a time already past today has to fall on a later day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(3333, shadowOf(alarm.operation).getRequestCode());
        assertEquals(DailyPoojaNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void reminderSwitchSchedulesDailyTimePickerReschedulesAndStartRestores() {
        Dialog dialog = tap(start(), R.id.streakButton);
        // Switching on with no saved time schedules the default of 6:00.
        dialog.findViewById(R.id.reminderSwitch).performClick();
        assertTrue(prefs.getBoolean("isReminderEnabled", false));
        assertReminderAt(6, 0);

        dialog.findViewById(R.id.reminderTimeText).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 19:05 stores "07:05 PM" in 12-hour form and moves the alarm to 19:05.
        picker.updateTime(19, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:05 PM", prefs.getString("ReminderTime", null));
        assertEquals("Around 07:05 PM", text(dialog.getWindow().getDecorView(), R.id.reminderTimeText));
        assertReminderAt(19, 5);

        // Emptying the recorded alarms and starting again proves that start rebuilds the saved
        // reminder from preferences.
        shadowOf(alarms).getScheduledAlarms().clear();
        start();  // a saved reminder is scheduled again
        assertReminderAt(19, 5);

        dialog = tap(start(), R.id.streakButton);
        // Switching off stores false and cancels the alarm.
        dialog.findViewById(R.id.reminderSwitch).performClick();  // off
        assertFalse(prefs.getBoolean("isReminderEnabled", true));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void refusedNotificationPermissionLeavesTheReminderOff() {
        // With the permission denied, the switch returns to unchecked, a toast asks for permission
        // and nothing is scheduled.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Dialog dialog = tap(start(), R.id.streakButton);
        SwitchCompat reminder = dialog.findViewById(R.id.reminderSwitch);
        reminder.performClick();
        assertFalse(reminder.isChecked());
        assertEquals("kindly grant notification permission", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
