/*
 * Stores the purchase token of a promotion good in the pay purchase token table as soon as the
 * billing flow reports it. Rows are checked by token, so a repeated report of the same token adds
 * no second row. Acknowledgement and failure are only logged.
 */
package com.melrotix.shotshort.home.ui.activity

import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.home.model.bean.NormalGood

/**
 * Keeps each purchase token of a sales-promotion good once, for the given user, so the purchase
 * can be credited later (the promotion page's counterpart of the coin store's PurchaseTokenCallback).
 */
class UserPurchaseEvent(
    val userId: String,
    val packageName: String,
    val good: NormalGood,
    val tempId: String?
) : GoogleBillingUtil.PurchaseEventListener {

    override fun onPurchased(purchaseToken: String) {
        // An empty token is ignored, since there is nothing to look up or store.
        if (purchaseToken.isNotEmpty()) {
            val dao = RoomDataBaseManager.instance.getPayPurchaseTokenDao()
            // The ?. and firstOrNull treat a null result and an empty list alike as not yet
            // stored, so the insert runs only in that case, on the calling thread.
            if (dao.getTokensByToken(purchaseToken)?.firstOrNull() == null) {
                dao.insertToken(
                    PayPurchaseToken(
                        userId = userId,
                        storeId = good.storeId,
                        goodsId = good.id.toString(),
                        source = 1,
                        bookId = null,
                        chapterId = null,
                        packageName = packageName,
                        purchaseToken = purchaseToken,
                        isSubscription = good.type == 3,
                        tempId = tempId
                    )
                )
            }
        }
    }

    /**
     * Neither this method nor onPurchaseFailed touches the stored token row, so it stays whatever
     * the later outcome.
     */
    override fun onAcknowledged(purchaseToken: String) {
        Logger2.logDebug("onConsumeSuccess")
    }

    override fun onPurchaseFailed(responseCode: Int, message: String?) {
        Logger2.logDebug("onConsumeFail$message")
    }
}
