/*
 * Has two entry paths through onStartCommand. A _main action rebuilds the notification, whose text
 * reads Paused or Playing, and calls startForeground. A button action is rebroadcast and returns
 * early without touching the notification. A STOP on either path removes the notification and ends
 * the service.
 */
package brarera.mahamrityunjaya;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.ImageIds;

import compat.NotificationChannels;

/**
 * Foreground service that keeps a notification up while MainActivity plays the mantra.
 * MainActivity starts it with the ACTION_..._main actions; the notification's buttons come back
 * here as ACTION_PLAY / ACTION_PAUSE / ACTION_STOP and are passed on to MainActivity's receiver
 * as local broadcasts.
 */
public class myforegroundservice extends Service
{
    /**
     * The same id names the channel created on API 26 and up and the channel the builder posts to,
     * so the two always match.
     */
    final String CHANNEL_ID = "mantra_playback_channel";
    /**
     * Each startForeground call with this id replaces the one notification instead of adding
     * another.
     */
    final int NOTIFICATION_ID = 2102;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Every path returns START_NOT_STICKY, so the system does not restart a killed service
        // with a null intent.
        String action = intent.getAction();

        // A button of the notification: MainActivity does the playing, pausing and stopping.
        if ("brarera.mahamrityunjaya.ACTION_PLAY".equals(action)
                || "brarera.mahamrityunjaya.ACTION_PAUSE".equals(action)
                || "brarera.mahamrityunjaya.ACTION_STOP".equals(action))
        {
            // The relayed intent carries only the action, with no extras or component; it reaches
            // only receivers registered through LocalBroadcastManager in this process for that
            // action.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
            if ("brarera.mahamrityunjaya.ACTION_STOP".equals(action))
            {
                // Play and Pause leave the notification unchanged, so its text changes only when
                // MainActivity sends a _main action.
                stopForeground(true);
                stopSelf();
            }
            return START_NOT_STICKY;
        }

        // From API 26 the channel must exist before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = NotificationChannels.create(CHANNEL_ID, "Mantra Playback", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        Intent openIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity at the top and delivers
        // the intent to onNewIntent instead of creating a new instance.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents when the app targets API 31 and up.
        PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The text reads Paused only for ACTION_PAUSE_main; any other action, including
        // ACTION_PLAY_main and ACTION_STOP_main, shows Playing.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(ImageIds.smallIcon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("brarera.mahamrityunjaya.ACTION_PAUSE_main".equals(action) ? "Paused" : "Playing")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(openPendingIntent)
                .addAction(ImageIds.smallIcon, "Play", controlIntent("brarera.mahamrityunjaya.ACTION_PLAY", 1))
                .addAction(ImageIds.smallIcon, "Pause", controlIntent("brarera.mahamrityunjaya.ACTION_PAUSE", 2))
                .addAction(ImageIds.smallIcon, "Stop", controlIntent("brarera.mahamrityunjaya.ACTION_STOP", 3));

        // Every _main action arrives through startForegroundService, so startForeground is called
        // each time, STOP included, before the service ends.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
        if ("brarera.mahamrityunjaya.ACTION_STOP_main".equals(action))
        {
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private PendingIntent controlIntent(String action, int requestCode)
    {
        // Example: Pause uses request code 2, so a press restarts this service with ACTION_PAUSE,
        // which takes the early relay branch. Distinct codes and actions keep the three
        // PendingIntents apart, and FLAG_UPDATE_CURRENT reuses each one.
        Intent intent = new Intent(this, myforegroundservice.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
