/*
 * Declares the click callback for a discover item.
 */
package com.melrotix.shotshort.home.ui.adapter

import com.melrotix.shotshort.home.model.bean.DiscoverItemData

interface DiscoverItemCallback {
    fun onDiscoverItemClick(item: DiscoverItemData)
}
