// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is not
// served here. It answers as an unpaid install does: the connection is OK; a product query returns
// one ProductDetails per queried product id; the purchase flow ends with no purchase (the
// PurchasesUpdatedListener hears USER_CANCELED); a purchase query returns none unless a test's own
// call to addTestPurchase added one; acknowledging a purchase that exists succeeds, any other gets
// ITEM_NOT_OWNED. Purchases belong to the application; every answer comes on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    // Test hook: only a test calls this. Adds a purchased, not yet acknowledged one-time product to
    // the purchases of the context's application.
    public static void addTestPurchase(Context context, String productId) {
        synchronized (PURCHASES) {
            purchasesOf(context.getApplicationContext())
                    .add(new Purchase(productId, "purchase-token-" + productId + "-" + System.nanoTime()));
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
    }

    /**
     * The product type is not read, so a subscription id gets the same one-time offer as any other
     * id.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetails = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            productDetails.add(new ProductDetails(product.productId));
        }
        post(() -> listener.onProductDetailsResponse(new BillingResult(OK), productDetails));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        // The test purchases are one-time products ("inapp").
        if ("inapp".equals(params.productType)) {
            synchronized (PURCHASES) {
                purchases.addAll(purchasesOf(context));
            }
        }
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(OK), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = ITEM_NOT_OWNED;
        synchronized (PURCHASES) {
            for (Purchase purchase : purchasesOf(context)) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    responseCode = OK;
                }
            }
        }
        BillingResult result = new BillingResult(responseCode);
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * Neither the activity nor the params is read, and no screen opens; Play shows its purchase
     * screen over the activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesUpdatedListener != null) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        }
        return new BillingResult(OK);
    }

    private static List<Purchase> purchasesOf(Context application) {
        List<Purchase> purchases = PURCHASES.get(application);
        if (purchases == null) {
            purchases = new ArrayList<>();
            PURCHASES.put(application, purchases);
        }
        return purchases;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Neither a listener nor an enablePendingPurchases call is required here, while Play
         * Billing's build throws without either.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
