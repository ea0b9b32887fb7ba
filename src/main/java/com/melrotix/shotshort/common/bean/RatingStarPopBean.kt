/*
 * Parcelable holder for one flag saying whether the rating popup should show.
 */
package com.melrotix.shotshort.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RatingStarPopBean(
    val isShow: Boolean
) : Parcelable
