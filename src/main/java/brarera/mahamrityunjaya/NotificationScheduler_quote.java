/*
 * Shows a random "suvichar" quote notification on a repeating alarm. scheduleAlarm sets an inexact
 * alarm every 180 minutes anchored at 07:00 today, and each broadcast posts one of 130 quote
 * strings only while the local hour is from 8 to 19. Notification ids come from a static counter
 * starting at 10000, held only in memory, so the count starts again from 10000 whenever the
 * process is recreated. A "dismiss_action" broadcast cancels the notification named in its extra
 * and posts nothing.
 */
package brarera.mahamrityunjaya;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

import app.ads.ImageIds;
import app.ads.PhraseStrings;

/**
 * Receives alarm broadcasts and its own dismiss broadcasts, and holds no state beyond the static
 * id counter.
 */
public class NotificationScheduler_quote extends BroadcastReceiver {
     /**
      * Same channel as the jaap notifications, so the user's channel settings affect both.
      */
     String channelId = "jaap_suvichar";
      CharSequence channelName = "Jaap and Suvichar";
    // auto-increment ID so each quote gets its own notification
    private static int notificationId = 10000;


    /**
     * There are 130 resource ids here, and showQuote picks an index from 0 to 129 uniformly.
     */
    int[] quoteResIds = {PhraseStrings.quote1, PhraseStrings.quote2, PhraseStrings.quote3, PhraseStrings.quote4, PhraseStrings.quote5, PhraseStrings.quote6, PhraseStrings.quote7, PhraseStrings.quote8, PhraseStrings.quote9, PhraseStrings.quote10, PhraseStrings.quote11, PhraseStrings.quote12, PhraseStrings.quote13, PhraseStrings.quote14, PhraseStrings.quote15, PhraseStrings.quote16, PhraseStrings.quote17, PhraseStrings.quote18, PhraseStrings.quote19, PhraseStrings.quote20, PhraseStrings.quote21, PhraseStrings.quote22, PhraseStrings.quote23, PhraseStrings.quote24, PhraseStrings.quote25, PhraseStrings.quote26, PhraseStrings.quote27, PhraseStrings.quote28, PhraseStrings.quote29, PhraseStrings.quote30, PhraseStrings.quote31, PhraseStrings.quote32, PhraseStrings.quote33, PhraseStrings.quote34, PhraseStrings.quote35, PhraseStrings.quote36, PhraseStrings.quote37, PhraseStrings.quote38, PhraseStrings.quote39, PhraseStrings.quote40, PhraseStrings.quote41, PhraseStrings.quote42, PhraseStrings.quote43, PhraseStrings.quote44, PhraseStrings.quote45, PhraseStrings.quote46, PhraseStrings.quote47, PhraseStrings.quote48, PhraseStrings.quote49, PhraseStrings.quote50, PhraseStrings.quote51, PhraseStrings.quote52, PhraseStrings.quote53, PhraseStrings.quote54, PhraseStrings.quote55, PhraseStrings.quote56, PhraseStrings.quote57, PhraseStrings.quote58, PhraseStrings.quote59, PhraseStrings.quote60, PhraseStrings.quote61, PhraseStrings.quote62, PhraseStrings.quote63, PhraseStrings.quote64, PhraseStrings.quote65, PhraseStrings.quote66, PhraseStrings.quote67, PhraseStrings.quote68, PhraseStrings.quote69, PhraseStrings.quote70, PhraseStrings.quote71, PhraseStrings.quote72, PhraseStrings.quote73, PhraseStrings.quote74, PhraseStrings.quote75, PhraseStrings.quote76, PhraseStrings.quote77, PhraseStrings.quote78, PhraseStrings.quote79, PhraseStrings.quote80, PhraseStrings.quote81, PhraseStrings.quote82, PhraseStrings.quote83, PhraseStrings.quote84, PhraseStrings.quote85, PhraseStrings.quote86, PhraseStrings.quote87, PhraseStrings.quote88, PhraseStrings.quote89, PhraseStrings.quote90, PhraseStrings.quote91, PhraseStrings.quote92, PhraseStrings.quote93, PhraseStrings.quote94, PhraseStrings.quote95, PhraseStrings.quote96, PhraseStrings.quote97, PhraseStrings.quote98, PhraseStrings.quote99, PhraseStrings.quote100, PhraseStrings.quote101, PhraseStrings.quote102, PhraseStrings.quote103, PhraseStrings.quote104, PhraseStrings.quote105, PhraseStrings.quote106, PhraseStrings.quote107, PhraseStrings.quote108, PhraseStrings.quote109, PhraseStrings.quote110, PhraseStrings.quote111, PhraseStrings.quote112, PhraseStrings.quote113, PhraseStrings.quote114, PhraseStrings.quote115, PhraseStrings.quote116, PhraseStrings.quote117, PhraseStrings.quote118, PhraseStrings.quote119, PhraseStrings.quote120, PhraseStrings.quote121, PhraseStrings.quote122, PhraseStrings.quote123, PhraseStrings.quote124, PhraseStrings.quote125, PhraseStrings.quote126, PhraseStrings.quote127, PhraseStrings.quote128, PhraseStrings.quote129, PhraseStrings.quote130};

    @Override
    public void onReceive(Context context, Intent intent) {
        // 1) First check if it's a dismiss action
        if ("dismiss_action".equals(intent.getAction())) {
            // cancel this notification
            int id = intent.getIntExtra("notification_id", 0);
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(id);
            // Returning here stops a dismiss tap from posting a new quote.
            return;
        }

        // 2) ONLY show a new quote between 8:00–20:00
        if (isDaytime()) {
            // At night the broadcast is ignored, but the alarm keeps repeating.
            showQuote(context, "", "");
        }
        // else do nothing (quietly skip until next alarm)

        // 3) if it was an "open_action", handle that too
        if ("open_action".equals(intent.getAction())) {
            // This runs after the daytime check, so during the day a new quote can be posted
            // before this notification is cancelled.
            int id = intent.getIntExtra("notification_id", 0);
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(id);
        }
    }

    private void showQuote(Context context, String ignoredTitle, String ignoredText) {
        // assign fresh ID
        int id = nextId();

        // pick random quote
        Random rnd = new Random();
        // Each call makes a new Random, so two quotes in a row can be the same.
        int idx    = rnd.nextInt(quoteResIds.length);
        String quote = context.getResources().getString(quoteResIds[idx]);

        // Actions: dismiss the quote and open the app
        Intent dismissIntent = new Intent(context, NotificationScheduler_quote.class);
        dismissIntent.setAction("dismiss_action");
        dismissIntent.putExtra("notification_id", id);
        // Request code id gives every quote its own dismiss PendingIntent, so dismissing one does
        // not affect another.
        PendingIntent dismissPI = PendingIntent.getBroadcast(
                context, id, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Intent openIntent = new Intent(context, MainActivity.class);
        openIntent.setAction("open_action");
        openIntent.putExtra("notification_id", id);
        openIntent.putExtra("mainactivity", "open_notification_dialog");
        // Opens MainActivity with the id and a dialog marker as extras, shown on the button
        // labelled "Stop Suvichar".
        PendingIntent openPI = PendingIntent.getActivity(
                context, id, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The title is empty and the full quote appears as expandable big text. Auto-cancel
        // removes the notification when its body is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)                .setSmallIcon(ImageIds.smallIcon)
                .setContentTitle("")
                .setContentText(quote)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(quote))
                .setPriority(0)
                .addAction(ImageIds.smallIcon, "Dismiss", dismissPI)
                .addAction(ImageIds.smallIcon, "Stop Suvichar", openPI)
                .setAutoCancel(true);

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26 and above, and re-creating an existing one does not change
        // its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,channelName , NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }

        // post with our unique ID
        nm.notify(id, builder.build());
    }

    /** Returns the next unique notification ID */
    private int nextId() {
        // Post-increment returns the current value and then advances it, so the first quote gets
        // 10000 and the next 10001.
        return notificationId++;
    }

    /** True if current time is 8:00–20:00 */
    private boolean isDaytime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // The start hour is inclusive and the end hour exclusive, so 19:59 counts as daytime and
        // 20:00 does not.
        return hour >= 8 && hour < 20;
    }

    /**
     * Cancels the alarm only. Quotes already on screen stay until they are dismissed.
     */
    public void stopQuotes(Context context) {
        cancelAlarm(context);
    }
    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationScheduler_quote.class);
        // Identical component, request code 0 and no action, matching the PendingIntent that
        // scheduleAlarm registered.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    public void scheduleAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();


        Intent alarmIntent = new Intent(context, NotificationScheduler_quote.class);


        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);




        // Declared as long, so intervalMinutes * 60 * 1000 is computed in long arithmetic and
        // gives 10800000 ms, which is three hours.
        long intervalMinutes = 180;
        // Anchors the alarm at 07:00:00 today, so the nominal slots fall at 07:00, 10:00, 13:00,
        // 16:00 and 19:00. The 07:00 slot is outside the daytime window and posts nothing. A start
        // time already in the past makes AlarmManager fire right away.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMinutes * 60 * 1000, pendingIntent);

    }

    }
