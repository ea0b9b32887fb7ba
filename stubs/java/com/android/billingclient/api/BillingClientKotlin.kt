// Stand-in for the billing-ktx extension BillingClient.queryProductDetails: the suspend form of
// queryProductDetailsAsync.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }
