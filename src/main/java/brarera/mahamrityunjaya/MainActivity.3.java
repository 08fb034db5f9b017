package brarera.mahamrityunjaya;
import android.graphics.Color;
import android.media.AudioManager;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ads.PhraseStrings;

/**
 * Activity that maps the static playbackPosition onto ten fixed part windows and forty boundary
 * ranges. From these it decides which half of four TextViews is highlighted and which phrase set
 * they show.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener,CanvasView.CanvasListener {
    /**
     * This is static, so every instance of this activity shares one position, and the value
     * outlives a single instance within the process. applyTimeDisplay reads it directly instead of
     * taking a parameter, so it must be updated before each call.
     */
    static int playbackPosition = 0;
    int segmentBoundary3 = 0;
    int clicks = 0;

    /**
     * firstLineLeft always changes colour together with durationText, and firstLineRight together
     * with fourthText. Every colour step gives one pair colorActive and the other pair colorHex.
     */
    TextView firstLineLeft;
    TextView firstLineRight;
    TextView durationText;
    TextView fourthText;
    /**
     * Both strings go through Color.parseColor on every colour step, so each must hold a value it
     * accepts, such as "#RRGGBB". An unparseable value makes parseColor throw partway through a
     * step, leaving some views recoloured and others not.
     */
    String colorActive;
    String colorHex;

    /**
     * activeStage is copied from playCount whenever the position lies inside one of the ten part
     * windows. At an exact part threshold no window matches and it keeps its old value.
     */
    public int activeStage;
    /**
     * currentPart runs from 1 to 10 as the position crosses the fixed thresholds in
     * applyTimeDisplay. It is never reset there, so a position exactly on a threshold leaves the
     * previous part in place.
     */
    public int currentPart;
    public int currentStep;
    /**
     * clickCount is written only while the position is in part 10, where it takes currentStep.
     */
    public int clickCount;
    public int playCount;
    int chantsRemaining;
    /**
     * maxBeads, segmentBoundary2, segmentBoundary3, labelIndexA, labelIndexB, segmentBoundary6,
     * segmentBoundary7, labelIndexC, labelIndexD and segmentBoundary10 to segmentBoundary40 are
     * read in that order as forty boundaries. Each range is the open interval between two
     * neighbours, so the values must ascend. A pair with the upper value not above the lower one
     * forms a range that never matches.
     */
    int maxBeads;
    int segmentBoundary2;
    int labelIndexA;
    int labelIndexB;
    int segmentBoundary6;
    int segmentBoundary7;
    int labelIndexC;
    int labelIndexD;
    int segmentBoundary10;
    int segmentBoundary11;
    int segmentBoundary12;
    int segmentBoundary13;
    int segmentBoundary14;
    int segmentBoundary15;
    int segmentBoundary16;
    int segmentBoundary17;
    int segmentBoundary18;
    int segmentBoundary19;
    int segmentBoundary20;
    int segmentBoundary21;
    int segmentBoundary22;
    int segmentBoundary23;
    int segmentBoundary24;
    int segmentBoundary25;
    int segmentBoundary26;
    int segmentBoundary27;
    int segmentBoundary28;
    int segmentBoundary29;
    int segmentBoundary30;
    int segmentBoundary31;
    int segmentBoundary32;
    int segmentBoundary33;
    int segmentBoundary34;
    int segmentBoundary35;
    int segmentBoundary36;
    int segmentBoundary37;
    int segmentBoundary38;
    int segmentBoundary39;
    int segmentBoundary40;

    // Sets the current part, highlights the active half of the lines and swaps the line texts by playback position.
    private void applyTimeDisplay() {
        // This touches TextViews, so it must run on the thread that created them, which on Android
        // is the main thread. Only the part 1 test uses the local t; every later test reads the
        // static field again.
        int t = playbackPosition;
        // Part 1 has no lower bound, so zero and negative positions also count as part 1 and copy
        // playCount into activeStage.
        if (t < 19500) {
            currentPart = 1;
            activeStage = playCount;
            // Every range here is open at both ends. A position exactly equal to maxBeads or
            // segmentBoundary2 matches neither this step nor the next, and the colours stay as
            // they were.
            if (playbackPosition > maxBeads && playbackPosition < segmentBoundary2) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            // The highlight alternates left pair, right pair, left pair, right pair across the
            // four ranges of each part. The same pattern repeats in all ten parts.
            if (playbackPosition > segmentBoundary2 && playbackPosition < segmentBoundary3) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary3 && playbackPosition < labelIndexA) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > labelIndexA && playbackPosition < labelIndexB) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // The part windows are also open intervals. For example, a position of exactly 19500 or
        // 40000 falls in no part, so currentPart, activeStage and the colours are left unchanged
        // for that call. The text steps below still run.
        if (playbackPosition > 19500 && playbackPosition < 40000) {
            currentPart = 2;
            activeStage = playCount;
            // Colour steps only run while the position is inside their part's fixed window. If a
            // boundary is set outside that window, the colour for its range is skipped, while the
            // matching text step further down still applies. For example, if labelIndexB were
            // 41000, the range up to segmentBoundary6 would never recolour inside part 2.
            if (playbackPosition > labelIndexB && playbackPosition < segmentBoundary6) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary6 && playbackPosition < segmentBoundary7) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary7 && playbackPosition < labelIndexC) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > labelIndexC && playbackPosition < labelIndexD) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 40000 && playbackPosition < 60000) {
            currentPart = 3;
            activeStage = playCount;
            if (playbackPosition > labelIndexD && playbackPosition < segmentBoundary10) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary10 && playbackPosition < segmentBoundary11) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary11 && playbackPosition < segmentBoundary12) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary12 && playbackPosition < segmentBoundary13) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 60000 && playbackPosition < 80000) {
            currentPart = 4;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary13 && playbackPosition < segmentBoundary14) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary14 && playbackPosition < segmentBoundary15) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary15 && playbackPosition < segmentBoundary16) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary16 && playbackPosition < segmentBoundary17) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 80000 && playbackPosition < 100000) {
            currentPart = 5;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary17 && playbackPosition < segmentBoundary18) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary18 && playbackPosition < segmentBoundary19) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary19 && playbackPosition < segmentBoundary20) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary20 && playbackPosition < segmentBoundary21) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 100000  && playbackPosition < 120000) {
            currentPart = 6;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary21 && playbackPosition < segmentBoundary22) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary22 && playbackPosition < segmentBoundary23) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary23 && playbackPosition < segmentBoundary24) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary24 && playbackPosition < segmentBoundary25) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // The fixed window widths differ: part 1 ends at 19500, part 2 spans 20500, and part 7
        // spans 21000 (120000 to 141000). The others span 20000. These literals are independent of
        // the forty boundaries, so moving one does not move the other.
        if (playbackPosition > 120000 && playbackPosition < 141000) {
            currentPart = 7;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary25 && playbackPosition < segmentBoundary26) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary26 && playbackPosition < segmentBoundary27) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary27 && playbackPosition < segmentBoundary28) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary28 && playbackPosition < segmentBoundary29) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 141000 && playbackPosition < 161000) {
            currentPart = 8;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary29 && playbackPosition < segmentBoundary30) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary30 && playbackPosition < segmentBoundary31) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary31 && playbackPosition < segmentBoundary32) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary32 && playbackPosition < segmentBoundary33) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        if (playbackPosition > 161000 && playbackPosition < 181000) {
            currentPart = 9;
            activeStage = playCount;
            if (playbackPosition > segmentBoundary33 && playbackPosition < segmentBoundary34) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary34 && playbackPosition < segmentBoundary35) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary35 && playbackPosition < segmentBoundary36) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary36 && playbackPosition < segmentBoundary37) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // Part 10 has no upper bound, so any position past 181000, however large, stays in part
        // 10.
        if (playbackPosition > 181000) {
            currentPart = 10;
            activeStage = playCount;
            // This is the only place clickCount is written, and it happens on every call while in
            // part 10, not once.
            clickCount = currentStep;
            if (playbackPosition > segmentBoundary37 && playbackPosition < segmentBoundary38) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary38 && playbackPosition < segmentBoundary39) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
            if (playbackPosition > segmentBoundary39 && playbackPosition < segmentBoundary40) {
                firstLineLeft.setTextColor(Color.parseColor(colorActive));
                durationText.setTextColor(Color.parseColor(colorActive));
                firstLineRight.setTextColor(Color.parseColor(colorHex));
                fourthText.setTextColor(Color.parseColor(colorHex));
            }
            // The last colour range is open-ended to match part 10, so the right pair stays
            // highlighted for every position past segmentBoundary40.
            if (playbackPosition > segmentBoundary40) {
                firstLineRight.setTextColor(Color.parseColor(colorActive));
                fourthText.setTextColor(Color.parseColor(colorActive));
                firstLineLeft.setTextColor(Color.parseColor(colorHex));
                durationText.setTextColor(Color.parseColor(colorHex));
            }
        }
        // The text steps sit outside the part windows and depend only on the forty boundaries.
        // Each phrase set covers two consecutive ranges: the highlight moves from the left pair to
        // the right pair while the text stays, and the text changes every second range. The order
        // is first, first, second, second, repeated ten times. For example, a position between
        // segmentBoundary11 and segmentBoundary12 shows the second phrase set. If that position
        // also lies between 40000 and 60000, the left pair is highlighted.
        if (playbackPosition > maxBeads && playbackPosition < segmentBoundary2) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        // This step sets the same text as the previous one. Because both intervals are open, a
        // position exactly at segmentBoundary2 changes no text and keeps what was shown before.
        if (playbackPosition > segmentBoundary2 && playbackPosition < segmentBoundary3) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        // The phrase set switches only at every fourth boundary of the list, counting from
        // maxBeads: segmentBoundary3, labelIndexB, segmentBoundary7, labelIndexD, and so on.
        if (playbackPosition > segmentBoundary3 && playbackPosition < labelIndexA) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexA && playbackPosition < labelIndexB) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        // This starts the second part's ranges. Its lower bound is labelIndexB, the same value
        // that closed the last range of part 1, so neighbouring parts share a boundary rather than
        // leaving a gap.
        if (playbackPosition > labelIndexB && playbackPosition < segmentBoundary6) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary6 && playbackPosition < segmentBoundary7) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary7 && playbackPosition < labelIndexC) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexC && playbackPosition < labelIndexD) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > labelIndexD && playbackPosition < segmentBoundary10) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary10 && playbackPosition < segmentBoundary11) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary11 && playbackPosition < segmentBoundary12) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary12 && playbackPosition < segmentBoundary13) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary13 && playbackPosition < segmentBoundary14) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary14 && playbackPosition < segmentBoundary15) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary15 && playbackPosition < segmentBoundary16) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary16 && playbackPosition < segmentBoundary17) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary17 && playbackPosition < segmentBoundary18) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary18 && playbackPosition < segmentBoundary19) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary19 && playbackPosition < segmentBoundary20) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary20 && playbackPosition < segmentBoundary21) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary21 && playbackPosition < segmentBoundary22) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary22 && playbackPosition < segmentBoundary23) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary23 && playbackPosition < segmentBoundary24) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary24 && playbackPosition < segmentBoundary25) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary25 && playbackPosition < segmentBoundary26) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary26 && playbackPosition < segmentBoundary27) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary27 && playbackPosition < segmentBoundary28) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary28 && playbackPosition < segmentBoundary29) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary29 && playbackPosition < segmentBoundary30) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary30 && playbackPosition < segmentBoundary31) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary31 && playbackPosition < segmentBoundary32) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary32 && playbackPosition < segmentBoundary33) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary33 && playbackPosition < segmentBoundary34) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary34 && playbackPosition < segmentBoundary35) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary35 && playbackPosition < segmentBoundary36) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary36 && playbackPosition < segmentBoundary37) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        if (playbackPosition > segmentBoundary37 && playbackPosition < segmentBoundary38) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary38 && playbackPosition < segmentBoundary39) {
            firstLineLeft.setText(PhraseStrings.firstTopLeft);
            firstLineRight.setText(PhraseStrings.firstTopRight);
            durationText.setText(PhraseStrings.firstBottomLeft);
            fourthText.setText(PhraseStrings.firstBottomRight);
        }
        if (playbackPosition > segmentBoundary39 && playbackPosition < segmentBoundary40) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
        // This mirrors the open-ended last colour step. Every position past segmentBoundary40
        // shows the second phrase set, with no later range to change it.
        if (playbackPosition > segmentBoundary40) {
            firstLineLeft.setText(PhraseStrings.secondTopLeft);
            firstLineRight.setText(PhraseStrings.secondTopRight);
            durationText.setText(PhraseStrings.secondBottomLeft);
            fourthText.setText(PhraseStrings.secondBottomRight);
        }
    }
}
