// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), which is not served
// here. Only BillingClient.addTestPurchase makes one: a purchased (state 1) one-time product.
package com.android.billingclient.api;

public class Purchase {

    private static final int PURCHASED = 1;

    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
