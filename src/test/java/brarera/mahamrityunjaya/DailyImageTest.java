/*
 * Each test points the storage directory property at a fresh temporary folder, drops JPEGs named
 * for today into its images folder, starts dailyimage and taps views. It idles the main looper
 * after each step so that posted loading work finishes. Picture n is 10 + n pixels wide, so the
 * width of a shown or saved bitmap tells which picture it came from.
 */
package brarera.mahamrityunjaya;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily pictures screen: today's four pictures from the Storage folder, choosing one, save, share, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyImageTest {

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so no picture carries over
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    /**
     * The day is read when the test instance is built. String.valueOf adds no leading zero, so on
     * the 5th the names use 5, as in brarera_mmm_5_3.jpg.
     */
    private final String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    @Before
    public void pointStorageAtBucket() throws Exception {
        // The property is set before the activity is built in each test, and the tests expect the
        // screen to read pictures from this folder's images subfolder.
        System.setProperty("firebase.storage.dir", bucket.getRoot().getPath());
        bucket.newFolder("images");
        // FileProvider caches its roots per authority in a static map, while every test gets a new external storage folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Clearing the map makes the next FileProvider lookup build its roots from the current
        // test's folders.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Puts today's picture n (10 + n pixels wide) into the bucket. */
    private void putPicture(int n) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10 + n, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(new File(bucket.getRoot(), "images/brarera_mmm_" + day + "_" + n + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private dailyimage start() {
        // setup runs create, start and resume; idling then lets posted loading work finish before
        // the asserts run.
        dailyimage activity = Robolectric.buildActivity(dailyimage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(dailyimage activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownWidth(dailyimage activity, int id) {
        Drawable drawable = ((ImageButton) activity.findViewById(id)).getDrawable();
        // Returns -1 when the drawable is not a BitmapDrawable, which the tests read as no picture
        // shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    private static int fallback(dailyimage activity, int id) {
        // getCreatedFromResId gives the drawable resource the background was made from, so a
        // missing picture can be matched to its fallback drawable.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void twoOfFourPicturesShowAndTheOthersFallBack() throws Exception {
        putPicture(1);
        putPicture(3);
        dailyimage activity = start();

        // Pictures 1 and 3 exist, so tile temp shows 11 pixels and temp3 shows 13, while temp2 and
        // temp4 keep the backgrounds temp2 and temp4.
        assertEquals(11, shownWidth(activity, R.id.temp));
        assertEquals(13, shownWidth(activity, R.id.temp3));
        assertEquals(R.drawable.temp2, fallback(activity, R.id.temp2));
        assertEquals(R.drawable.temp4, fallback(activity, R.id.temp4));
        // The fourth loading label is hidden even though picture 4 never loaded.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadingText4).getVisibility());
    }

    @Test
    public void offlineSaysCheckInternetConnection() {
        // A null active network is how the screen is made to see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        start();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingATileShowsItLargeAndConfirmReturnsToTheGrid() throws Exception {
        putPicture(2);
        // Only create runs and the looper is not idled, so the picture has not loaded yet: the tap
        // just shows a toast and the grid stays.
        dailyimage activity = Robolectric.buildActivity(dailyimage.class).create().get();
        activity.findViewById(R.id.temp2).performClick();
        assertEquals("Loading image..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainGridLayout).getVisibility());

        // After idling, the same tap opens the large view; a width of 12 pixels is picture 2.
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, R.id.temp2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selectedimage).getVisibility());
        assertEquals(12, shownWidth(activity, R.id.selectedimage));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mainGridLayout).getVisibility());
        // Confirm, save, share and WhatsApp must each be both visible and enabled once a picture
        // is chosen.
        for (int id : new int[] {R.id.confirmimagebutton, R.id.savebuttonlayout, R.id.sharebuttonlayout, R.id.whatsappbutton}) {
            assertTrue(activity.findViewById(id).getVisibility() == View.VISIBLE && activity.findViewById(id).isEnabled());
        }

        // Confirm reverses the choice: the grid comes back, and the large image and save controls
        // are hidden.
        tap(activity, R.id.confirmimagebutton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainGridLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.selectedimage).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.savebuttonlayout).getVisibility());
    }

    @Test
    public void saveWritesTheChosenPictureIntoPictures() throws Exception {
        putPicture(3);
        dailyimage activity = start();
        tap(activity, R.id.temp3);
        tap(activity, R.id.savebuttonlayout);

        // The saved copy takes a different file prefix from the bucket's; a width of 13 proves
        // picture 3 was written, not a fallback.
        File saved = new File(Environment.getExternalStorageDirectory(), "pictures/Lotus Works Pictures/lotusworks_mmm_" + day + "_3.jpg");
        assertEquals(13, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("Saved!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedFileThroughTheFileProvider() throws Exception {
        // No picture is put here, so tile 4 shows its fallback, yet share still sends a file named
        // for picture 4.
        dailyimage activity = start();
        tap(activity, R.id.temp4);
        tap(activity, R.id.sharebuttonlayout);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the FileProvider authority, and the read-grant flag lets the
        // receiving app open it.
        assertEquals("brarera.mahamrityunjaya.my.package.name.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/lotusworks_mmm_" + day + "_4.jpg"));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void whatsappSharesOnlyWhenWhatsappIsInstalled() throws Exception {
        dailyimage activity = start();
        // No picture is put here either, and the first WhatsApp tap must show a toast and start
        // nothing, since the package is not installed yet.
        tap(activity, R.id.temp);
        tap(activity, R.id.whatsappbutton);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp in the shadow package manager is enough to
        // change the outcome.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        tap(activity, R.id.whatsappbutton);
        // The started activity wraps the send intent, which is read from EXTRA_INTENT the way a
        // chooser carries it; it must target com.whatsapp and picture 1.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("/lotusworks_mmm_" + day + "_1.jpg"));
    }

    @Test
    public void backOpensMainActivity() {
        dailyimage activity = start();
        tap(activity, R.id.back_button);
        // Back must start MainActivity, as read from the next activity the shadow recorded.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
