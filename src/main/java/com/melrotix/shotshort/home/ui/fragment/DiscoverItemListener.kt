/*
 * Callback for a click on one discover item, receiving that item's data.
 */
package com.melrotix.shotshort.home.ui.fragment

import com.melrotix.shotshort.home.model.bean.DiscoverItemData

interface DiscoverItemListener {
    fun onItemClick(item: DiscoverItemData)
}
