/*
 * Robolectric tests of MainActivity's main screen. Each test starts the activity and idles 2.5 s
 * for the intro, then taps buttons, seeks the player and checks views, preferences, started
 * activities and service intents. Playback progress reaches the UI through the app's own poll
 * thread, which reads the player and posts to the main looper, so waitFor and awaitPoll mix real
 * sleeps with looper idling. setUp resets static and process-wide state. tearDown nulls the player
 * to end the poll thread and destroys the activity, so the next test begins clean. Every recording
 * reports 200 s, so cue times up to 195 s can be reached.
 */
package brarera.mahamrityunjaya;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.AdPreferences;
import app.ads.ArrayIds;
import app.ads.PhraseStrings;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableC;
import common.SoundIds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's features, each started and tapped as a user would, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final int PURPLE = Color.parseColor("#800080");   // colorActive: the line being sung
    private static final int MAROON = Color.parseColor("#450413");   // colorHex: the other pair

    /**
     * controller is kept so tearDown can drive the lifecycle down; a is the current activity and
     * stays null if a test never starts one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        // The recordings are about 200 s long (the last cue is at 195 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        MainActivity.playbackPosition = 0;   // static: it outlives the previous test's activity
        // LocalBroadcastManager is a process-wide singleton: start with one that knows no earlier test's activity.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Nulling the static field makes the next getInstance build a fresh manager with no
        // receivers from earlier tests.
        broadcasts.set(null, null);
    }

    @After
    public void tearDown() {
        // Guards tests that never started the screen, where both fields are unset.
        if (a != null) {
            a.mediaPlayer = null;   // ends the app's poll thread
            controller.pause().stop().destroy();   // its receiver leaves the process-wide LocalBroadcastManager
        }
    }

    /** Starts the screen and lets the 2 s intro place the menu buttons. */
    private MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the layout is measured
        // before the intro runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        idle(2500);
        return a;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        // performClick skips touch dispatch and so ignores anything drawn on top; touch is used
        // where that matters.
        v.performClick();
        // idle runs only tasks due now and does not move the clock.
        shadowOf(getMainLooper()).idle();
    }

    /** A finger at the centre of v, sent through the window, so whatever lies on top of v takes it. */
    private void touch(View v) {
        // The window location plus half the size gives the centre. For example, a 100x40 view at
        // (20,300) is hit at (70,320).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Dispatching from the decor view lets hit testing pick the topmost view at that point.
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The app reads the player on its own thread every 387 ms and posts to the main looper; time runs on meanwhile. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 300 rounds of 10 ms real sleep and 10 ms looper time, about 3 s, before
        // the final assert fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The real sleep gives the background thread time to post, and the idle then runs what
            // it posted.
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void seek(int ms) {
        // seekTo on the shadow player moves the position at once, and the next poll reads the new
        // value.
        a.mediaPlayer.seekTo(ms);
        shadowOf(getMainLooper()).idle();
    }

    /** The poll thread reads the player, posts to the main looper, then sleeps: runs that post and returns in the pause. */
    private static void awaitPoll() throws InterruptedException {
        // Drains pending work first, so an idle looper afterwards means the poll thread has not
        // posted yet.
        shadowOf(getMainLooper()).idle();
        // Waits up to 100 x 5 ms of real time for the poll thread's post, and the idle after the
        // loop runs it.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Plays the track to its end (between two reads, as in a real run), so it starts again for the next round. */
    private void finishRound() throws InterruptedException {
        // Waiting for a poll first makes the seek land between two reads.
        awaitPoll();
        // 199,990 ms is 10 ms before the 200 s end. Idling 50 ms plays past the end, so completion
        // fires and the recording starts again.
        seek(199_990);
        idle(50);
    }

    /**
     * Clicks the tab's own view as a user would, allows a second for the page change, and checks
     * the pager moved.
     */
    private void showPage(int index) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(index).view.performClick();
        idle(1000);
        assertEquals(index, a.viewPager2.getCurrentItem());
    }

    private static boolean onScreen(View v) {
        // isShown only checks the visibility of the view and its ancestors. The visible-rect check
        // also requires part of the view to lie on screen, which catches views slid away or on
        // another page.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private String lastServiceAction() {
        Intent last = null;
        // Drains every queued service start and keeps only the last, so earlier starts cannot
        // confuse later checks.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            last = i;
        }
        return last == null ? null : last.getAction();
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing started or the intent has no component, as with an implicit
        // store or home intent.
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    private String text(int stringId) {
        return a.getString(stringId);
    }

    private Notification.Action[] runService(Intent intent) {
        // Builds a new service for each intent and runs onStartCommand. It returns the actions of
        // the last foreground notification, or null if none was posted.
        myforegroundservice service = Robolectric.buildService(myforegroundservice.class, intent).create().startCommand(0, 1).get();
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf(service).getLastForegroundNotification();
        return n == null ? null : n.actions;
    }

    @Test
    public void startsAndShowsItsFivePages() {
        start();
        assertTrue(controller.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        // Lists one view from each of the five pages in tab order; each view must be on screen
        // once its tab is chosen.
        int[] pageViews = {R.id.timerOption1, R.id.option1, R.id.playToggle, R.id.buttonA0, R.id.buttonPlay};
        for (int page = 0; page < pageViews.length; page++) {
            showPage(page);
            assertTrue("page " + page, onScreen(a.findViewById(pageViews[page])));
        }
    }

    @Test
    public void playPauseThroughToggleNotificationAndAudioFocus() throws Exception {
        start();
        tap(a.findViewById(R.id.playToggle));
        assertTrue(a.mediaPlayer.isPlaying());
        // The default mantra plays the first recording, the toggle label flips to Pause and the
        // service receives the play action.
        assertEquals(ResourceIdTableC.mantraFirst, shadowOf(a.mediaPlayer).getSourceResId());
        assertEquals("Pause", a.playLabel.getText().toString());
        // Rebuilds an explicit intent with the last action so the service can be run directly.
        Intent playing = new Intent(app, myforegroundservice.class).setAction(lastServiceAction());
        assertEquals("brarera.mahamrityunjaya.ACTION_PLAY_main", playing.getAction());

        finishRound();   // the recording loops
        assertTrue(a.mediaPlayer.isPlaying());
        // The loop raised playCount from 1 to 2.
        assertEquals(2, a.playCount);
        // The poll thread field is private, so reflection keeps a handle to check that the thread
        // ends on pause.
        Field poll = MainActivity.class.getDeclaredField("playbackThread");
        poll.setAccessible(true);
        Thread firstPoll = (Thread) poll.get(a);

        Notification.Action[] actions = runService(playing);
        // The notification's actions, as used below, are play at 0, pause at 1 and stop at 2.
        assertEquals("Pause", actions[1].title.toString());
        runService(shadowOf(actions[1].actionIntent).getSavedIntent());
        assertFalse(a.mediaPlayer.isPlaying());
        assertFalse(a.playToggle.isChecked());
        // Pausing must end the running poll thread within 2 s.
        firstPoll.join(2000);
        assertFalse(firstPoll.isAlive());   // the next Play starts a poll thread of its own
        assertEquals("brarera.mahamrityunjaya.ACTION_PAUSE_main", lastServiceAction());
        runService(shadowOf(actions[0].actionIntent).getSavedIntent());
        assertTrue(a.mediaPlayer.isPlaying());

        AudioManager audio = (AudioManager) a.getSystemService(Activity.AUDIO_SERVICE);
        // A transient focus loss pauses playback through the listener the app registered with
        // AudioManager.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(a.mediaPlayer.isPlaying());

        runService(shadowOf(actions[2].actionIntent).getSavedIntent());
        // Stop from the notification releases the player to null and unchecks the toggle.
        assertNull(a.mediaPlayer);
        assertFalse(a.playToggle.isChecked());
    }

    @Test
    public void stopResetsTheSessionAndMinimizeGoesHome() throws Exception {
        start();
        tap(a.findViewById(R.id.playToggle));
        idle(600);   // Stop and Minimize slide in
        View stop = a.findViewById(R.id.pauseButton);
        View minimize = a.findViewById(R.id.hideButton);
        assertTrue(onScreen(stop) && onScreen(minimize));

        // The first tap goes to the store (every third use the rating page), later taps to the home screen.
        tap(minimize);
        assertEquals("market://search?q=pub:\"Example Publisher\"", shadowOf(app).getNextStartedActivity().getDataString());
        // After the first tap the button's label reads Minimize.
        assertEquals("Minimize", a.rateLabel.getText().toString());
        tap(minimize);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Seeks into the first line and waits until its lyric shows, so the stop that follows has
        // something to reset.
        seek(3000);
        waitFor(() -> text(PhraseStrings.firstTopLeft).equals(a.firstLineLeft.getText().toString()));
        // Stop nulls the player, tells the service to stop, zeroes the static position and
        // restores the first line's default label.
        tap(stop);
        assertNull(a.mediaPlayer);
        assertFalse(a.playToggle.isChecked());
        assertEquals("brarera.mahamrityunjaya.ACTION_STOP_main", lastServiceAction());
        assertEquals(0, MainActivity.playbackPosition);
        assertEquals(text(PhraseStrings.phraseLabelA), a.firstLineLeft.getText().toString());
        // Without ad removal, stop opens RemoveAdsActivity; removeAdsLeavesOutTheUpsellAfterStop
        // checks the opposite case.
        assertEquals(".RemoveAdsActivity", nextScreen());   // ads are not removed
        // After 600 ms both buttons have slid out of view.
        idle(600);
        assertFalse(stop.isShown() || minimize.isShown());
    }

    @Test
    public void lyricsOfTheFirstMantraFollowThePlaybackPosition() throws Exception {
        start();
        tap(a.findViewById(R.id.playToggle));
        showPage(4);
        TextView left = a.findViewById(R.id.primary_left);
        TextView right = a.findViewById(R.id.primary_right);
        assertTrue(onScreen(left));

        seek(3000);   // first half of the first line
        waitFor(() -> text(PhraseStrings.firstTopLeft).equals(left.getText().toString()));
        assertEquals(text(PhraseStrings.firstTopRight), right.getText().toString());
        assertEquals(text(PhraseStrings.firstBottomLeft), ((TextView) a.findViewById(R.id.babarDurationText)).getText().toString());
        // At 3 s the left half is highlighted purple and the right half stays maroon.
        assertEquals(PURPLE, left.getCurrentTextColor());
        assertEquals(MAROON, right.getCurrentTextColor());

        seek(7000);   // second half: the highlight moves, the words stay
        waitFor(() -> right.getCurrentTextColor() == PURPLE);
        assertEquals(MAROON, left.getCurrentTextColor());
        assertEquals(text(PhraseStrings.firstTopLeft), left.getText().toString());

        seek(11000);  // next line
        waitFor(() -> text(PhraseStrings.secondTopLeft).equals(left.getText().toString()));
        assertEquals(PURPLE, left.getCurrentTextColor());
        // Stopping ends the poll thread before tearDown runs.
        tap(a.findViewById(R.id.pauseButton));
    }

    @Test
    public void secondMantraPlaysItsOwnRecordingAndCues() throws Exception {
        // Selects the second mantra by its name from the array, which is the value the settings
        // dialog stores.
        String second = app.getResources().getStringArray(ArrayIds.mantras)[1];
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SelectedMantra", second).commit();
        start();
        tap(a.findViewById(R.id.playToggle));
        assertEquals(ResourceIdTableC.mantraSecond, shadowOf(a.mediaPlayer).getSourceResId());

        seek(3000);
        // The second mantra uses its own cues: by 3 s its first set of lines shows, and by 10 s
        // its second set.
        waitFor(() -> text(PhraseStrings.firstSetLine1).equals(a.firstLineLeft.getText().toString()));
        assertEquals(text(PhraseStrings.firstSetLine4), a.fourthText.getText().toString());
        seek(10000);
        waitFor(() -> text(PhraseStrings.secondSetLine1).equals(a.firstLineLeft.getText().toString()));
        tap(a.findViewById(R.id.pauseButton));
    }

    @Test
    public void repeatCountShowsProgressAndLocksPassedChoices() throws Exception {
        start();
        showPage(1);
        // option1 stands for 11 repeats and option2 for 21.
        View eleven = a.findViewById(R.id.option1);
        View twentyOne = a.findViewById(R.id.option2);
        assertTrue(onScreen(eleven) && onScreen(twentyOne));
        tap(twentyOne);
        assertEquals(21, a.currentRepeat);
        // The chosen option is drawn in activeColor.
        assertEquals(a.activeColor, a.option2Button.getCurrentTextColor());

        tap(a.findViewById(R.id.playToggle));
        // The first recitation counts as 1 of 21 as soon as playback starts.
        waitFor(() -> "1 / 21".contentEquals(a.countLabelText.getText()));
        finishRound();
        seek(25000);   // 2nd line of the 2nd round: recitation 12
        waitFor(() -> "12 / 21".contentEquals(a.countLabelText.getText()));
        assertNotNull(a.mediaPlayer);
        // Once 12 recitations have passed, 11 can no longer be chosen. option1 is disabled and
        // struck through, while 21 and larger stay enabled.
        assertFalse(eleven.isEnabled());
        assertTrue((a.option1Button.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(twentyOne.isEnabled() && a.findViewById(R.id.option3).isEnabled() && a.findViewById(R.id.option4).isEnabled());

        tap(a.findViewById(R.id.pauseButton));   // a new session starts at 11 with every choice open
        assertTrue(eleven.isEnabled());
        assertEquals(11, a.currentRepeat);
    }

    @Test
    public void reachingTheCountEndsTheSessionSavesItAndOpensTheCountDialog() throws Exception {
        start();
        tap(a.findViewById(R.id.playToggle));   // 11 times
        finishRound();
        // On the second pass, 5 s in shows 11 of 11. Seeking to 25 s would begin a 12th, so the
        // session ends and the player is released instead.
        seek(5000);
        waitFor(() -> "11 / 11".contentEquals(a.countLabelText.getText()));
        seek(25000);   // the 12th recitation begins: the 11 are done
        waitFor(() -> a.mediaPlayer == null);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Ending the session saves 11 to the lifetime total, starts the streak at 1 and stores
        // today's local midnight.
        assertEquals(11, prefs.getInt("total_mantra_count_lifetime", 0));
        assertEquals(1, prefs.getInt("StreakCount", 0));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(today.getTimeInMillis(), prefs.getLong("LastOpenedDate", 0));
        assertFalse(a.playToggle.isChecked());
        assertEquals("brarera.mahamrityunjaya.ACTION_STOP_main", lastServiceAction());
        assertEquals(".RemoveAdsActivity", nextScreen());

        // The count dialog shows the lifetime total. Play again closes it and restarts playback at
        // step 1.
        assertSame(a.countDialog, ShadowDialog.getLatestDialog());
        assertTrue(a.countDialog.isShowing());
        assertEquals("Total Mantra Count : 11",
                ((TextView) a.countDialog.findViewById(ResourceIdTableA.totalCountText)).getText().toString());
        tap(a.countDialog.findViewById(ResourceIdTableA.countMoreAppsButton));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search"));
        tap(a.countDialog.findViewById(ResourceIdTableA.countPlayAgainButton));
        assertFalse(a.countDialog.isShowing());
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(1, a.currentStep);

        finishRound();   // a second session of 11 adds to the total
        seek(5000);
        waitFor(() -> "11 / 11".contentEquals(a.countLabelText.getText()));
        seek(25000);
        waitFor(() -> a.mediaPlayer == null);
        // Totals add up across sessions, 11 + 11 = 22, and the same dialog shows the new sum.
        assertEquals(22, prefs.getInt("total_mantra_count_lifetime", 0));
        assertEquals("Total Mantra Count : 22",
                ((TextView) a.countDialog.findViewById(ResourceIdTableA.totalCountText)).getText().toString());
    }

    @Test
    public void speedChoicesSetTheBackgroundFrameDelay() {
        start();
        showPage(0);
        int[] ids = {R.id.timerOption1, R.id.timerOption2, R.id.timerOption3, R.id.timerOption4};
        // Frame delays in ms for the four speed options, by the same index as ids.
        int[] delays = {1000, 3000, 5000, 10000};
        // Runs from the slowest option to the fastest, so the last pick leaves the 1 s delay in
        // place.
        for (int i = 3; i >= 0; i--) {
            View option = a.findViewById(ids[i]);
            assertTrue(onScreen(option));
            tap(option);
            idle(100);
            assertEquals(delays[i], a.intervalB);
            assertEquals(a.activeColor, ((TextView) option).getCurrentTextColor());
        }
        idle(10_000);   // a frame still waiting on the 3 s delay goes first
        int before = a.imageFrameIndex;
        idle(5000);
        // With a 1000 ms delay, 5 s advance five frames and the index wraps at 20; for example, 18
        // becomes 3.
        assertEquals((before + 5) % 20, a.imageFrameIndex);
    }

    @Test
    public void decorationsLampPetalsBellsShankhAndDiscs() {
        start();
        View lamp = a.findViewById(ResourceIdTableA.button_eleven);
        View stand = a.findViewById(R.id.lampStandButton);
        // buttonWrite toggles the lamp: it shows with its stand hidden, and its left margin
        // changes over time.
        tap(a.findViewById(R.id.buttonWrite));
        assertTrue(lamp.isShown());
        assertFalse(stand.isShown());
        int rest = a.lampLayoutParams.leftMargin;
        idle(500);
        assertNotEquals(rest, a.lampLayoutParams.leftMargin);   // it circles
        tap(a.findViewById(R.id.buttonWrite));
        assertFalse(lamp.isShown());
        assertTrue(stand.isShown());

        // buttonTimer toggles the petals; both dots 0 and 100 show, and dot 100 carries an
        // animation.
        tap(a.findViewById(R.id.buttonTimer));
        assertTrue(a.dotViews[0].isShown() && a.dotViews[100].isShown());
        assertNotNull(a.dotViews[100].getAnimation());
        tap(a.findViewById(R.id.buttonTimer));
        assertFalse(a.dotViews[0].isShown());

        // Each of three buttons starts its own player, and buttonTen plays the shankh sound.
        tap(a.findViewById(R.id.buttonUpdate));
        assertTrue(a.alarmPlayer.isPlaying());
        tap(a.findViewById(R.id.buttonVoice));
        assertTrue(a.mediaPlayer2.isPlaying());
        tap(a.findViewById(R.id.buttonTen));
        assertTrue(a.chimePlayer.isPlaying());
        assertEquals(SoundIds.shankh, shadowOf(a.chimePlayer).getSourceResId());

        // Each disc is the target of a rotation animator and shows a drawable.
        int[] discs = {R.id.imageInner, R.id.imageMiddle, R.id.imageOuter};
        ObjectAnimator[] spins = {a.scaleAnimator, a.animatorRotate, a.rotateAnimator};
        for (int i = 0; i < 3; i++) {   // (Robolectric plays animators at once, so the turning itself is not seen)
            assertSame(a.findViewById(discs[i]), spins[i].getTarget());
            assertTrue(onScreen(a.findViewById(discs[i])) && ((ImageView) a.findViewById(discs[i])).getDrawable() != null);
            assertEquals("rotation", spins[i].getPropertyName());
        }
    }

    @Test
    public void navigationButtonsOpenTheirScreensAndSettingsAnswers() {
        start();
        tap(a.findViewById(R.id.mainButton));
        // The settings screen is started for a result and carries the session count.
        assertEquals(".settings", nextScreen());
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.sessionCount, settings.getIntExtra("app_use_counter_string", -1));
        // A canceled result leaves keepRunning true. OK with key4 set to false turns both
        // keepRunning and isActive off.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(a.keepRunning);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("key4", false));
        assertFalse(a.keepRunning);
        assertFalse(a.isActive);

        // Each button opens the screen at the same index in screens.
        int[] buttons = {R.id.backButton, R.id.buttonReset, R.id.buttonTwo, R.id.autoPlayButton, R.id.buttonA0, R.id.buttonPlay};
        String[] screens = {".dailyimage", ".findramnaam", ".Prashnavali", ".RemoveAdsActivity", ".hindilyrics", ".englishlyrics"};
        for (int i = 0; i < buttons.length; i++) {
            tap(a.findViewById(buttons[i]));
            assertEquals(screens[i], nextScreen());
        }
    }

    @Test
    public void exitDialogShareFeedbackRateNoAndYes() {
        start();
        // The root layout holds the banner AdView as its first child and gets a positive height
        // for it.
        assertTrue(((android.view.ViewGroup) a.findViewById(ResourceIdTableA.idRootLayout)).getChildAt(0) instanceof AdView);
        assertTrue(a.findViewById(ResourceIdTableA.idRootLayout).getLayoutParams().height > 0);   // sized for its banner
        // Back opens the exit dialog instead of leaving the screen.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        assertTrue(a.exitDialog.findViewById(ResourceIdTableA.exitAdView) instanceof AdView);

        // Without WhatsApp the button shows a toast. After the package is installed, the share
        // intent targets it and its text contains this app's store id.
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitWhatsappButton));
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitWhatsappButton));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=brarera.mahamrityunjaya"));

        // Feedback opens a send intent addressed to feedbackEmail, and rate opens this app's store
        // page.
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitFeedbackButton));
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(a.feedbackEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitRateButton));
        assertEquals("market://details?id=brarera.mahamrityunjaya", shadowOf(app).getNextStartedActivity().getDataString());

        // No closes only the dialog, while Yes finishes the activity and kills the process.
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitNoButton));
        assertFalse(a.exitDialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        tap(a.exitDialog.findViewById(ResourceIdTableA.exitYesButton));
        assertTrue(a.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void remoteConfigDrivesTheNewAppAndUpdateDialogsAndTheSiteBanner() throws Exception {
        // A saved use count of 1 makes this start the second use.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("app_use_counter_string", 1).commit();
        start();   // second use; the defaults ask for neither dialog nor the site banner
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        View visit = a.findViewById(R.id.sacredTextLabel);
        tap(a.findViewById(R.id.playToggle));
        // With no remote values set, the site banner stays hidden during play.
        assertFalse(visit.isShown());
        tap(a.findViewById(R.id.pauseButton));

        // Reaches the remote config's private value map so server values can be set without a
        // fetch.
        Field field = FirebaseRemoteConfig.class.getDeclaredField("values");
        field.setAccessible(true);
        Map<String, String> remote = (Map<String, String>) field.get(FirebaseRemoteConfig.getInstance());
        remote.put("App_Update_Request", "2");   // above this version (1); shown on even uses
        remote.put("Show_new_app_dialogue", "true");
        remote.put("New_app_link", "market://details?id=example.newapp");
        remote.put("New_app_package", "example.newapp");   // not installed
        remote.put("New_app_message_frequency", "2");
        remote.put("show_site_banner", "true");
        remote.put("sitevisit", "https://example.org/");
        remote.put("sitetext", "Visit the temple");
        // applyRemoteConfig re-reads the values and shows the dialogs they call for.
        a.applyRemoteConfig();

        AlertDialog newApp = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(newApp.isShowing());
        tap(newApp.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=example.newapp", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());   // the update dialog came first
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(0);
        // The update dialog's positive button opens this app's store page.
        tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=brarera.mahamrityunjaya", shadowOf(app).getNextStartedActivity().getDataString());

        tap(a.findViewById(R.id.playToggle));   // the banner slides in with its title, "Visit" and "Close"
        View banner = a.findViewById(R.id.bottomLayout);
        assertTrue(banner.isShown() && visit.isShown() && a.findViewById(R.id.closeText).isShown());
        assertTrue(((TextView) a.findViewById(R.id.finishedText)).getText().toString().endsWith("Visit the temple"));
        // touch, not performClick, so the finger goes to whatever view lies on top at the centre
        // of the text.
        touch(visit);
        assertEquals("https://example.org/", shadowOf(app).getNextStartedActivity().getDataString());
        touch(a.findViewById(R.id.closeText));
        assertFalse(a.mediaPlayer2.isPlaying());   // Bell R, beside "Close", stays silent
        // After 2 s the banner has slid out and its visibility is GONE.
        idle(2000);
        assertEquals(View.GONE, banner.getVisibility());

        remote.put("New_app_message_frequency", "0");   // unset on the server: no new-app dialog
        a.applyRemoteConfig();
    }

    @Test
    public void removeAdsLeavesOutTheUpsellAfterStop() {
        // The remove-ad flag is stored before start, so stopping playback opens no further screen.
        new AdPreferences(app).setRemoveAd(true);
        start();
        tap(a.findViewById(R.id.playToggle));
        tap(a.findViewById(R.id.pauseButton));
        assertNull(a.mediaPlayer);
        assertNull(nextScreen());
    }
}
