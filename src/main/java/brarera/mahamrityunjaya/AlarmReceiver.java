/*
 * Turns each alarm broadcast into a start of AlarmPlayingService as a foreground service; the
 * receiver keeps no state and does no other work.
 */
package brarera.mahamrityunjaya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Receives the alarm that settings schedules (request code 19000) and starts the alarm sound.
 * AlarmPlayingService reads no extra, so the "alarm_message" extra is not passed on.
 */
public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Below API 26, ContextCompat.startForegroundService calls plain startService.
        Intent serviceIntent = new Intent(context, AlarmPlayingService.class);
        // The service calls startForeground in onStartCommand.
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
