/*
 * Wraps a single title string as a Parcelable value.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Text(
    val title: String
) : Parcelable
