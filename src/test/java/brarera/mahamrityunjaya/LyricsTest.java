/*
 * Robolectric tests that each lyrics screen shows six non-empty text views and that its back
 * button starts MainActivity. The views are found by an id name built from a prefix and the
 * numbers 1 to 6.
 */
package brarera.mahamrityunjaya;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LyricsTest {

    private void showsLyricsAndBackOpensMain(Class<? extends Activity> screen, String prefix) {
        Activity lyrics = Robolectric.buildActivity(screen).setup().visible().get();
        for (int part = 1; part <= 6; part++) {
            // getIdentifier resolves the id by name at runtime. A missing name yields 0,
            // findViewById then returns null, and the test fails at text.isShown.
            TextView text = lyrics.findViewById(lyrics.getResources().getIdentifier(prefix + part, "id", lyrics.getPackageName()));
            assertTrue(text.isShown());
            assertTrue(text.getText().length() > 0);
        }
        lyrics.findViewById(R.id.back_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(lyrics).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void englishLyricsScreen() {
        showsLyricsAndBackOpensMain(englishlyrics.class, "englishlyricstext");
    }

    @Test
    public void hindiLyricsScreen() {
        showsLyricsAndBackOpensMain(hindilyrics.class, "hindilyricstext");
    }
}
