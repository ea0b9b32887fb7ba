/*
 * A data-binding holder that exposes the generated binding for the home_section_layout208 row
 * layout.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionLayout208Binding

class HomeHorizontalSection208ViewHolder(view: View) :
    BaseDataBindingHolder<HomeSectionLayout208Binding>(view)
