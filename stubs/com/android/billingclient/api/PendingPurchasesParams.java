// Stand-in for Google Play Billing's PendingPurchasesParams (com.android.billingclient:billing), which is
// not served here. No purchase is ever pending here.
package com.android.billingclient.api;

public final class PendingPurchasesParams {

    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        /**
         * This builds without enableOneTimeProducts, while Play Billing's build throws then.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
