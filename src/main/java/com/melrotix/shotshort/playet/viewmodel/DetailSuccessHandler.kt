/*
 * Adapts a callback that needs a non-null EpisodeDetailBean into one that accepts null, forwarding
 * the bean only when it is present.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean

private class DetailSuccessHandler(
    private val successBlock: (EpisodeDetailBean) -> Unit
) : (EpisodeDetailBean?) -> Unit {
    fun onDetailLoaded(bean: EpisodeDetailBean?) {
        // A null result is dropped without notice, so successBlock never runs for it.
        if (bean == null) return
        successBlock(bean)
    }

    override fun invoke(bean: EpisodeDetailBean?) {
        onDetailLoaded(bean)
    }
}
