/*
 * Merges a store price query into charge products. invoke hands the pay items to applyPayItems,
 * which updates both the one-time goods and the subscription goods in place. It then posts the
 * same chargeData object to the view model's LiveData and reports success for the request index.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData

/**
 * Copies store prices and the country code from the queried pay items onto the
 * charge products, then publishes the data and reports success.
 */
internal class PayItemsApplier(
    private val chargeData: ChargeProductData?,
    private val model: PlayletViewModel,
    private val loadResult: (Int, Boolean, ChargeProductData?) -> Unit,
    private val requestIndex: Int,
) : (List<PayItemBean>) -> Unit {

    override fun invoke(payItems: List<PayItemBean>) {
        applyPayItems(payItems)
    }

    fun applyPayItems(payItems: List<PayItemBean>) {
        chargeData?.goods?.forEach { item ->
            val matchedItem = payItems.firstOrNull { it.productId == item.storeId }
            if (matchedItem != null) {
                val price = matchedItem.price
                if (price != null) {
                    item.priceLabel = price
                }
            }
            // Every product takes its unit from the first pay item's country code, not from its
            // own match. An empty list or a null code leaves the unit unchanged.
            val priceUnit = payItems.firstOrNull()
            item.priceUnit = priceUnit?.countryCode ?: item.priceUnit
        }
        chargeData?.subscribeGoods?.forEach { item ->
            val matchedItem = payItems.firstOrNull { it.productId == item.storeId }
            if (matchedItem != null) {
                val price = matchedItem.price
                if (price != null) {
                    item.priceLabel = price
                }
            }
            val priceUnit = payItems.firstOrNull()
            item.priceUnit = priceUnit?.countryCode ?: item.priceUnit
        }
        // postValue may be called from any thread. A null chargeData is still posted and is still
        // reported as a success.
        model.chargeProductData.postValue(chargeData)
        loadResult.invoke(requestIndex, true, chargeData)
    }
}
