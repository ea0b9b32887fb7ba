/*
 * Listens to billing events and records each new purchase token in the local Room table, tagged
 * with the user id, package name, the good's store and goods ids and the optional tempId given at
 * construction. Acknowledge and failure events are only logged.
 */
package com.melrotix.shotshort.profile.ui.activity

import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.profile.model.bean.Good

class PurchaseTokenCallback(
    val userId: String,
    val packageName: String,
    val good: Good,
    val tempId: String?
) : GoogleBillingUtil.PurchaseEventListener {

    override fun onPurchased(purchaseToken: String) {
        // An empty token is dropped before any lookup, so no row is stored with an empty
        // purchaseToken.
        if (purchaseToken.isNotEmpty()) {
            val token = RoomDataBaseManager.instance.getPayPurchaseTokenDao().getTokensByToken(purchaseToken)
            val firstOrNull = token?.firstOrNull()
            // A row is inserted only when none exists for this token. A repeated consume of the
            // same token adds no second row.
            if (firstOrNull == null) {
                //储存本地已充值token
                val purchaseTokenBean = PayPurchaseToken(
                    userId = userId,
                    storeId = good.storeId.toString(),
                    goodsId = good.id.toString(),
                    source = 1,
                    bookId = null,
                    chapterId = null,
                    packageName = packageName,
                    purchaseToken = purchaseToken,
                    tempId = tempId
                )
                // Fields come from the constructor values and the good. storeId and goodsId are
                // stored as strings, and bookId and chapterId stay null.
                RoomDataBaseManager.instance.getPayPurchaseTokenDao().insertToken(purchaseTokenBean)
            }
        }
    }

    override fun onAcknowledged(purchaseToken: String) {
        Logger2.logDebug("onConsumeSuccess")
    }

    override fun onPurchaseFailed(responseCode: Int, message: String?) {
        Logger2.logDebug("onConsumeFail$message")
    }
}
