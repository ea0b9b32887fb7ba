/*
 * Immutable record of one user action, holding its URL, landing-page flag and numeric ids, all
 * required at construction.
 */
package com.melrotix.shotshort.common.model

data class UserAction(
    val actionUrl:String,
    val channelId:Int,
    val isLandingPage:Boolean,
    val merchantId:Int,
    val packageId:Int,
    val showId:Int,
    val spreadId:Int,
    val userId:Int
)
