/*
 * A reward callback for a named task. For a non-null result, it shows the reward toast and reports
 * the task name with the actual coin amount. In every case it then posts to
 * event_task_list_reward_finished.
 */
package com.melrotix.shotshort.home.viewmodel

import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.util.RewardToast
import com.jeremyliao.liveeventbus.LiveEventBus

internal class TaskRewardHandler(private val taskName: String) : (RewardCoin?) -> Unit {

    override fun invoke(p1: RewardCoin?) {
        onRewardCoin(p1)
    }

    /**
     * 处理任务奖励结果，并通知任务列表奖励已完成
     */
    private fun onRewardCoin(coin: RewardCoin?) {
        // Any non-null result, even one with coin = 0, shows the toast and reports that amount; a
        // null result skips both.
        if (coin != null) {
            val taskName = taskName
            RewardToast.showRewardToast(coin)
            SensorEventReporter.trackRewardTaskPageShow(taskName, coin.coin)
        }
        // This post runs whether or not coin is null.
        LiveEventBus.get(
            "event_task_list_reward_finished",
            String::class.java
        ).post("")
    }
}
