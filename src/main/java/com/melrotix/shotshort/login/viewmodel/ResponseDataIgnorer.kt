/*
 * Casts the argument to ResponseData and discards it; a non-null value of another type throws on
 * the cast.
 */
package com.melrotix.shotshort.login.viewmodel

import com.melrotix.shotshort.common.model.ResponseData

/**
 * Callback that ignores the ResponseData.
 */
object ResponseDataIgnorer : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handleResponse(p1 as ResponseData<*>?)
    }

    fun handleResponse(data: ResponseData<*>?) {
        // no-op
    }
}
