package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionLayout203Binding

/**
 * 首页板块布局 203 的 ViewHolder。
 */
@Suppress("unused")
class HomeHorizontalSection203ViewHolder(view: View) : BaseDataBindingHolder<HomeSectionLayout203Binding>(view)
