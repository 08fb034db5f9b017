/*
 * Robolectric checks of RemoveAdsActivity: which views it shows in the paid and unpaid states, its
 * product list, the restore button, and what happens when billing reports a purchase. The paid
 * flag lives in AdPreferences, reached here through new instances on the application, so tests set
 * it before start() and read it after a flow. Purchases come from the BillingClient in the build
 * and are seeded with addTestPurchase. Billing answers arrive on the main looper, so every step
 * that talks to billing is followed by idling the looper before asserting.
 */
package brarera.mahamrityunjaya;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdPreferences;
import app.ads.DimenIds;
import common.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * This one product id is expected both as the single row's name and as the id seeded into
     * billing.
     */
    private static final String PRODUCT = "spiritual_studio_remove_ads";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * It idles for two seconds, past the one-second delay, so the recycler has its row bound when
     * the test reads it.
     */
    private RemoveAdsActivity start() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().visible().get();
        // The product list is shown a second after billing answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * One second of looper time lets a billing callback, and the snackbar or navigation that
     * follows it, run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int visibility(RemoveAdsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Reads the Snackbar's text view by the Material library id merged into the app's R class.
     */
    private static String snackbar(RemoveAdsActivity activity) {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private static void assertOpened(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void opensUnpaid_listsProduct_buyingChangesNothing_backOpensMain() {
        RemoveAdsActivity activity = start();
        assertEquals(View.GONE, visibility(activity, ViewIds.thankYouText));
        assertEquals(View.GONE, visibility(activity, ViewIds.purchasedImage));
        assertEquals(View.VISIBLE, visibility(activity, ViewIds.restoreButton));
        assertEquals(View.VISIBLE, visibility(activity, ViewIds.supportMessage));
        // In the unpaid layout the support title reads "Support Us" at the titleTextSize
        // dimension.
        assertEquals("Support Us", ((TextView) activity.findViewById(ViewIds.supportTitle)).getText().toString());
        assertEquals(activity.getResources().getDimension(DimenIds.titleTextSize),
                ((TextView) activity.findViewById(ViewIds.supportTitle)).getTextSize(), 0.01f);

        RecyclerView list = activity.findViewById(ViewIds.productRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row must already be bound. Without the idling in start(),
        // findViewHolderForAdapterPosition would return null.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(PRODUCT, ((TextView) row.findViewById(R.id.productName)).getText().toString());

        // Unpaid: the purchase flow ends with nothing bought.
        row.performClick();
        idle();
        assertFalse(new AdPreferences(app).isRemoveAdEnabled());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back starts MainActivity and finishes this screen.
        activity.onBackPressed();
        assertOpened(shadowOf(activity).getNextStartedActivity(), MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removedState_showsThankYouAndPurchasedImage() {
        // The flag is set before launch so the activity reads the paid state when it starts. The
        // thank-you views then replace the restore button, the list and the title.
        new AdPreferences(app).setRemoveAd(true);
        RemoveAdsActivity activity = start();
        assertEquals(View.VISIBLE, visibility(activity, ViewIds.thankYouText));
        assertEquals(View.VISIBLE, visibility(activity, ViewIds.purchasedImage));
        assertEquals(View.GONE, visibility(activity, ViewIds.restoreButton));
        assertEquals(View.GONE, visibility(activity, ViewIds.productRecycler));
        assertEquals(View.GONE, visibility(activity, ViewIds.supportTitle));
    }

    @Test
    public void restore_withNoneClearsFlag_withOneSetsFlagAndReturnsToMain() {
        RemoveAdsActivity activity = start();
        // A stale flag is cleared when the billing has no purchase.
        new AdPreferences(app).setRemoveAd(true);
        // Restore queries billing. With no purchase it shows "No purchase found", clears the flag,
        // and stays on this screen.
        activity.findViewById(ViewIds.restoreButton).performClick();
        idle();
        assertEquals("No purchase found", snackbar(activity));
        assertFalse(new AdPreferences(app).isRemoveAdEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once a purchase is seeded, the same button sets the flag, reports success, opens
        // MainActivity and finishes.
        BillingClient.addTestPurchase(app, PRODUCT);
        activity.findViewById(ViewIds.restoreButton).performClick();
        idle();
        assertEquals("Successfully restored", snackbar(activity));
        assertTrue(new AdPreferences(app).isRemoveAdEnabled());
        assertOpened(shadowOf(activity).getNextStartedActivity(), MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportedPurchase_isAcknowledgedAndUnlocks() {
        // Seeded before launch, the purchase is found during start-up, which unlocks and leaves
        // straight for MainActivity.
        BillingClient.addTestPurchase(app, PRODUCT);
        RemoveAdsActivity activity = start();
        assertTrue(new AdPreferences(app).isRemoveAdEnabled());
        assertOpened(shadowOf(activity).getNextStartedActivity(), MainActivity.class);
        assertTrue(activity.isFinishing());

        // A separate client queries in-app purchases to show the activity acknowledged the
        // purchase rather than only reading it. The result arrives only after idling.
        List<Purchase> purchases = new ArrayList<>();
        BillingClient.newBuilder(app).build().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (r, p) -> purchases.addAll(p));
        idle();
        assertTrue(purchases.get(0).isAcknowledged());
    }
}
