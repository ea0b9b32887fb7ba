/*
 * Forwards register event data onto the report_register_event bus channel.
 */
package com.melrotix.shotshort.login.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.common.model.RegisterEventData

/**
 * Callback that posts a register event.
 */
object RegisterEventReporter : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Null passes the cast and is posted as-is; any other type throws.
        reportRegisterEvent(p1 as RegisterEventData?)
    }

    fun reportRegisterEvent(data: RegisterEventData?) {
        LiveEventBus.get<RegisterEventData>("report_register_event").post(data)
    }
}
