package com.melrotix.shotshort.profile.ui.activity

import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.profile.model.bean.Good

/**
 * Stores consumed purchase tokens locally for the given user, package and good. tempId is kept as
 * the temporary payment order number.
 */
class PurchaseTokenCallback(
    val userId: String,
    val packageName: String,
    val good: Good,
    val tempId: String?
) : GoogleBillingUtil.PurchaseEventListener {

    override fun onConsumed(purchaseToken: String) {
        // An empty token writes nothing.
        if (purchaseToken.isNotEmpty()) {
            val token = RoomDataBaseManager.getInstance().payPurchaseTokenDao.findByToken(purchaseToken)
            val firstOrNull = token?.firstOrNull()
            // A row is inserted only when none exists for this token. A repeated consume of the
            // same token adds no second row, and a new row starts at recharge count 1.
            if (firstOrNull == null) {
                //储存本地已充值token
                val purchaseTokenBean = PayPurchaseToken()
                purchaseTokenBean.token = purchaseToken
                purchaseTokenBean.pkgName = packageName
                purchaseTokenBean.tempPaymentOrderNo = tempId
                purchaseTokenBean.userId = userId
                purchaseTokenBean.goodId = good.id.toString()
                purchaseTokenBean.storeId = good.storeId.toString()
                purchaseTokenBean.rechargeCount = 1
                RoomDataBaseManager.getInstance().payPurchaseTokenDao.insert(purchaseTokenBean)
            }
        }
    }

    /**
     * Acknowledge and failure only log. Neither writes to the database.
     */
    override fun onAcknowledged(purchaseToken: String) {
        Logger2.logDebug("onConsumeSuccess")
    }

    override fun onPurchaseFailed(responseCode: Int, message: String?) {
        Logger2.logDebug("onConsumeFail$message")
    }
}
