/*
 * Logs each Throwable at debug level through Logger2, adding its message after a fixed prefix, and
 * does not rethrow it.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.common.util.Logger2

private object LogFetchChapterError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger2.logDebug("获取章节列表失败 " + it.message)
    }
}
