/*
 * Acts as a charge-result callback that takes a status code, a success flag and nullable product
 * data, and ignores every call because onChargeProduct has an empty body.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.ChargeProductData

private object ChargeResultHandler : (Int, Boolean, ChargeProductData?) -> Unit {
    fun onChargeProduct(code: Int, success: Boolean, data: ChargeProductData?) {
    }

    override fun invoke(code: Int, success: Boolean, data: ChargeProductData?) {
        onChargeProduct(code, success, data)
    }
}
