package com.melrotix.shotshort.playet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.playet.model.bean.NextRecommendDrama

/**
 * Factory that builds a new, empty MutableLiveData for next-recommended dramas on every call, so
 * no two calls share an instance.
 */
internal object NextRecommendLiveDataFactory : () -> MutableLiveData<NextRecommendDrama> {
    override fun invoke(): MutableLiveData<NextRecommendDrama> {
        return MutableLiveData()
    }
}
