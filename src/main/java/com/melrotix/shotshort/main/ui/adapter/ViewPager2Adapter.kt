/*
 * Supplies a fixed list of fragments to a ViewPager2: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package com.melrotix.shotshort.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 主页底部 Tab 的页面适配器：每页就是 MainActivity 通过 TheRouter 路由创建好的 Fragment。
 * 路由未注册时该位置为 null，此时给出一个空白页。
 */
class ViewPager2Adapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment?>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * A null slot gets a new, empty Fragment each time this position is created.
     */
    override fun createFragment(position: Int): Fragment = fragments[position] ?: Fragment()
}
