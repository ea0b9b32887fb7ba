/*
 * Handles a tap on a Discover cell item that the user has not yet subscribed to. It first reports
 * a "Remind me" button click. It then records the item on the fragment and subscribes through the
 * view model right away when notifications are on. When they are off, it flags a pending
 * subscription and shows the notification dialog.
 */
package com.melrotix.shotshort.home.ui.fragment

import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

/**
 * Cell点击监听器
 */
internal class CellClickListener(private val fragment: DiscoverFragment, private val data: DiscoverData) : DiscoverItemListener {

    override fun onItemClick(item: DiscoverItemData) {
        // Items already subscribed are ignored, so nothing is reported or stored for them.
        if (!item.isSubscribe) {
            // A deep clone keeps the button levels set here off the fragment's shared pageInfo.
            val pageInfo = fragment.pageInfo.deepClone()
            pageInfo.button1stLevel = MenuLabels.homeLabel
            pageInfo.button2ndLevel = data.cellName
            pageInfo.button3rdLevel = item.bookName ?: ""
            pageInfo.button4thLevel = "Remind me"
            SensorEventReporter.trackButtonClick(pageInfo)
            // Stored before the permission check so the item is known whichever branch runs.
            fragment.pendingSubscribeItem = item
            if (!PermissionUtil.isNotificationsEnabled()) {
                fragment.isPendingSubscribe = true
                fragment.signDialog = (DailySignOpenNotificationDialogFragment.newInstance(PageInfo(button1stLevel = MenuLabels.homeLabel)))
                fragment.signDialog?.show(fragment.requireActivity().supportFragmentManager, "NotificationDialog")
            } else {
                fragment.viewModel.subscribeItem(item)
            }
        }
    }
}
