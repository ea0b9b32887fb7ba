/*
 * Saves each new, non-empty purchase token from GoogleBillingUtil into the Room token table with
 * the user, product, episode and package data given to the constructor. Repeated tokens are
 * detected by a lookup first and skipped. Acknowledged and failed purchases are only logged.
 */
package com.melrotix.shotshort.playet.ui.dialog

import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean

class PurchaseConsumeListenerB(
    val userId: String,
    val packageName: String,
    val productBean: ChargeProductBean,
    val videoDetail: EpisodeDetailBean,
    val tempId: String?
) : GoogleBillingUtil.PurchaseEventListener {
    override fun onAcknowledged(purchaseToken: String) {
        Logger2.instance.logDebug("onConsumeSuccess")
    }

    override fun onPurchased(purchaseToken: String) {
        if (purchaseToken.isNotEmpty()) {
            // Either a null result or an empty list lets the insert go ahead; any existing row
            // with this token stops it.
            val queryResult = RoomDataBaseManager.instance.getPayPurchaseTokenDao()
                .getTokensByToken(purchaseToken)
            // Store the token only once
            if (queryResult?.firstOrNull() == null) {
                // The purchaseToken passed in here is still the method parameter, since the local
                // val being declared is not visible in its own initializer; null episode ids are
                // kept as null.
                val purchaseToken = PayPurchaseToken(
                    0,
                    userId,
                    productBean.storeId.toString(),
                    productBean.id.toString(),
                    2,
                    videoDetail.bookId?.toInt(),
                    videoDetail.chapterId?.toInt(),
                    packageName,
                    purchaseToken,
                    false,
                    tempId
                )
                RoomDataBaseManager.instance.getPayPurchaseTokenDao()
                    .insertToken(purchaseToken)
            }
        }
    }

    override fun onPurchaseFailed(errorCode: Int, message: String?) {
        Logger2.instance.logDebug("onConsumeFail$message")
    }

}
