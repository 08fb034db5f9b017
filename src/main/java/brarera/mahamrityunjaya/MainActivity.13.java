package brarera.mahamrityunjaya;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import app.ads.ImageIds;
import res.LayoutIds;
import res.ViewIds;

// MainActivity hosts its screens in a ViewPager2; the three pages are the
// nested Fragments below, which bind their views into the activity's fields.
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener, CanvasView.CanvasListener {

    // ------------------------------------------------------------------
    // UI REFERENCES
    // ------------------------------------------------------------------
    Button pauseButton;
    /**
     * Static, so MainFragment assigns it through the class; it holds the button from the most
     * recently created main page.
     */
    public static Button mainButton;
    Button backButton;
    Button animatedButtonTop;
    ToggleButton playToggle;
    Button hideButton;
    Button lampButton;
    RelativeLayout bottomBarLayout;
    TextView statusText;
    /**
     * closeButton and nextButton hold the third and fourth option views. Only the first three have
     * strike-through cleared when the options page is created.
     */
    Button option1Button, option2Button, closeButton, nextButton;
    TextView playLabel;
    TextView rateLabel;
    TextView countText;
    TextView badgeTextBottom;
    TextView titleText;
    /**
     * These map in order to the timer options: buttonCounter is option 1, addButton option 2,
     * colorButton2 option 3, buttonThree option 4.
     */
    Button addButton, buttonCounter, colorButton2, buttonThree;
    ImageView backgroundImage2;

    MediaPlayer mediaPlayer2;
    /**
     * Picks the hide icon on the main page. Any multiple of 3, including the initial 0, gets the
     * alternate icon, e.g. 0, 3 and 6.
     */
    static int sessionCount;
    Animation animationFadeTwo, slideAnimation2, fadeInAnimation;
    AnimationSet animationSet;
    ViewPager2 viewPager;
    PagesAdapter pagesAdapter;

    // ------------------------------------------------------------------
    // STATE
    // ------------------------------------------------------------------
    int selectedOption;
    public Intent serviceIntent;
    /**
     * Must be set before MainFragment's view is created, since it is read there without a null
     * check.
     */
    public Intent launchIntent;
    float startX;
    float startY;
    int chantCount;
    int tapCount = 0;
    /**
     * Must be non-null by the time MainFragment's view is created, because equals is called on it
     * there. A launch without the KEY001 extra keeps whatever value it already holds.
     */
    String alarmAction;
    private float playbackVolume;
    /**
     * normalColor and activeColor must be set before the options or timer page is built. Left at 0
     * they equal Color.TRANSPARENT, so the option text would be invisible.
     */
    int normalColor;
    int activeColor;
    int mantraIndex;
    int savedPosition;
    String mantraName;
    /**
     * Set to 1 only when the main page starts playback because it was opened with "StopAlarm".
     */
    int alarmStartFlag;
    int repeatCount;
    int[] imageIds;
    int imageIndex;
    int imageStep;
    /**
     * Boxed Boolean; it stays null until the main page's view is first created, which sets it to
     * TRUE.
     */
    public Boolean isActive;

    // ==================================================================
    // INNER FRAGMENT – MainFragment
    // ==================================================================
    /**
     * The main playback page: binds the play toggle, its labels and the
     * other control buttons into the host activity, then wires them up.
     */
    public static class MainFragment extends Fragment implements View.OnClickListener {

        /**
         * Runs each time the pager recreates this page and rebinds the activity's fields to the
         * new views. The cast means this page works only inside MainActivity.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // x() returns the hosting activity
            ((MainActivity) x()).isActive = Boolean.TRUE;
            // Overwrites alarmAction only when the extra is present; otherwise the earlier value
            // stands.
            if (((MainActivity) x()).launchIntent.getStringExtra("KEY001") != null) {
                ((MainActivity) x()).alarmAction = ((MainActivity) x()).launchIntent.getStringExtra("KEY001");
            }

            // attachToRoot is false because the fragment's returned view is added to the container
            // by the fragment system, not here.
            View view = inflater.inflate(LayoutIds.mainPage, container, false);

            // Bind the buttons of this page
            MainActivity.mainButton = (Button) view.findViewById(ViewIds.mainButton);
            ((MainActivity) x()).setupSettingsButton();
            ((MainActivity) x()).lampButton = (Button) view.findViewById(ViewIds.lampButton);
            ((MainActivity) x()).lampButton.setBackgroundResource(ImageIds.lampIcon);
            ((MainActivity) x()).animatedButtonTop = (Button) view.findViewById(ViewIds.animatedButton);
            ((MainActivity) x()).hideButton = (Button) view.findViewById(ViewIds.hideButton);
            // Every third session shows the alternate icon
            if (MainActivity.sessionCount % 3 == 0) {
                ((MainActivity) x()).hideButton.setBackgroundResource(ImageIds.hideIconAlternate);
            } else {
                ((MainActivity) x()).hideButton.setBackgroundResource(ImageIds.hideIcon);
            }

            ((MainActivity) x()).setupRateButton();
            ((MainActivity) x()).pauseButton = (Button) view.findViewById(ViewIds.pauseButton);
            ((MainActivity) x()).pauseButton.setTextColor(Color.TRANSPARENT);
            ((MainActivity) x()).playToggle = (ToggleButton) view.findViewById(ViewIds.playToggle);
            ((MainActivity) x()).playLabel = (TextView) view.findViewById(ViewIds.playLabel);
            ((MainActivity) x()).countText = (TextView) view.findViewById(ViewIds.countText);
            ((MainActivity) x()).rateLabel = (TextView) view.findViewById(ViewIds.rateLabel);
            ((MainActivity) x()).statusText = (TextView) view.findViewById(ViewIds.statusText);

            // Set initial play toggle state
            ((MainActivity) x()).playToggle.setBackgroundResource(ImageIds.playIcon);
            ((MainActivity) x()).playLabel.setText("Play");
            ((MainActivity) x()).playToggle.setTextColor(Color.TRANSPARENT);

            ((MainActivity) x()).hideStopButton();
            ((MainActivity) x()).loadSelectedMantra();
            // Opened from the alarm: resume from the alarm position and start playing
            if (((MainActivity) x()).alarmAction.equals("StopAlarm")) {
                ((MainActivity) x()).loadAlarmPosition();
                ((MainActivity) x()).stopAlarmService();
                ((MainActivity) x()).startPlayback();
                ((MainActivity) x()).alarmStartFlag = 1;
            }

            ((MainActivity) x()).setupPlayToggle();
            ((MainActivity) x()).setupStopButton();
            ((MainActivity) x()).startButtonAnimation();

            ((MainActivity) x()).setupLampButton();
            // Keep every field binding above the helper calls; until assigned, those fields hold
            // nothing from this page.
            return view;
        }

        /**
         * Does nothing; any click routed to the fragment itself is ignored.
         */
        @Override
        public void onClick(View v) { }
    }

    // ==================================================================
    // INNER FRAGMENT – OptionsFragment
    // ==================================================================
    /**
     * A page with a row of four option buttons; the first one starts active.
     */
    public static class OptionsFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching, for the same reason as on the main page.
            View view = inflater.inflate(LayoutIds.optionsPage, container, false);

            // Bind the four option buttons
            ((MainActivity) x()).option1Button = (Button) view.findViewById(ViewIds.option1); // button 1
            ((MainActivity) x()).option2Button = (Button) view.findViewById(ViewIds.option2); // button 2
            ((MainActivity) x()).closeButton = (Button) view.findViewById(ViewIds.option3);   // button 3
            ((MainActivity) x()).nextButton = (Button) view.findViewById(ViewIds.option4);    // button 4

            // Set colors for the option buttons
            ((MainActivity) x()).option1Button.setTextColor(((MainActivity) x()).activeColor); // button 1 default active
            ((MainActivity) x()).option2Button.setTextColor(((MainActivity) x()).normalColor);
            ((MainActivity) x()).closeButton.setTextColor(((MainActivity) x()).normalColor);
            ((MainActivity) x()).nextButton.setTextColor(((MainActivity) x()).normalColor);

            // Remove strikethrough
            ((MainActivity) x()).option1Button.getPaint().setStrikeThruText(false);
            ((MainActivity) x()).option2Button.getPaint().setStrikeThruText(false);
            ((MainActivity) x()).closeButton.getPaint().setStrikeThruText(false);

            // Attach button listeners
            ((MainActivity) x()).setRepeatOneListener();
            ((MainActivity) x()).setupRepeatTwoButton();
            ((MainActivity) x()).setupRepeatThreeButton();
            ((MainActivity) x()).setRepeatFourListener();

            ((MainActivity) x()).startProgressUpdates();
            return view;
        }

        /**
         * Does nothing; clicks routed to the fragment are ignored.
         */
        @Override
        public void onClick(View v) { }
    }

    // ==================================================================
    // INNER FRAGMENT – TimerFragment
    // ==================================================================
    /**
     * A page with a row of four option buttons; the second one starts active.
     */
    public static class TimerFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching; the fragment system adds the returned view.
            View view = inflater.inflate(LayoutIds.timerPage, container, false);

            // Bind the four option buttons
            ((MainActivity) x()).buttonCounter = (Button) view.findViewById(ViewIds.timerOption1); // button 1
            ((MainActivity) x()).addButton = (Button) view.findViewById(ViewIds.timerOption2); // button 2
            ((MainActivity) x()).colorButton2 = (Button) view.findViewById(ViewIds.timerOption3); // button 3
            ((MainActivity) x()).buttonThree = (Button) view.findViewById(ViewIds.timerOption4); // button 4

            // Set colors for the 4 buttons
            ((MainActivity) x()).buttonCounter.setTextColor(((MainActivity) x()).normalColor);
            ((MainActivity) x()).addButton.setTextColor(((MainActivity) x()).activeColor); // button 2 default active
            ((MainActivity) x()).colorButton2.setTextColor(((MainActivity) x()).normalColor);
            ((MainActivity) x()).buttonThree.setTextColor(((MainActivity) x()).normalColor);

            // Wire listeners and start the image cycle
            ((MainActivity) x()).setImageOneListener();
            ((MainActivity) x()).setupImageChangeButton();
            ((MainActivity) x()).setupThirdButtonListener();
            ((MainActivity) x()).setupFourthImageButton();
            ((MainActivity) x()).startImageCycle();

            return view;
        }

        @Override
        public void onClick(View v) { }
    }

}
