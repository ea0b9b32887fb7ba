/*
 * Holds a task's title and content text; it is Parcelable so that Task can parcel it.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskContent(
    val content: String, val title: String
) : Parcelable
