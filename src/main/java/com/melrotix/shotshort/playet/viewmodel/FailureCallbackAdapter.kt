/*
 * Wraps a failure block, forwarding each throwable it receives to it unchanged.
 */
package com.melrotix.shotshort.playet.viewmodel

internal class FailureCallbackAdapter(
    private val failBlock: (Throwable) -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        failBlock.invoke(it)
    }
}
