/*
 * Mutable daily summary whose progress is text, with a separate boolean flag.
 */
package com.melrotix.shotshort.home.model.bean

class TaskRewardDailyInfoBean {
    var taskCount = 0
    var total = 0
    var totalDailyCoins = 0
    var status = 0
    var progress: String = ""
    var isProgressBarRed = false
}
