/*
 * An error callback that accepts any Throwable and does nothing with it.
 */
package com.melrotix.shotshort.home.viewmodel

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
