/*
 * Each call returns a new MutableLiveData for FollowData, which holds no value until something
 * sets it.
 */
package com.melrotix.shotshort.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.home.model.bean.FollowData

object FollowDataFactory : () -> MutableLiveData<FollowData> {
    override fun invoke(): MutableLiveData<FollowData> {
        return MutableLiveData()
    }
}
