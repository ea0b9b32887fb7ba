// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing): one product with
// its price, as a one-time offer (INAPP) or as one subscription offer with one monthly pricing
// phase (SUBS). The billing stand-in builds these from the product ids the app asks for.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, long priceAmountMicros, String currencyCode) {
        this.productId = productId;
        this.productType = productType;
        String formattedPrice = format(priceAmountMicros, currencyCode);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(priceAmountMicros, currencyCode, formattedPrice);
            this.oneTimePurchaseOfferDetails = null;
            // A subscription always gets exactly one offer, whose token is "offer-" plus the id,
            // with a single phase that has no billing period. Google Play issues opaque offer
            // tokens and can list several offers and phases.
            this.subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails("offer-" + productId, new PricingPhases(Collections.singletonList(phase))));
        } else {
            this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(priceAmountMicros, currencyCode, formattedPrice);
            this.subscriptionOfferDetails = null;
        }
    }

    private static String format(long priceAmountMicros, String currencyCode) {
        // Prices are always formatted for US English, so 1_990_000 micros in USD gives "$1.99".
        // Google Play supplies a price formatted for the user's locale.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(priceAmountMicros / 1_000_000.0);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.formattedPrice = formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String formattedPrice;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.formattedPrice = formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
