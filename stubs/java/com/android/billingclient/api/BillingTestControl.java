// Not part of Google Play Billing: the switch a test uses to steer the billing stand-in
// (BillingClient). Without a call here every purchase flow ends with USER_CANCELED.
package com.android.billingclient.api;

import java.util.HashMap;
import java.util.Map;

public final class BillingTestControl {
    static final String CURRENCY = "USD";
    private static final Map<String, Long> prices = new HashMap<>();
    private static boolean approveNext;

    private BillingTestControl() {
    }

    /** The next launched purchase flow succeeds and delivers a Purchase with a fresh token. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** Sets the price (in micros of USD) that product details report for this product id. */
    public static synchronized void setPrice(String productId, long priceAmountMicros) {
        prices.put(productId, priceAmountMicros);
    }

    /** Forgets prices, a pending approval and all delivered purchases. */
    public static synchronized void reset() {
        prices.clear();
        approveNext = false;
        BillingClient.clearPurchases();
    }

    static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    /** A price set by a test, else one of 0.99 ... 19.99 derived from the id. */
    static synchronized long priceOf(String productId) {
        Long price = prices.get(productId);
        if (price != null) {
            return price;
        }
        return 990_000L + Math.floorMod(productId.hashCode(), 20) * 1_000_000L;
    }
}
