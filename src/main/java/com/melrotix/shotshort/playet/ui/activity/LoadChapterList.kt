/*
 * Coroutine body that loads chapters for the activity's book, chapter and offset, then sets the
 * offset to zero so only this load uses it.
 */
package com.melrotix.shotshort.playet.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class LoadChapterList(
    private val activity: PlayletActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        load()
    }

    fun load() {
        activity.viewModel.loadChapterList(activity.bookId, activity.chapterId, activity.loadOffset)
        activity.loadOffset = 0
    }
}
