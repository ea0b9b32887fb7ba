/*
 * Each invocation returns a new, empty MutableLiveData for an EpisodeDetailBean, so observers get
 * nothing until a value is set.
 */
package com.melrotix.shotshort.playet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean

private object EpisodeDetailLiveDataFactory : () -> MutableLiveData<EpisodeDetailBean> {
    override fun invoke(): MutableLiveData<EpisodeDetailBean> {
        return MutableLiveData()
    }

}
