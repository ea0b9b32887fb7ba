/*
 * Error callback that discards every throwable it receives.
 */
package com.melrotix.shotshort.playet.ui.activity

internal object IgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        //doNothing
    }
}
