// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing), which is not
// served here. Play's catalogue cannot be had, so the name is the product id and the one-time price
// is the plain text "price".
package com.android.billingclient.api;

public final class ProductDetails {

    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return productId;
    }

    /**
     * This is never null here, while Play gives null for a product that is not a one-time product.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails();
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + "}";
    }

    public static final class OneTimePurchaseOfferDetails {

        private OneTimePurchaseOfferDetails() {
        }

        public String getFormattedPrice() {
            return "price";
        }
    }
}
