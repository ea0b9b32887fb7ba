/*
 * Item holder for the section's single row, giving typed binding access to its nested
 * recyclerView.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionLayout207Binding

class HomeVerticalSection207ViewHolder(view: View) :
    BaseDataBindingHolder<HomeSectionLayout207Binding>(view)
