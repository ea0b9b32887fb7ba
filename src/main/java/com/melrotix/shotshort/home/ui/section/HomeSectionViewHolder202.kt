/*
 * Data-binding view holder for the 202 section item layout, adding nothing beyond what
 * BaseDataBindingHolder provides.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionItemLayout202Binding

class HomeSectionViewHolder202(view: View) : BaseDataBindingHolder<HomeSectionItemLayout202Binding>(view) {
}
