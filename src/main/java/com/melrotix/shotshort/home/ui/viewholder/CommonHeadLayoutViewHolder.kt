/*
 * View holder that exposes the data binding of the common section header layout.
 */
package com.melrotix.shotshort.home.ui.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionCommonHeadLayoutBinding

class CommonHeadLayoutViewHolder(itemView: View) :
    BaseDataBindingHolder<HomeSectionCommonHeadLayoutBinding>(itemView)
