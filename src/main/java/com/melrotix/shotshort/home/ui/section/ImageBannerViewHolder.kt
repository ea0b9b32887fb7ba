/*
 * Holds the data binding for a banner item's layout, giving ImageBannerAdapter its image and play
 * views.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeItemBannerBinding

class ImageBannerViewHolder(val view: View): BaseDataBindingHolder<HomeItemBannerBinding>(view)
