/*
 * Forwards an episode list to a success block, but only when the list is not null.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean

internal class NonNullEpisodesCallback(
    private val successBlock: (List<EpisodeItemBean>) -> Unit,
) : (List<EpisodeItemBean>?) -> Unit {

    override fun invoke(p1: List<EpisodeItemBean>?) {
        onSuccess(p1)
    }

    fun onSuccess(list: List<EpisodeItemBean>?) {
        // A null list returns early, so the success block is never called for it.
        if (list == null) {
            return
        }
        successBlock.invoke(list)
    }
}
