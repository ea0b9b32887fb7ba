/*
 * Ignores its argument and posts an empty string on the event_task_list_report_reward LiveEventBus
 * channel.
 */
package com.melrotix.shotshort.home.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus

object RewardReportTracker : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        report(p1)
    }

    private fun report(it: Any?) {
        LiveEventBus.get("event_task_list_report_reward", String::class.java).post("")
    }
}
