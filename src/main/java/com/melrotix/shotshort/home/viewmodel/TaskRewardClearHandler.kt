/*
 * A reward callback for a named task. It always reports a page-show event with a reward of 0 and
 * posts to event_task_list_reward_finished. It shows a reward toast only when the returned coin
 * count is positive.
 */
package com.melrotix.shotshort.home.viewmodel

import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.util.RewardToast
import com.jeremyliao.liveeventbus.LiveEventBus

internal class TaskRewardClearHandler(private val taskName: String) :
    (RewardCoin?) -> Unit {

    override fun invoke(p1: RewardCoin?) {
        onRewardCoin(p1)
    }

    /**
     * 记录任务奖励并通知任务列表，有金币时处理用户奖励
     */
    private fun onRewardCoin(coin: RewardCoin?) {
        // The amount tracked here is fixed at 0 and does not depend on the coin returned.
        SensorEventReporter.trackRewardTaskPageShow(taskName, 0)
        LiveEventBus.get(
            "event_task_list_reward_finished",
            String::class.java
        ).post("")
        // A null result skips the toast, and so does a coin count of 0 or less; for example, coin
        // = 0 shows nothing while coin = 5 shows the toast.
        if (coin != null && coin.coin > 0) {
            RewardToast.showRewardToast(coin)
        }
    }
}
