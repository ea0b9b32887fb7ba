package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionLayout205Binding

/**
 * 首页板块布局 205 的 ViewHolder。
 */
@Suppress("unused")
class HomeHorizontalSection205ViewHolder(view: View) : BaseDataBindingHolder<HomeSectionLayout205Binding>(view)
