/*
 * Accepts any argument, null included, and leaves everything unchanged.
 */
package com.melrotix.shotshort.login.viewmodel

object NoOpObjectConsumer : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // 空实现
    }
}
