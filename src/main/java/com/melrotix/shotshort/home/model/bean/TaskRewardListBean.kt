/*
 * Groups an optional daily summary with four task lists, each defaulting to empty rather than
 * null.
 */
package com.melrotix.shotshort.home.model.bean

class TaskRewardListBean {
    var dailyInfo: TaskRewardDailyInfoBean? = null
    var dailyTask: List<TaskRewardBean> = listOf()
    var tyroTask: List<TaskRewardBean> = listOf()
    var readTask: List<TaskRewardBean> = listOf()
    var adTask: List<TaskRewardBean> = listOf()
}
