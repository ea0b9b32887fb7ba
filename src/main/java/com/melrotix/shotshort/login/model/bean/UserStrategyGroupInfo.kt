/*
 * Holds a user's latest and former strategy-group and tag-group details as two matching sets of
 * nullable fields, and implements Parcelable so the object can be written to a Parcel.
 */
package com.melrotix.shotshort.login.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parceling code from the primary-constructor properties.
 */
@Parcelize
data class UserStrategyGroupInfo(
    val strategyGroupTypeLatest: String?,
    val strategyGroupIdLatest:Int?,
    val strategyGroupNameLatest:String?,
    val strategyGroupActiveTimeLatest:Long?,
    val tagGroupIdLatest: Int?,
    val tagGroupNameLatest: String?,
    val strategyGroupTypeFormer:String?,
    val strategyGroupIdFormer:Int?,
    val strategyGroupNameFormer:String?,
    val strategyGroupActiveTimeFormer:Long?,
    val tagGroupIdFormer: Int?,
    val tagGroupNameFormer: String?,
):Parcelable
