package brarera.mahamrityunjaya;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import app.ads.PhraseStrings;

/**
 * Drives four TextViews from the static playbackPosition. updateDisplay maps that position to one
 * of twelve parts of four windows each, then colours and fills the lines for the window it falls
 * in.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener,
        CanvasView.CanvasListener {

    // Static variables for playback state
    static int playbackPosition;

    // Media player fields
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private float fadeLevel;

    // UI fields
    private AdView adView2;
    private RelativeLayout rootLayout;
    private int adHeightPixels;

    // Track break points
    int firstBreak;
    int secondBreak;
    int thirdBreak;
    /**
     * Despite its name, bottomMargin works as the fourth break: it closes the third window of part
     * 1 and opens the fourth, between thirdBreak and fifthBreak.
     */
    int bottomMargin;
    int fifthBreak;
    int sixthBreak;
    int seventhBreak;
    int eighthBreak;
    int ninthBreak;
    int tenthBreak;
    int eleventhBreak;
    /**
     * trackOffset51 works as the twelfth break, between eleventhBreak and thirteenthBreak, inside
     * part 3.
     */
    int trackOffset51;
    int thirteenthBreak;
    int fourteenthBreak;
    int fifteenthBreak;
    int sixteenthBreak;
    int seventeenthBreak;
    int eighteenthBreak;
    int nineteenthBreak;
    /**
     * trackOffset59 through trackOffset68 work as breaks twenty to twenty-nine, in that order.
     * trackOffset60, trackOffset64 and trackOffset68 are the part boundaries among them.
     */
    int trackOffset59;
    int trackOffset60;
    int trackOffset61;
    int trackOffset62;
    int trackOffset63;
    int trackOffset64;
    int trackOffset65;
    int trackOffset66;
    int trackOffset67;
    int trackOffset68;
    int thirtiethBreak;
    int thirtyFirstBreak;
    int thirtySecondBreak;
    int thirtyThirdBreak;
    int thirtyFourthBreak;
    int thirtyFifthBreak;
    int thirtySixthBreak;
    int thirtySeventhBreak;
    int thirtyEighthBreak;
    int thirtyNinthBreak;
    int fortiethBreak;
    int fortyFirstBreak;
    int fortySecondBreak;
    int fortyThirdBreak;
    int fortyFourthBreak;
    int fortyFifthBreak;
    int fortySixthBreak;
    int fortySeventhBreak;
    int fortyEighthBreak;

    // UI fields
    TextView durationText;
    /**
     * firstLineLeft is always coloured together with durationText, and firstLineRight together
     * with fourthText. When one pair gets the highlight, the other pair gets the plain colour in
     * the same step.
     */
    TextView firstLineLeft;
    TextView firstLineRight;
    TextView fourthText;

    // State fields
    public int activeStage;
    String alarmAction;
    /**
     * colorHex is the plain colour for whichever pair is not highlighted, and colorActive is the
     * highlight. Both are re-parsed with Color.parseColor on every write, so both must hold a
     * string it accepts, such as "#RRGGBB" or "#AARRGGBB". Otherwise it throws partway through an
     * update, and some lines end up recoloured while others are not.
     */
    String colorHex;
    String colorActive;
    /**
     * Set to a value from 1 to 12 by updateDisplay. It is never reset, so at a position that
     * equals a part boundary it keeps the previous part's number.
     */
    public int currentPart;
    public int currentStep;
    /**
     * Written only when updateDisplay finds the position in part 12, where it is copied from
     * currentStep on every call.
     */
    public int clickCount;
    public int playCount;

    public Intent launchIntent;

    // Highlights and fills the text lines for the current playback position
    public void updateDisplay() {
        // Nothing is cleared before writing. Every test is strict, so a position exactly equal to
        // a break matches no window, and all four lines keep the colour and text from the previous
        // call. The ranges only partition the track if the breaks strictly ascend: firstBreak <
        // secondBreak < thirdBreak < bottomMargin < fifthBreak < ... < fortyEighthBreak. If two
        // breaks are out of order, the window between them is empty and its lines never change.
        // Part 1 has no lower bound, so a position at or below firstBreak still sets currentPart
        // to 1 but matches none of its windows.
        if (playbackPosition < fifthBreak) {
            currentPart = 1;
            activeStage = playCount;
            // Example with breaks firstBreak=1000, secondBreak=5000, thirdBreak=9000,
            // bottomMargin=13000 and fifthBreak=17000. A position of 3000 lands here and
            // highlights the left pair. A position of 7000 lands in the next window and highlights
            // the right pair. A position of 5000 matches neither, so the colours stay as they
            // were.
            if (playbackPosition > firstBreak && playbackPosition < secondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            // The second window of every part swaps the highlight to the right pair. Windows
            // alternate left, right, left, right within each part.
            if (playbackPosition > secondBreak && playbackPosition < thirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            // The third window returns the highlight to the left pair. The text section below also
            // switches to the second set here, so the words change as well as the colours.
            if (playbackPosition > thirdBreak && playbackPosition < bottomMargin) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            // The fourth window ends at fifthBreak. The part 2 test below starts with ">
            // fifthBreak", so fifthBreak itself belongs to neither part.
            if (playbackPosition > bottomMargin && playbackPosition < fifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Same four-window pattern as part 1, moved along to fifthBreak through ninthBreak. Each
        // later part likewise starts at the break that closed the previous part.
        if (playbackPosition > fifthBreak && playbackPosition < ninthBreak) {
            currentPart = 2;
            activeStage = playCount;
            if (playbackPosition > fifthBreak && playbackPosition < sixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > sixthBreak && playbackPosition < seventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > seventhBreak && playbackPosition < eighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eighthBreak && playbackPosition < ninthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 3 runs from ninthBreak to thirteenthBreak. trackOffset51 is its inner fourth break.
        if (playbackPosition > ninthBreak && playbackPosition < thirteenthBreak) {
            currentPart = 3;
            activeStage = playCount;
            if (playbackPosition > ninthBreak && playbackPosition < tenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > tenthBreak && playbackPosition < eleventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eleventhBreak && playbackPosition < trackOffset51) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset51 && playbackPosition < thirteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 4 runs from thirteenthBreak to seventeenthBreak.
        if (playbackPosition > thirteenthBreak && playbackPosition < seventeenthBreak) {
            currentPart = 4;
            activeStage = playCount;
            if (playbackPosition > thirteenthBreak && playbackPosition < fourteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fourteenthBreak && playbackPosition < fifteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fifteenthBreak && playbackPosition < sixteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > sixteenthBreak && playbackPosition < seventeenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 5 closes at trackOffset60, not at a break named in sequence. trackOffset59 is its
        // last inner break, after nineteenthBreak.
        if (playbackPosition > seventeenthBreak && playbackPosition < trackOffset60) {
            currentPart = 5;
            activeStage = playCount;
            if (playbackPosition > seventeenthBreak && playbackPosition < eighteenthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > eighteenthBreak && playbackPosition < nineteenthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > nineteenthBreak && playbackPosition < trackOffset59) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset59 && playbackPosition < trackOffset60) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 6 runs from trackOffset60 to trackOffset64, with trackOffset61 to trackOffset63 as
        // its inner breaks.
        if (playbackPosition > trackOffset60 && playbackPosition < trackOffset64) {
            currentPart = 6;
            activeStage = playCount;
            if (playbackPosition > trackOffset60 && playbackPosition < trackOffset61) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset61 && playbackPosition < trackOffset62) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset62 && playbackPosition < trackOffset63) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset63 && playbackPosition < trackOffset64) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 7 runs from trackOffset64 to trackOffset68, with trackOffset65 to trackOffset67 as
        // its inner breaks.
        if (playbackPosition > trackOffset64 && playbackPosition < trackOffset68) {
            currentPart = 7;
            if (playbackPosition > trackOffset64 && playbackPosition < trackOffset65) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset65 && playbackPosition < trackOffset66) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset66 && playbackPosition < trackOffset67) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > trackOffset67 && playbackPosition < trackOffset68) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // Part 8 starts at trackOffset68 and ends at thirtyThirdBreak. Its inner breaks switch
        // back to the ordinal names, beginning with thirtiethBreak.
        if (playbackPosition > trackOffset68 && playbackPosition < thirtyThirdBreak) {
            currentPart = 8;
            activeStage = playCount;
            if (playbackPosition > trackOffset68 && playbackPosition < thirtiethBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtiethBreak && playbackPosition < thirtyFirstBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFirstBreak && playbackPosition < thirtySecondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtySecondBreak && playbackPosition < thirtyThirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // Part 9 runs from thirtyThirdBreak to thirtySeventhBreak.
        if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtySeventhBreak) {
            currentPart = 9;
            activeStage = playCount;
            if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtyFourthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFourthBreak && playbackPosition < thirtyFifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyFifthBreak && playbackPosition < thirtySixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtySixthBreak && playbackPosition < thirtySeventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // Part 10 runs from thirtySeventhBreak to fortyFirstBreak.
        if (playbackPosition > thirtySeventhBreak && playbackPosition < fortyFirstBreak) {
            currentPart = 10;
            if (playbackPosition > thirtySeventhBreak && playbackPosition < thirtyEighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyEighthBreak && playbackPosition < thirtyNinthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > thirtyNinthBreak && playbackPosition < fortiethBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortiethBreak && playbackPosition < fortyFirstBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // Part 11 runs from fortyFirstBreak to fortyFifthBreak.
        if (playbackPosition > fortyFirstBreak && playbackPosition < fortyFifthBreak) {
            currentPart = 11;
            activeStage = playCount;
            if (playbackPosition > fortyFirstBreak && playbackPosition < fortySecondBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySecondBreak && playbackPosition < fortyThirdBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortyThirdBreak && playbackPosition < fortyFourthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortyFourthBreak && playbackPosition < fortyFifthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // The last part has no upper bound. It stays current from just past fortyFifthBreak until
        // playback ends, however far the position goes.
        if (playbackPosition > fortyFifthBreak) {
            currentPart = 12;
            activeStage = playCount;
            // This runs on every call while in part 12, so later changes to currentStep keep
            // reaching clickCount until the position leaves this part.
            clickCount = currentStep;
            if (playbackPosition > fortyFifthBreak && playbackPosition < fortySixthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySixthBreak && playbackPosition < fortySeventhBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > fortySeventhBreak && playbackPosition < fortyEighthBreak) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            // The final window is open-ended, so the right pair stays highlighted for all
            // positions past fortyEighthBreak.
            if (playbackPosition > fortyEighthBreak) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }

        // The text section uses the same windows as the colour section and is independent of it:
        // setText and setTextColor touch different properties, so the two sections could run in
        // either order. In every part, windows one and two show the first set of four strings and
        // windows three and four show the second set. Each set therefore stays on screen for two
        // windows while the highlight moves from the left pair to the right pair. At a position
        // equal to a break, no block here matches and the previous text remains.
        if (playbackPosition > firstBreak && playbackPosition < secondBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > secondBreak && playbackPosition < thirdBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        // The switch to the second set lines up with the highlight returning to the left pair.
        // Both happen at thirdBreak.
        if (playbackPosition > thirdBreak && playbackPosition < bottomMargin) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > bottomMargin && playbackPosition < fifthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        // Each new part starts over with the first set, matching the left-pair highlight at the
        // start of the part.
        if (playbackPosition > fifthBreak && playbackPosition < sixthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > sixthBreak && playbackPosition < seventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > seventhBreak && playbackPosition < eighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > eighthBreak && playbackPosition < ninthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > ninthBreak && playbackPosition < tenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > tenthBreak && playbackPosition < eleventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > eleventhBreak && playbackPosition < trackOffset51) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset51 && playbackPosition < thirteenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirteenthBreak && playbackPosition < fourteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fourteenthBreak && playbackPosition < fifteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fifteenthBreak && playbackPosition < sixteenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > sixteenthBreak && playbackPosition < seventeenthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > seventeenthBreak && playbackPosition < eighteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > eighteenthBreak && playbackPosition < nineteenthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > nineteenthBreak && playbackPosition < trackOffset59) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset59 && playbackPosition < trackOffset60) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset60 && playbackPosition < trackOffset61) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset61 && playbackPosition < trackOffset62) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset62 && playbackPosition < trackOffset63) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset63 && playbackPosition < trackOffset64) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset64 && playbackPosition < trackOffset65) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset65 && playbackPosition < trackOffset66) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > trackOffset66 && playbackPosition < trackOffset67) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > trackOffset67) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        // From trackOffset68 onward, the windows repeat the same two-and-two pattern of sets,
        // using the break names from part 8.
        if (playbackPosition > trackOffset68 && playbackPosition < thirtiethBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtiethBreak && playbackPosition < thirtyFirstBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFirstBreak && playbackPosition < thirtySecondBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySecondBreak && playbackPosition < thirtyThirdBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtyThirdBreak && playbackPosition < thirtyFourthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFourthBreak && playbackPosition < thirtyFifthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyFifthBreak && playbackPosition < thirtySixthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySixthBreak && playbackPosition < thirtySeventhBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > thirtySeventhBreak && playbackPosition < thirtyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyEighthBreak && playbackPosition < thirtyNinthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > thirtyNinthBreak && playbackPosition < fortiethBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortiethBreak && playbackPosition < fortyFirstBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyFirstBreak && playbackPosition < fortySecondBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySecondBreak && playbackPosition < fortyThirdBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortyThirdBreak && playbackPosition < fortyFourthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        if (playbackPosition > fortyFourthBreak && playbackPosition < fortyFifthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        // Part 12 uses the same pattern: the first set for its first two windows, the second set
        // from fortySeventhBreak on.
        if (playbackPosition > fortyFifthBreak && playbackPosition < fortySixthBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySixthBreak && playbackPosition < fortySeventhBreak) {
            firstLineLeft.setText(PhraseStrings.firstSetLine1);
            firstLineRight.setText(PhraseStrings.firstSetLine2);
            durationText.setText(PhraseStrings.firstSetLine3);
            fourthText.setText(PhraseStrings.firstSetLine4);
        }
        if (playbackPosition > fortySeventhBreak && playbackPosition < fortyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
        // Open-ended like the matching colour test, so the second set stays on screen for every
        // position past fortyEighthBreak.
        if (playbackPosition > fortyEighthBreak) {
            firstLineLeft.setText(PhraseStrings.secondSetLine1);
            firstLineRight.setText(PhraseStrings.secondSetLine2);
            durationText.setText(PhraseStrings.secondSetLine3);
            fourthText.setText(PhraseStrings.secondSetLine4);
        }
    }

}
