// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing). Nothing is paid:
// the connection always succeeds, product details are built from the product ids asked for (price
// set by BillingTestControl.setPrice, else derived from the id), and a purchase flow ends with
// USER_CANCELED unless a test called BillingTestControl.approveNextPurchase(), in which case the
// listener gets a Purchase with a fresh token. Consume, acknowledge and the purchase queries work
// on the purchases delivered in this process. Listeners are called at once on the calling thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    /** Purchases delivered in this process, oldest first; shared by all clients like a Play account. */
    private static final List<JSONObject> delivered = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * onBillingServiceDisconnected is never called here, and ready never returns to false. In
     * Google Play Billing the connection can drop and that callback then fires.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        switch (feature) {
            case FeatureType.PRODUCT_DETAILS:
            case FeatureType.SUBSCRIPTIONS:
                return result(BillingResponseCode.OK, "");
            default:
                return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        if (!ready) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), list);
            return;
        }
        // Every requested id gets details here, priced by BillingTestControl. Google Play returns
        // only products set up for the app, so unknown ids are left out there.
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId, product.productType,
                    BillingTestControl.priceOf(product.productId), BillingTestControl.CURRENCY));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list);
    }

    /** Returns OK once the flow is "shown"; its outcome goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product details.");
        }
        // Only the first product of the flow is bought, and its offer token is never read.
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        JSONObject purchase = null;
        int code;
        synchronized (delivered) {
            if (!ownedOf(product.getProductType(), product.getProductId()).isEmpty()) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            } else if (BillingTestControl.takeApproval()) {
                code = BillingResponseCode.OK;
                purchase = record(product);
                delivered.add(purchase);
            } else {
                code = BillingResponseCode.USER_CANCELED;
            }
        }
        if (listener != null) {
            List<Purchase> purchases = null;
            if (purchase != null) {
                purchases = new ArrayList<>();
                purchases.add(toPurchase(purchase));
            }
            listener.onPurchasesUpdated(result(code, ""), purchases);
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (delivered) {
            JSONObject purchase = find(params.getPurchaseToken());
            if (purchase != null && !purchase.optBoolean("consumed")) {
                put(purchase, "consumed", true);
                code = BillingResponseCode.OK;
            }
        }
        responseListener.onConsumeResponse(result(code, ""), params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (delivered) {
            JSONObject purchase = find(params.getPurchaseToken());
            if (purchase != null && !purchase.optBoolean("consumed")) {
                put(purchase, "acknowledged", true);
                code = BillingResponseCode.OK;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(code, ""));
    }

    /** The purchases of this type that are not consumed. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (delivered) {
            for (JSONObject purchase : ownedOf(params.productType, null)) {
                purchases.add(toPurchase(purchase));
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    /** The most recent purchase of each product of this type, consumed or not. */
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        synchronized (delivered) {
            for (JSONObject purchase : delivered) {
                if (purchase.optString("productType").equals(params.productType)) {
                    latest.put(purchase.optString("productId"), purchase);
                }
            }
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (JSONObject purchase : latest.values()) {
                records.add(new PurchaseHistoryRecord(purchase.toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
    }

    static void clearPurchases() {
        synchronized (delivered) {
            delivered.clear();
        }
    }

    private static List<JSONObject> ownedOf(String productType, String productId) {
        List<JSONObject> owned = new ArrayList<>();
        for (JSONObject purchase : delivered) {
            if (!purchase.optBoolean("consumed") && purchase.optString("productType").equals(productType)
                    && (productId == null || purchase.optString("productId").equals(productId))) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    private static JSONObject find(String purchaseToken) {
        for (JSONObject purchase : delivered) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static JSONObject record(ProductDetails product) {
        JSONObject purchase = new JSONObject();
        put(purchase, "productId", product.getProductId());
        put(purchase, "productType", product.getProductType());
        put(purchase, "purchaseToken", "token-" + UUID.randomUUID());
        put(purchase, "purchaseTime", System.currentTimeMillis());
        put(purchase, "purchaseState", 0);
        put(purchase, "acknowledged", false);
        put(purchase, "autoRenewing", ProductType.SUBS.equals(product.getProductType()));
        return purchase;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase toPurchase(JSONObject purchase) {
        try {
            // Every purchase gets an empty signature here, whereas Google Play signs each
            // purchase, so signature checks on these cannot pass.
            return new Purchase(purchase.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and this builder also ignores the context and accepts a missing
         * listener. Google Play Billing's build() throws IllegalArgumentException unless this was
         * called and a listener was set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }
}
