/*
 * Parcelable display data held by Short; the two isShow fields are typed Int rather than Boolean.
 */
package com.melrotix.shotshort.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShowElement(
    val hot: Int,
    val isShowHot: Int,
    val isShowTitle: Int
) : Parcelable
