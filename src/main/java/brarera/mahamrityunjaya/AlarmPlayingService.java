/*
 * Plays a looping alarm sound in a foreground service and shows a notification with "Cancel Alarm"
 * and "Continue App" actions. onCreate builds the static MediaPlayer. Each onStartCommand creates
 * the notification channel on API 26+, starts playback and calls startForeground. A start whose
 * action is "STOP", sent by the "Cancel Alarm" button, kills the app process instead. The static
 * player and playbackPosition are visible to other classes, but the player is null until onCreate
 * has run. START_NOT_STICKY tells the system not to recreate the service after it is killed.
 */
package brarera.mahamrityunjaya;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.core.app.NotificationCompat;

import app.ads.ImageIds;
import app.ads.PhraseStrings;
import app.ads.ResourceIdTableC;

import compat.NotificationChannels;

public class AlarmPlayingService extends Service
{
    /**
     * Static and shared, and null until onCreate runs, so updatePlaybackPosition must not be
     * called before the service is created.
     */
    public static MediaPlayer player ;
    public static int playbackPosition;
    /**
     * Copies the player's current position, in milliseconds, into the shared field and returns the
     * same value.
     */
    public static int updatePlaybackPosition()
    {
        playbackPosition=player.getCurrentPosition();
        return playbackPosition;
    }
    /**
     * The Cancel Alarm PendingIntent carries this action back to this service, and onStartCommand
     * checks for it.
     */
    String stopAction = "STOP";
    private void saveStateAndStopForeground() {
        // save the current state
        playbackPosition=player.getCurrentPosition();
        // stop foreground
        this.stopForeground(true);
    }
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // MediaPlayer.create returns a player that is already prepared, so start() in
        // onStartCommand needs no prepare() call first.
        player = MediaPlayer.create( AlarmPlayingService.this, ResourceIdTableC.idOtherB );
        player.setLooping( true ); // Set looping

    }
    @Override
    public void onDestroy()
    {
        player.stop();
        player.release();
        saveStateAndStopForeground();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // This action should occur when user click 'stop alarm sound' from alarm notification
        if( stopAction.equals(intent.getAction()))
        {
            stopForeground(true);
            // Killing the app's own process ends playback and the service together.
            Process.killProcess( Process.myPid());
        }

        // Create the same notification again
        Intent intent2 = new Intent(this, AlarmPlayingService.class);
        // This is the same action checked above, so tapping Cancel Alarm restarts this service
        // down the STOP branch.
        intent2.setAction(stopAction);

        int apiVersionInt= Build.VERSION.SDK_INT;
        PendingIntent stopPendingIntent;
        // FLAG_CANCEL_CURRENT replaces any earlier stop PendingIntent. FLAG_IMMUTABLE is required
        // for PendingIntents when targeting API 31 and above.
        stopPendingIntent = PendingIntent.getService(this, 0, intent2,  PendingIntent.FLAG_CANCEL_CURRENT  | PendingIntent.FLAG_IMMUTABLE);

        Intent itemintent = new Intent(this, MainActivity.class);
        itemintent.putExtra("KEY001", "StopAlarm");
        // Together these flags reuse an existing MainActivity at the top of the stack instead of
        // stacking a new copy.
        itemintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent itempendingIntent = PendingIntent.getActivity(this, 0, itemintent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Request code 1, against 0 above, makes this a separate PendingIntent even though it
        // wraps the same Intent. With equal codes, getActivity would return the first one.
        PendingIntent itempendingIntent2 = PendingIntent.getActivity(this, 1, itemintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);




        // Must match the id of the channel created below, or the notification is not shown on API
        // 26+.
        final String CHANNEL_ID = "my_channel_id";


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID )
                .setSmallIcon(ImageIds.drawable13)  // This is needed,



                .setAutoCancel(true)

                .setContentTitle(getString(PhraseStrings.alarmTitle))
                .setContentText( "(App by Sample Labs)" )

                .setTicker(getString(PhraseStrings.alarmTitle))
                .setContentIntent(itempendingIntent)
                .setStyle( new NotificationCompat.BigPictureStyle().bigPicture(BitmapFactory.decodeResource(this.getResources(), ImageIds.drawable48)))
                .addAction(ImageIds.drawable17, "Cancel Alarm", stopPendingIntent)
                .addAction(ImageIds.drawable17, "Continue App", itempendingIntent2);
        // This is required starting from API 26, adding the notificaton channel dynamically
        Notification notification = notificationBuilder.build();
        String CHANNEL_NAME="my Channel";
        String CHANNEL_DESCRIPTION="Sample Labs";
        // Notification channels exist only from API 26. Creating a channel that already exists
        // does not change its importance, so repeating this on every start does no harm.
        if (apiVersionInt >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager =  (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE);

            // Low importance keeps the notification silent, and the MediaPlayer supplies the
            // sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = NotificationChannels.create(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription(CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(mChannel);
        }



        player.start();

        int NOTIFICATION_ID = 2101;
        // Passing the same id on every start command updates the one ongoing notification rather
        // than adding new ones.
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }
}
