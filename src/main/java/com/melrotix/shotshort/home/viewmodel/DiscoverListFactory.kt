/*
 * Each call returns a new MutableLiveData for a list of DiscoverData, which holds no value until
 * something sets it.
 */
package com.melrotix.shotshort.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.home.model.bean.DiscoverData

object DiscoverListFactory : () -> MutableLiveData<List<DiscoverData>> {
    override fun invoke(): MutableLiveData<List<DiscoverData>> {
        return MutableLiveData()
    }
}
