/*
 * Holds a parcelable record of button, page, video-page and source-page labels at four levels,
 * plus a count, optionally linked to another PageInfo through sourcePageInfo.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, nested sourcePageInfo
 * included.
 */
@Parcelize
data class PageInfo(
    var button1stLevel: String = "",
    var button2ndLevel: String = "",
    var button3rdLevel: String = "",
    var button4thLevel: String = "",
    var belongPage1stLevel: String = "",
    var belongPage2ndLevel: String = "",
    var belongPage3rdLevel: String = "",
    var belongPage4thLevel: String = "",
    var videoPage1stLevel: String = "",
    var videoPage2ndLevel: String = "",
    var videoPage3rdLevel: String = "",
    var videoPage4thLevel: String = "",
    var sourcePage1stLevel: String = "",
    var sourcePage2ndLevel: String = "",
    var sourcePage3rdLevel: String = "",
    var sourcePage4thLevel: String = "",
    var numberStatistics: Int = 0,
    var sourcePageInfo: PageInfo? = null
) : Parcelable {

    /**
     * 深拷贝
     */
    fun deepClone(): PageInfo {
        // Gson serializes every field and recurses into sourcePageInfo, so the whole linked chain
        // goes into the JSON.
        val stringObj = Gson().toJson(this)
        // Parsing builds new objects, so edits to the clone or its sourcePageInfo leave this
        // instance unchanged.
        return Gson().fromJson(stringObj, PageInfo::class.java)
    }

}
