package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextProvider
import com.draledor.base.ext.android.toast
import com.draledor.base.util.ActivityDelegation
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
        val topActivity = ActivityDelegation.getInstance().getCurrentActivity()
        // The current activity is needed only to look up the string, so with no activity the toast
        // is skipped.
        if (topActivity != null) {
            val str = topActivity.getString(R.string.home_success_remind)
            toast(AppContextProvider.getAppContext(), str, Toast.LENGTH_SHORT).show()
        }

        // Marks the item subscribed even when no toast was shown.
        discoverItemData.subscribe = true
        // Republishes the same object so observers refresh; LiveData requires setValue to run on
        // the main thread.
        model.discoverItemLiveData.setValue(discoverItemData)
    }
}
