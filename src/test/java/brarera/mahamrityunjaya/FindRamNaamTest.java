/*
 * Robolectric tests of the findramnaam grid screen. Each test builds the activity, lets the main
 * looper run for two seconds, then drives it with real touch events. The tests check the 315 cell
 * backgrounds, the progress and total texts, and the share intents. Targets come from the
 * activity's selectedIndices, while marked collects every cell whose background was made from
 * buttnn, so the two sets can be compared directly. The running total lives in default shared
 * preferences, which is why a second activity started in the same test shows the first one's
 * count.
 */
package brarera.mahamrityunjaya;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindRamNaamTest {

    /**
     * Runs the activity through create, start and resume with a visible window. It then idles so
     * posted work and delayed UI steps settle before any assertion.
     */
    private static findramnaam start() {
        findramnaam a = Robolectric.buildActivity(findramnaam.class).setup().get();
        idle();
        return a;
    }

    /**
     * Moves the main looper's clock on by two seconds and runs everything due in that window,
     * covering animations and delayed callbacks a tap starts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger's tap (down, up), so a cell made unclickable takes no click. */
    private static void tap(View v) {
        // Both events share one timestamp at (1,1) inside the view. Going through
        // dispatchTouchEvent instead of performClick means a cell set unclickable really ignores
        // the tap, which the found-cell checks rely on.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static int bg(View v) {
        // Returns the resource id the background drawable was inflated from, so cell states
        // compare as drawable ids (buttnn, buttns, buttnt) rather than pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static Set<Integer> marked(findramnaam a) {
        Set<Integer> cells = new HashSet<>();
        // Scans exactly 315 cells, so this bound must match the size of buttons or the loop goes
        // out of range.
        for (int i = 0; i < 315; i++) {
            if (bg(a.buttons[i]) == R.drawable.buttnn) {
                cells.add(i);
            }
        }
        return cells;
    }

    private static Set<Integer> targets(findramnaam a) {
        Set<Integer> t = new HashSet<>();
        // Copying into a set drops order and duplicates, so a size of 11 proves the eleven indices
        // are distinct.
        for (int i : a.selectedIndices) {
            t.add(i);
        }
        return t;
    }

    private static String progress(findramnaam a) {
        return a.progressText.getText().toString();
    }

    private static void findAll(findramnaam a) {
        // Iterates over a copy because a tap can change selectedIndices mid-loop, for example when
        // the eleventh find ends the round.
        for (int i : a.selectedIndices.clone()) {
            tap(a.buttons[i]);
        }
    }

    @Test
    public void aRoundMarksElevenDistinctTargets() {
        findramnaam a = start();
        // Right after start, exactly the targets and no other cells carry buttnn, progress reads
        // zero of eleven and reset stays hidden.
        assertEquals(11, targets(a).size());
        assertEquals(targets(a), marked(a));
        assertEquals("0 / 11", progress(a));
        assertEquals(View.INVISIBLE, a.resetButton.getVisibility());
        // Repeats the random pick 200 times so that a rare duplicate or out-of-range index would
        // likely surface.
        for (int n = 0; n < 200; n++) {
            a.pickRandomTargets();
            Set<Integer> t = targets(a);
            assertEquals(11, t.size());
            for (int i : t) {
                assertTrue(i >= 0 && i < 315);
            }
        }
    }

    @Test
    public void findingTargetsCountsEachOnceAndKeepsTheTotalAcrossStarts() {
        findramnaam a = start();
        // Takes the lowest index that is not a target, to check that tapping a non-target changes
        // neither the counts nor the cell's look.
        int other = 0;
        while (targets(a).contains(other)) {
            other++;
        }
        int otherLook = bg(a.buttons[other]);
        tap(a.buttons[other]);
        assertEquals("0 / 11", progress(a));
        assertEquals("0", a.totalCountText.getText().toString());
        assertEquals(otherLook, bg(a.buttons[other]));

        int[] t = a.selectedIndices.clone();
        for (int k = 0; k < 7; k++) {
            tap(a.buttons[t[k]]);
        }
        // Tapping the first target again must not count twice, so progress stays at 7 rather than
        // 8.
        tap(a.buttons[t[0]]);
        assertEquals("7 / 11", progress(a));
        assertEquals("7", a.totalCountText.getText().toString());
        // The six earlier finds show buttns, while only the latest find, t[6], shows buttnt.
        for (int k = 0; k < 6; k++) {
            assertEquals(R.drawable.buttns, bg(a.buttons[t[k]]));
        }
        assertEquals(R.drawable.buttnt, bg(a.buttons[t[6]]));
        assertFalse(a.buttons[t[0]].isClickable());

        // A second activity reads the saved total of 7. One more find raises the stored preference
        // to 8, while its own round progress starts from zero.
        findramnaam b = start();
        assertEquals("7", b.totalCountText.getText().toString());
        tap(b.buttons[b.selectedIndices[0]]);
        assertEquals("1 / 11", progress(b));
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(b)
                .getInt("update_find_name_total_count_string", 0));
    }

    @Test
    public void elevenFoundRevealsTargetsAndResetStartsANewRound() {
        findramnaam a = start();
        // Once all eleven are found, each target carries the reveal animation, and reset and share
        // become visible.
        findAll(a);
        assertEquals("11 / 11", progress(a));
        for (int i : a.selectedIndices) {
            assertSame(a.revealAnimation, a.buttons[i].getAnimation());
        }
        assertEquals(View.VISIBLE, a.resetButton.getVisibility());
        assertEquals(View.VISIBLE, a.shareButton.getVisibility());

        // Reset draws new targets and makes every cell clickable again, but keeps the total of 11.
        tap(a.resetButton);
        assertEquals("0 / 11", progress(a));
        assertEquals(targets(a), marked(a));
        for (View cell : a.buttons) {
            assertTrue(cell.isClickable());
        }
        assertEquals("11", a.totalCountText.getText().toString());
    }

    @Test
    public void shareSendsTheCapturedProgressToWhatsApp() throws Exception {
        findramnaam a = start();
        // With no WhatsApp package installed, the tap only shows a toast and starts no activity.
        tap(a.shareButton);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp lets the share path build a chooser around a
        // send intent aimed at that package.
        shadowOf(a.getPackageManager()).installPackage(whatsApp);
        tap(a.shareButton);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI for the cache file, and read permission is granted on the
        // intent so the receiving app can open it.
        assertEquals("content://brarera.mahamrityunjaya.my.package.name.provider/cache/screenshotramnaam.jpg",
                stream.toString());
        File saved = new File(a.getCacheDir(), "screenshotramnaam.jpg");
        try (FileInputStream in = new FileInputStream(saved)) {
            // The first two bytes, 0xFF 0xD8, are the JPEG start-of-image marker, which proves a
            // JPEG was written to the cache.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void shareFallsBackToTextWhenTheProgressCannotBeCaptured() {
        // Not yet laid out: the progress view has no size, so nothing can be captured.
        findramnaam a = Robolectric.buildActivity(findramnaam.class).create().start().resume().get();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(whatsApp);
        a.shareButton.performClick();
        // When capture fails, a toast reads Failed and the send intent carries only text, with no
        // stream extra.
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void closeAndBackLeaveTheScreen() {
        findramnaam a = start();
        // Both the close button and the system back press finish the activity.
        tap(a.closeButton);
        assertTrue(a.isFinishing());
        findramnaam b = start();
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
