/*
 * Posts the daily pooja reminder notification, showing a streak day number, unless the app was
 * already opened today. It reads StreakCount and LastOpenedDate from the default shared
 * preferences and writes neither of them. On API 26+ it creates the high-importance channel before
 * building the notification.
 */
package brarera.mahamrityunjaya;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import app.ads.ImageIds;

import compat.NotificationChannels;

public class DailyPoojaNotificationReceiver extends BroadcastReceiver
{

    /**
     * Checks the teens before the last digit, so 11, 12 and 13 give "th". For example, 1 gives
     * "st", 2 gives "nd", 3 gives "rd", 12 gives "th", 21 gives "st", 112 gives "th" and 4 gives
     * "th".
     */
    String getOrdinalSuffix(int number) {
        if (number % 100 >= 11 && number % 100 <= 13) {
            return "th";
        }
        switch (number % 10) {
            case 1:  return "st";
            case 2:  return "nd";
            case 3:  return "rd";
            default: return "th";
        }
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent itemintent=new Intent( context,  MainActivity.class);
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK makes
        // MainActivity the fresh root of that task.
        itemintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent itempendingIntent=PendingIntent.getActivity( context, 0,  itemintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );


        NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);


        final String CHANNEL_ID = "daily_pooja_reminder_channel";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "Daily Pooja Reminder";
            // High importance lets the reminder appear as a heads-up notification. A channel's
            // importance is fixed once the channel has first been created.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = NotificationChannels.create(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(channel);
        }


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The shown day is the stored count plus one, so a stored 4 reads "5th day". Nothing is
        // written back here.
        int streakCount = prefs.getInt("StreakCount", 0) + 1;
        // The default of 0 is earlier than any midnight, so with no recorded open the reminder is
        // shown.
        long lastOpenedDate = prefs.getLong("LastOpenedDate", 0);
        boolean appOpenedToday = false;


        // Rolls the current time back to local midnight, so 18:30 becomes 00:00:00.000 of the same
        // day. Any LastOpenedDate at or after that instant counts as opened today.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        if (lastOpenedDate >= todayStart.getTimeInMillis())
        {
            appOpenedToday = true;
        }



        String notificationText = "It's your " + streakCount + getOrdinalSuffix(streakCount) + " day of daily pooja. Just a few minutes each day brings peace and positivity!";
        Notification builtNotification = new NotificationCompat.Builder(context, CHANNEL_ID ).
                setSmallIcon(ImageIds.drawable21)
                .setContentTitle( "Maha Mrityunjaya Mantra").
                setContentText( notificationText ).

                setAutoCancel(true).
                setContentIntent(itempendingIntent)
                .build();
        if (!appOpenedToday)
        {
            // The fixed id 1 replaces the previous reminder instead of stacking a new one.
            notificationManager.notify(1, builtNotification);

        }




    }
}
