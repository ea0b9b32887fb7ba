/*
 * Wraps a Throwable callback and passes each error to it unchanged.
 */
package com.melrotix.shotshort.playet.viewmodel

private class FailureForwarder(
    private val failBlock: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        failBlock(it)
    }
}
