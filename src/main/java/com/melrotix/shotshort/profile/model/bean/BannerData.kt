/*
 * Holds the image key for one banner item.
 */
package com.melrotix.shotshort.profile.model.bean

data class BannerData(val imageKey: String)
