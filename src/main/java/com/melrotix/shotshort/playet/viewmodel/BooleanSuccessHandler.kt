/*
 * Adapts a no-argument callback to a Boolean-result callback, running it for any result, including
 * false or null.
 */
package com.melrotix.shotshort.playet.viewmodel

private class BooleanSuccessHandler(private val successBlock: () -> Unit) : (Boolean?) -> Unit {
    fun onSuccess(result: Boolean?) {
        successBlock()
    }

    override fun invoke(result: Boolean?) {
        onSuccess(result)
    }
}
