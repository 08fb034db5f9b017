/*
 * Robolectric checks of the Prashnavali activity: its intro dialog, its 225-cell letter grid, and
 * the result dialog that a cell tap opens. Each test builds a fresh activity through start(),
 * which also drains the main looper so that posted work has run before any assertion. Grid tests
 * go through ask(), which taps a cell, checks which cells are highlighted, checks the result
 * dialog, and returns that dialog so the caller can press its buttons. Texts, colours and sizes
 * are compared with resource lookups rather than fixed strings, so the checks follow the
 * resources.
 */
package brarera.mahamrityunjaya;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.DimenIds;
import app.ads.ResourceIdTableA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrashnavaliTest {

    /**
     * These are the background colours read back through bg(). Every cell must show RESTING unless
     * it is in the tapped group, which shows HIGHLIGHT.
     */
    private static final int RESTING = 0xFFFFF3E0, HIGHLIGHT = 0xFFFF7043; // drawable25, drawable26

    /**
     * Creates, resumes and shows the activity, then runs all queued main-looper tasks so the intro
     * dialog and start-up work are settled before a test looks at them.
     */
    private Prashnavali start() {
        Prashnavali a = Robolectric.buildActivity(Prashnavali.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();   // the stand-in's ad load reports no fill
        return a;
    }

    /**
     * Looks the view up in the dialog's window, because the intro and result views live there and
     * not in the activity. A missing id fails with a NullPointerException.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    /**
     * Assumes every cell background is a GradientDrawable with one solid colour. Any other
     * drawable fails with a ClassCastException instead of an assertion message.
     */
    private static int bg(Button b) {
        return ((GradientDrawable) b.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Each call pops the next recorded start, so two calls read two different starts. It throws a
     * NullPointerException when nothing was started.
     */
    private static String nextStarted(Prashnavali a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void introDialogTextsLanguageAndButtons() {
        Prashnavali a = start();
        Dialog intro = a.introDialog;
        assertTrue(intro.isShowing());
        assertEquals(a.getString(R.string.introTitle), text(intro, ResourceIdTableA.introTitle));
        assertEquals(a.getString(R.string.introSubtitle), text(intro, ResourceIdTableA.introSubtitle));

        // The language button toggles. The first click shows the alternate title and subtitle with
        // the label Hindi, and the second click restores the defaults with the label English. The
        // subtitle size also swaps between dimen25 and dimen26.
        click(intro, ResourceIdTableA.introLanguageButton);
        assertEquals("Hindi", text(intro, ResourceIdTableA.introLanguageButton));
        assertEquals(a.getString(R.string.introTitleAlternate), text(intro, ResourceIdTableA.introTitle));
        assertEquals(a.getString(R.string.introSubtitleAlternate), text(intro, ResourceIdTableA.introSubtitle));
        assertEquals(a.getResources().getDimension(DimenIds.dimen25), a.introSubtitle.getTextSize(), 0.01f);

        click(intro, ResourceIdTableA.introLanguageButton);
        assertEquals("English", text(intro, ResourceIdTableA.introLanguageButton));
        assertEquals(a.getString(R.string.introTitle), text(intro, ResourceIdTableA.introTitle));
        assertEquals(a.getResources().getDimension(DimenIds.dimen26), a.introSubtitle.getTextSize(), 0.01f);

        // The use button only closes the dialog and starts nothing. A second activity is needed to
        // test the start button because the first activity's dialog is already dismissed.
        click(intro, ResourceIdTableA.introUseButton);
        assertFalse(intro.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        Prashnavali b = start();
        click(b.introDialog, ResourceIdTableA.introStartButton);
        assertFalse(b.introDialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(b));
    }

    @Test
    public void gridCellsGetLettersColourAndSizes() {
        Prashnavali a = start();
        // These are 0-based indices whose cells use dimen32. The surrounding commas make contains
        // match whole numbers only, so 2 does not match inside ",20," or ",129,".
        String longCells = ",20,21,30,98,129,142,198,";
        for (int i = 0; i < 225; i++) {
            // Ids cell1 to cell225 are resolved by name at run time, so the loop depends on the
            // layout keeping that naming.
            Button cell = a.findViewById(a.getResources().getIdentifier("cell" + (i + 1), "id", a.getPackageName()));
            assertEquals(a.cellLetters[i], cell.getText().toString());
            assertEquals(0xFF450413, cell.getCurrentTextColor());
            assertEquals(RESTING, bg(cell));
            // Index 156 takes dimen01, the listed indices take dimen32, and every other cell takes
            // dimen02. For cell 21, i is 20, which is found as ",20,", so the size is dimen32.
            int size = i == 156 ? DimenIds.dimen01 : longCells.contains("," + i + ",") ? DimenIds.dimen32 : DimenIds.dimen02;
            assertEquals("cell " + (i + 1), a.getResources().getDimension(size), cell.getTextSize(), 0.01f);
        }
    }

    /** Taps cell i (1-based, as the layout names it) and checks that exactly group (i-1) % 9 is lit. */
    private static Dialog ask(Prashnavali a, int cell) {
        a.findViewById(a.getResources().getIdentifier("cell" + cell, "id", a.getPackageName())).performClick();
        // For cell 21, r is (21-1) % 9 = 2, so indices 2, 11, 20, ..., 218 must be lit. The same r
        // also selects the answer strings below.
        int r = (cell - 1) % 9;
        for (int i = 0; i < 225; i++) {
            // All 225 cells are checked, so a stray highlight outside the group also fails.
            assertEquals("cell " + (i + 1), i % 9 == r ? HIGHLIGHT : RESTING, bg(a.buttonList[i]));
        }
        // getLatestDialog returns the last dialog created anywhere, which here must be the result
        // dialog opened by the tap.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.resultTitle), text(d, ResourceIdTableA.resultTitle));
        assertEquals(a.getString(R.string.resultNumber), text(d, ResourceIdTableA.resultNumber));
        int[] lines = {ResourceIdTableA.resultLine1, ResourceIdTableA.resultLine2, ResourceIdTableA.resultLine3, ResourceIdTableA.resultLine4};
        for (int n = 1; n <= 4; n++) {
            assertEquals(answer(a, r, n, ""), text(d, lines[n - 1]));
        }
        return d;
    }

    private static String answer(Prashnavali a, int r, int line, String alt) {
        // alt is empty for the default language or "Alternate" for the toggled one. An unknown
        // name gives id 0, and getString then throws Resources.NotFoundException.
        return a.getString(a.getResources().getIdentifier("answer" + r + "Line" + line + alt, "string", a.getPackageName()));
    }

    @Test
    public void tapInTwoGroupsShowsTheirAnswersAndCloseRestoresCells() {
        Prashnavali a = start();
        a.introDialog.findViewById(ResourceIdTableA.introUseButton).performClick();

        Dialog first = ask(a, 21);   // index 20: group 2 (2, 11, ..., 218)
        // Closing must clear every highlight and start nothing, so the second ask begins from
        // all-resting cells and re-checks the grid from scratch.
        click(first, ResourceIdTableA.resultCloseButton);
        assertFalse(first.isShowing());
        for (Button cell : a.buttonList) {
            assertEquals(RESTING, bg(cell));
        }
        assertNull(shadowOf(a).getNextStartedActivity());

        // This is the last cell. 224 % 9 = 8, which checks that the grouping still holds at the
        // end of the grid.
        ask(a, 225);                 // index 224: group 8 (8, 17, ..., 224)
    }

    @Test
    public void resultLanguageToggleSwitchesHeadersAnswersAndSizesAndBack() {
        Prashnavali a = start();
        Dialog d = ask(a, 4);        // group 3
        // The result dialog has its own toggle. It swaps the title, subtitle, note and all four
        // answer lines to their Alternate resources and sets the line size to dimen10. Toggling
        // back restores the defaults with dimen11.
        click(d, ResourceIdTableA.resultLanguageButton);
        assertEquals("Hindi", text(d, ResourceIdTableA.resultLanguageButton));
        assertEquals(a.getString(R.string.resultTitleAlternate), text(d, ResourceIdTableA.resultTitle));
        assertEquals(a.getString(R.string.resultSubtitleAlternate), text(d, ResourceIdTableA.resultSubtitle));
        assertEquals(a.getString(R.string.resultNoteAlternate), text(d, ResourceIdTableA.resultNote));
        assertEquals(answer(a, 3, 1, "Alternate"), text(d, ResourceIdTableA.resultLine1));
        assertEquals(answer(a, 3, 4, "Alternate"), text(d, ResourceIdTableA.resultLine4));
        // The size is read through the activity's resultLine1 field, so that field must refer to
        // the view shown in the result dialog.
        assertEquals(a.getResources().getDimension(DimenIds.dimen10), a.resultLine1.getTextSize(), 0.01f);

        click(d, ResourceIdTableA.resultLanguageButton);
        assertEquals("English", text(d, ResourceIdTableA.resultLanguageButton));
        assertEquals(a.getString(R.string.resultTitle), text(d, ResourceIdTableA.resultTitle));
        assertEquals(answer(a, 3, 1, ""), text(d, ResourceIdTableA.resultLine1));
        assertEquals(a.getResources().getDimension(DimenIds.dimen11), a.resultLine4.getTextSize(), 0.01f);
    }

    @Test
    public void homeRestoresCellsAndOpensMainWithoutAdAndBackOpensMain() {
        Prashnavali a = start();
        Dialog d = ask(a, 1);
        // Home must close the dialog, clear every highlight, and start MainActivity, with no
        // second start queued after it.
        click(d, ResourceIdTableA.resultHomeButton);
        assertFalse(d.isShowing());
        for (Button cell : a.buttonList) {
            assertEquals(RESTING, bg(cell));
        }
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertNull(shadowOf(a).getNextStartedActivity());   // nothing else: the stand-in loads no interstitial

        // Back starts MainActivity but leaves this activity running, not finishing.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertFalse(a.isFinishing());
    }
}
