/*
 * Each method wraps one MainService call in the inherited requestData helper and returns only that
 * result's data field, so callers get the payload type directly. The class keeps no state beyond
 * the injected service, so its methods are independent of one another.
 */
package com.melrotix.shotshort.main.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.bean.RewardResult
import com.melrotix.shotshort.main.model.service.MainService
import javax.inject.Inject

class MainRepository @Inject constructor(private val service: MainService): ApiRequester() {

    /**
     * The return type is inferred from requestData's data field here, while the other methods
     * declare a nullable type explicitly.
     */
    suspend fun reportNotifyOpen() = requestData  {
        service.reportNotifyOpen()
    }.data

    /**
     * trigger and scene are passed unchanged to getSysPop.
     */
    suspend fun getDialogControl(trigger: String, scene: String): DialogControlBean? = requestData {
        service.getSysPop(trigger, scene)
    }.data

    /**
     * 上报系统弹窗展示
     */
    suspend fun reportSysPopReport(popId: String): Any? = requestData {
        service.reportSysPopReport(popId)
    }.data

    /**
     * 支付成功上报上游
     */
    suspend fun googlePay(params: Map<String, Any>): ReportConfigBean? = requestData {
        service.googlePay(params)
    }.data

    /**
     * 清除支付状态
     */
    suspend fun clearPayStatus(): Any? = requestData {
        service.clearPayStatus()
    }.data

    suspend fun reportRedirectTaskFinished(taskId: String): Any? {
        return requestData { service.reportRedirectTaskFinished(taskId) }.data
    }

    suspend fun receiveAward(taskId: String, date: String): RewardResult? {
        return requestData { service.receiveAward(taskId, date) }.data
    }
}
