/*
 * Parcelable list of episodes plus optional display settings; the list may be null and showElement
 * defaults to null.
 */
package com.melrotix.shotshort.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Short(
    val shortList: List<EpisodeBean>?,
    var showElement: ShowElement? = null
) : Parcelable
