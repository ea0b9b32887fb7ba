/*
 * Describes one daily task row for a multi-type list, carrying its ad, coin, progress and redirect
 * fields plus its reward tiers in taskList.
 */
package com.melrotix.shotshort.home.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class DailyTaskBean : MultiItemEntity {
    companion object {
        const val TASK_AD = 1
        const val TASK_EPISODE = 2
    }

    var adId: Int = 0
    var adNum: Int = 0
    var coin: Int = 0
    var completions: Int = 0
    var id: Int = 0
    var isProgressBarRed: Boolean = false
    var mediationId: String = ""
    var metrics: Int = 0
    var redirectPage: Int = 0
    var status: Int = 0
    var taskId: Int = 0
    var title: String = ""
    var type: Int = 0

    var taskList: List<TaskRewardBean> = emptyList()

    /**
     * Takes the value of type once, at construction, when type is still 0; later writes to type
     * leave itemType unchanged.
     */
    override var itemType: Int = type

}
