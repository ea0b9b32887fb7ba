/*
 * Holds one user record's fields in a data class that Android can write to a Parcel and rebuild,
 * so it can be passed in Intents or Bundles.
 */
package com.melrotix.shotshort.login.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the primary constructor; bookAutoPay is the only var,
 * and userStrategyGroupInfo is the only nullable field.
 */
@Parcelize
data class UserInfoBean(
    val amount: Int,
    val appleId: String,
    val awardAmount: Int,
    var bookAutoPay: Int,
    val channelId: Int,
    val chargeTips: String,
    val creativeName: String,
    val dyedAt: String,
    val dyedId: Int,
    val facebookId: String,
    val facebookName: String,
    val googleId: String,
    val googleName: String,
    val id: String,
    val isActivated: Int,
    val isPayUser: Int,
    val isVip: Boolean,
    val isWhite: Boolean,
    val joinAt: String,
    val merchantId: Int,
    val mobileBrand: String,
    val monthCardEndDate: String,
    val nickName: String,
    val os: Int,
    val sex: String,
    val showId: Int,
    val spreadId: Int,
    val userAvatarKey: String,
    val userName: String,
    val vipTips: String,
    val userStrategyGroupInfo: UserStrategyGroupInfo?,
) : Parcelable
