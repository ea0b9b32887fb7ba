/*
 * Handles a failed charge-product load by reporting failure with no data for the request index,
 * then recording the error on the view model.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.playet.model.bean.ChargeProductData

internal class ChargeLoadFailureHandler(
    private val loadResult: (Int, Boolean, ChargeProductData?) -> Unit,
    private val requestIndex: Int,
    private val model: PlayletViewModel,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        loadResult.invoke(requestIndex, false, null)
        // A throwable with no message becomes an empty string, so the recorded reason is never
        // null.
        model.updateRechargeRequest(RechargePageReqData("", "", false, it.message ?: ""))
    }
}
