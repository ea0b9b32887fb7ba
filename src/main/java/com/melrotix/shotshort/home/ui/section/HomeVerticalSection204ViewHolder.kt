/*
 * Data-binding view holder for the vertical 204 section item layout; it only sets the binding type
 * for BaseDataBindingHolder.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionItemVerticalLayout204Binding

class HomeVerticalSection204ViewHolder(view: View) : BaseDataBindingHolder<HomeSectionItemVerticalLayout204Binding>(view) {
}
