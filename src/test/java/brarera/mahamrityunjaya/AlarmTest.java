/*
 * Drives the alarm path end to end under Robolectric. Ticking the settings checkbox schedules an
 * alarm, firing it runs AlarmReceiver, and the test then builds the requested service by hand from
 * the recorded intent. It then follows the notification's two PendingIntents: one opens
 * MainActivity and the other restarts the service with a stop.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The alarm set in settings: AlarmReceiver starts AlarmPlayingService, which loops the sound in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Granting POST_NOTIFICATIONS keeps notification posting from being refused on API 33 and
        // up.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Shadow MediaPlayer needs media info for each data source, or preparing it fails; each
        // source here is 60000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void settingsAlarmStartsLoopingSoundWithItsNotification() throws Exception {
        settings screen = Robolectric.buildActivity(settings.class).setup().get();
        screen.findViewById(R.id.alarm_checkbox).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling the main looper runs the receiver's onReceive, which only records the service
        // start.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmPlayingService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates the service
        // from the same intent; startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<AlarmPlayingService> service = Robolectric.buildService(AlarmPlayingService.class, started).create().startCommand(0, 1);
        assertTrue(AlarmPlayingService.player.isLooping());
        assertTrue(AlarmPlayingService.player.isPlaying());

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Cancel Alarm", shown.actions[0].title.toString());
        assertEquals("Continue App", shown.actions[1].title.toString());
        Intent continueApp = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), continueApp.getComponent().getClassName());
        assertEquals("StopAlarm", continueApp.getStringExtra("KEY001"));

        // "Continue App" stops the alarm service and starts the mantra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, continueApp).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmPlayingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.mediaPlayer.isPlaying());
        assertEquals(1, main.alarmStartFlag);
        service.destroy();

        // "Cancel Alarm" restarts the service with STOP, which ends the process.
        Intent cancel = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // Start id 2 marks a second command; Robolectric records a kill of the current process
        // instead of ending the JVM.
        Robolectric.buildService(AlarmPlayingService.class, cancel).create().startCommand(0, 2);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
