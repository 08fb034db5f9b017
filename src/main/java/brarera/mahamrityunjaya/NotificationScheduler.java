package brarera.mahamrityunjaya;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import app.ads.ImageIds;
import app.ads.PhraseStrings;

public class NotificationScheduler extends
BroadcastReceiver {

     /**
      * The same channel id and name are used by NotificationScheduler_quote, so jaap and quote
      * notifications share one channel.
      */
     String channelId = "jaap_suvichar";
      CharSequence channelName = "Jaap and Suvichar";
      private FirebaseAnalytics analytics;

    /**
     * Set by scheduleAlarm from JaapCounter.reminderIntervals and read as minutes when the repeat
     * period is computed.
     */
    public static int intervalMinutes = 1;
    /**
     * Holds the value last read and incremented by nextNotificationId. The stored
     * "notificationCounter_string" is the persistent copy, and onReceive's stop check compares
     * that stored value against the repeat count.
     */
    private static int notificationCounter = 0;
    /**
     * In-memory mirror of "mantra_count_in_notification_string", reloaded from storage on every
     * incrementMantraCount call.
     */
    public static int mantraCountInNotification = 0;
    /**
     * Indexed by the stored "select_mantra_string" value, so its six entries must stay in the same
     * order as textIdsByMantra and JaapCounter.repeatCounts.
     */
    private static final String[] repeatTypes = {"repeat_two_line", "repeat_two_line", "repeat_one_line", "repeat_one_line", "repeat_one_line", "repeat_one_line"};
    String[] subtitles1 = {""};
    String[] subtitles2 = {""};
    String[] subtitles3 = {""};
    String[] subtitles4 = {""};
    String[] subtitles5 = {""};
    String[] subtitles6 = {""};
    String[][] subtitlesByMantra = {subtitles1, subtitles2, subtitles3, subtitles4, subtitles5, subtitles6};
    int[] textIds1 = {PhraseStrings.firstMantraLine1, PhraseStrings.firstMantraLine2};
    int[] textIds2 = {PhraseStrings.firstMantraLine1, PhraseStrings.firstMantraLine2};
    int[] textIds3 = {PhraseStrings.secondMantraText};
    int[] textIds4 = {PhraseStrings.secondMantraText};
    int[] textIds5 = {PhraseStrings.thirdMantraText};
    int[] textIds6 = {PhraseStrings.thirdMantraText};
    /**
     * Per-mantra string resource ids; a "repeat_two_line" mantra reads entries 0 and 1, and a
     * "repeat_one_line" mantra reads only entry 0.
     */
    int[][] textIdsByMantra = {textIds1, textIds2, textIds3, textIds4, textIds5, textIds6};




    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId;


        // Dismiss the notification
        if ("dismiss_action".equals(intent.getAction())) {
            // Each notification's buttons carry their own id as an extra, so only the tapped
            // notification is cancelled.
            notificationId = intent.getIntExtra("notification_id", 0);






            // Counts one completed recitation before removing the notification.
            incrementMantraCount(context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);



        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            // Compares the stored counter, not the static field, so the check still works after
            // the process has been recreated between alarms. With a repeat count of 3, broadcasts
            // one to three post ids 1, 2 and 3, and the fourth sees 3 > 2 and stops.
            if (sharedPreferences.getInt("notificationCounter_string", 0) > JaapCounter.repeatCounts[sharedPreferences.getInt("select_mantra_string",0)] - 1) {
                stopScheduling(context);
                Bundle bundle = new Bundle();
                bundle.putString("Mantra_jaap_completed", "Mantra_jaap_completed");
                // Records completion of the full jaap as an analytics event once the stop branch
                // runs.
                analytics = FirebaseAnalytics.getInstance(context);
                analytics.logEvent("Mantra_jaap_completed", bundle);
            }
            //show notification
            else if (!"open_action".equals(intent.getAction())) {

                showNotification(context, "", "");
                // Runs after showNotification has updated the static counter, so this compares the
                // id just posted. With a repeat count of 3 it matches after the post with id 2 and
                // writes notification_status 0, while the alarm itself stays set until the stop
                // check above cancels it.
                if (notificationCounter == JaapCounter.repeatCounts[sharedPreferences.getInt("select_mantra_string",0)]- 1) {


                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putInt("notification_status", 0);
                    // commit() writes synchronously, so the status is on disk before the receiver
                    // returns.
                    editor.commit();


                }
            }



            else {
                //This will dismiss the notification and count one jaap number

                notificationId = intent.getIntExtra("notification_id", 0);







                incrementMantraCount(context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);

            }
        }

        if ("completed_open_app".equals(intent.getAction())) {
            notificationId = intent.getIntExtra("notification_id", 0);





            incrementMantraCount(context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);



        } }

    private void showNotification(Context context, String title, String text) {

        // Increment the stored notification counter and use it as the notification id
        int notificationId = nextNotificationId(context);
        String title1 = "";
        String text1 = "";


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (repeatTypes[sharedPreferences.getInt("select_mantra_string", 0)] == "notrepeat_two_line") {


            title1 = subtitlesByMantra[sharedPreferences.getInt("select_mantra_string", 0)][notificationId-1];


            text1 = context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4]) + ", " + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 1]) + "\n" + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 2]) + ", " + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 3]);
        }
        if (repeatTypes[sharedPreferences.getInt("select_mantra_string", 0)] == "notrepeat_four_line") {


            title1 = subtitlesByMantra[sharedPreferences.getInt("select_mantra_string", 0)][notificationId-1];


            text1 =   context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4]) + "\n" + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 1]) + "\n" + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 2]) + "\n" + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][(notificationId-1) * 4 + 3]);
        }

        if (repeatTypes[sharedPreferences.getInt("select_mantra_string", 0)] == "repeat_one_line") {
            // Builds a progress title such as "2 / 3", meaning the second of three repetitions.
            title1 =    notificationId + " / " + JaapCounter.repeatCounts[sharedPreferences.getInt("select_mantra_string", 0)] ;
            text1 = context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][0]);
        }
        if (repeatTypes[sharedPreferences.getInt("select_mantra_string", 0)] == "repeat_two_line") {
            title1 =  notificationId + " / " + JaapCounter.repeatCounts[sharedPreferences.getInt("select_mantra_string", 0)];
            // Joins the mantra's two lines with a newline, and BigTextStyle below shows both lines
            // when the notification is expanded.
            text1 = context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][0]) + "\n" + context.getResources().getString(textIdsByMantra[sharedPreferences.getInt("select_mantra_string", 0)][1]);

        }

        SharedPreferences.Editor editor = sharedPreferences.edit();


        // Saves the running mantra name, the progress title and a fixed suffix as one string under
        // "runningmantraprogress_string", overwriting the previous progress on every post.
        editor.putString("runningmantraprogress_string", sharedPreferences.getString("running_mantra_string","") +"\n\n" + title1 + "\n\nचल रहा हैं");
        editor.commit();


        //This is mark as notified
        Intent markAsNotifiedIntent = new Intent(context, NotificationScheduler.class);
        markAsNotifiedIntent.setAction("dismiss_action");
        markAsNotifiedIntent.putExtra("notification_id", notificationId);
        // Using the notification id as the request code gives each posted notification its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras if an id is used again after a
        // reset.
        PendingIntent markAsNotifiedPendingIntent = PendingIntent.getBroadcast(context, notificationId, markAsNotifiedIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent openIntent = new Intent(context, MainActivity.class);
        openIntent.setAction("open_action");
        openIntent.putExtra("notification_id", notificationId);
        openIntent.putExtra("mainactivity", "open_notification_dialog");

        PendingIntent openPendingIntent = PendingIntent.getActivity(context, notificationId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        Intent openIntent2 = new Intent(context, MainActivity.class);
        openIntent2.setAction("completed_open_app");
        openIntent2.putExtra("notification_id", notificationId);


        PendingIntent openPendingIntent2 = PendingIntent.getActivity(context, notificationId, openIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //This is mark as completed



        NotificationCompat.Builder builder;

        if (notificationId < JaapCounter.repeatCounts[sharedPreferences.getInt("select_mantra_string",0)]) {

            String mantraStringToAdd = "Stop";
            mantraStringToAdd = mantraStringToAdd + " ";
            mantraStringToAdd = mantraStringToAdd + JaapCounter.labels[sharedPreferences.getInt("select_mantra_string", 0)];
            builder = new NotificationCompat.Builder(context, channelId)

                    .setSmallIcon(ImageIds.smallIcon)
                    .setContentTitle(title1)
                    .setContentText(text1)
                    .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(text1))
                            .setPriority(0)



                        .addAction(ImageIds.smallIcon, "I have read", markAsNotifiedPendingIntent)

                        //This is mark as stopped
                       .addAction(ImageIds.smallIcon, mantraStringToAdd, openPendingIntent);


        } else {

            String mantraStringToAdd = JaapCounter.labels[sharedPreferences.getInt("select_mantra_string",0)];
            mantraStringToAdd = mantraStringToAdd + " ";

            mantraStringToAdd = mantraStringToAdd + "Completed";

            builder = new NotificationCompat.Builder(context, channelId)

                    .setSmallIcon(ImageIds.smallIcon)
                    .setContentTitle(title1)
                    .setContentText(text1)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(text1))
                            .setPriority(0)

                    .addAction(ImageIds.smallIcon, mantraStringToAdd, markAsNotifiedPendingIntent)



                        .addAction(ImageIds.smallIcon, "Open App", openPendingIntent2);

        }

        // Decodes the large icon from resources on each post.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ImageIds.largeIcon))
                .setAutoCancel(true);
        // On API 26 and above a notification is shown only if its channel exists. Creating a
        // channel that already exists leaves its importance unchanged, so repeating the call on
        // each post is harmless.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Check if the SDK version is above or equal to Oreo (8.0) and create a notification channel if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Create the channel with the manager
        notificationManager.createNotificationChannel(channel);
        }

        // Post the notification
        notificationManager.notify(notificationId, builder.build());

        }

    /**
     * Resets the counter first, so the next scheduled run starts again from id 1, then cancels the
     * alarm and records notification_status 0.
     */
    public void stopScheduling(Context context) {

        resetNotificationCounter(context);


        cancelAlarm(context);



        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("notification_status", 0);
        editor.commit();
    }


    /**
     * Rebuilds the PendingIntent with the same component and request code 0 used in scheduleAlarm.
     * AlarmManager matches on those, so this cancels that alarm.
     */
    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationScheduler.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }



    /**
     * Reads the stored count, adds one and commits it. A missing key counts as 0, so the first
     * completion stores 1.
     */
    public void incrementMantraCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mantraCountInNotification = sharedPreferences.getInt("mantra_count_in_notification_string", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        mantraCountInNotification++;
        editor.putInt("mantra_count_in_notification_string", mantraCountInNotification);
        editor.commit();
    }



    // Increments the stored notification counter and returns the new value
    public int nextNotificationId(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reloads from storage so the sequence continues correctly after process death, because
        // the static field alone would restart at 0.
        notificationCounter = sharedPreferences.getInt("notificationCounter_string",0);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        notificationCounter++;
        editor.putInt("notificationCounter_string", notificationCounter);
        editor.commit();

        return notificationCounter;
    }


    /**
     * Clears only the stored counter. The static field keeps its value until nextNotificationId
     * reloads it from storage.
     */
    public void resetNotificationCounter(Context context) {



        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putInt("notificationCounter_string", 0);
        editor.commit();


    }


    /**
     * Starts the repeating jaap alarm and marks notification_status as 1.
     */
    public void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();


        Intent alarmIntent = new Intent(context, NotificationScheduler.class);


        // Request code 0 with no action here must match cancelAlarm exactly, or the alarm cannot
        // be cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);




        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        //time interval
        intervalMinutes = JaapCounter.reminderIntervals[sharedPreferences.getInt("time_interval_position_string",1)];
        // The first trigger is the current time, and the period is in milliseconds, so an interval
        // of 5 minutes gives 5 * 60 * 1000 = 300000 ms. Inexact repeating lets the system shift or
        // batch deliveries.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMinutes * 60 * 1000, pendingIntent);

        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putInt("notification_status", 1);
        editor.commit();

    }
}
