/*
 * A success callback for a subscription request. It shows a reminder toast when an activity is on
 * top, then marks the given item as subscribed and pushes it to the model's discoverItemLiveData.
 * The value passed to the callback is ignored.
 */
package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

/**
 * 预约成功消息提示
 */
internal class SubscribeSuccessHandler(
    private val discoverItemData: DiscoverItemData,
    private val model: HomeViewDiscoverModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        onSubscribeSuccess(p1)
    }

    private fun onSubscribeSuccess(it: Any?) {
        val topActivity = ActivityTracker.topActivity
        // The string resource is read through the top activity. When no activity is tracked, the
        // toast is skipped, but the item is still updated below.
        if (topActivity != null) {
            val str = topActivity.getString(R.string.home_success_remind)
            makeToast(AppContextHolder.appContext, str, Toast.LENGTH_SHORT).show()
        }

        discoverItemData.isSubscribe = true
        // The mutated instance itself is passed, so observers receive the same object with
        // isSubscribe now true.
        model.discoverItemLiveData.setValue(discoverItemData)
    }
}
