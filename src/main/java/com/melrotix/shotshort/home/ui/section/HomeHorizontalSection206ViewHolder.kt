package com.melrotix.shotshort.home.ui.section

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.home.databinding.HomeSectionLayout206Binding

/**
 * 首页板块布局 206 的 ViewHolder。
 */
@Suppress("unused")
class HomeHorizontalSection206ViewHolder(view: View) : BaseDataBindingHolder<HomeSectionLayout206Binding>(view)
