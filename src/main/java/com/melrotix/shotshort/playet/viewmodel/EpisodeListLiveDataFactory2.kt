/*
 * Each invocation returns a new, empty MutableLiveData for a list of EpisodeItemBean, with no
 * value until one is posted.
 */
package com.melrotix.shotshort.playet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean

private object EpisodeListLiveDataFactory2 : () -> MutableLiveData<List<EpisodeItemBean>> {
    override fun invoke(): MutableLiveData<List<EpisodeItemBean>> {
        return MutableLiveData()
    }

}
