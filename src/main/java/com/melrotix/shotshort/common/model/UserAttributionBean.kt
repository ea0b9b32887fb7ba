/*
 * Holds one user's ad attribution record: the linked ad video with its three category levels and
 * source, plus the most recent ad type, campaign, ad set, ad, click ID, fbp and fbc values.
 */
package com.melrotix.shotshort.common.model

/**
 * Every property is a nullable var, so an instance can be built with any field missing and changed
 * later. Being a data class, it gets value-based equals, hashCode and copy over all these fields.
 */
data class UserAttributionBean (
    var adLinkId: Int?,
    var adVideoName: String?,
    var adVideoChannel: String?,
    var adVideoFirstCategory: List<String>?, // 一级分类
    var adVideoSecondCategory: List<String>?, //二级分类
    var adVideoThirdCategory: List<String>?, //三级分类
    var mediumSource:String?,
    var latestAdType:String?, //广告类型
    var latestAttributionType:String?, //用户来源类型
    var campaignId:String?, //最近一次的广告系列ID
    var campaignName:String?, //最近一次的广告系列名称
    var adsetId:String?, //最近一次的广告组ID
    var adsetName:String?, //最近一次的广告组名称
    var adId:String?, //最近一次的广告ID
    var adName:String?, //最近一次的广告名称
    var clickId:String?, //最近一次的clickId
    var fbp:String?, //最近一次的fbp
    var fbc:String?, //最近一次的fbc
)
