/*
 * Contract for opening Google Play billing with given parameters, or buying silently, each taking
 * an is7Pay flag that defaults to false.
 */
package com.melrotix.shotshort.common.contract

/**
 * Google 支付服务
 */
interface IGooglePayService {
    /**
     * 拉起google支付页
     */
    fun googlePay(googleBillParams: HashMap<String,Any>,is7Pay:Boolean=false)

    fun silentPurchase(is7Pay:Boolean = false)
}
