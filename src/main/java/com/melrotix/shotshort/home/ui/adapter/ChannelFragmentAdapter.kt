/*
 * Serves a fixed set of fragments as pager pages; getCount follows list.size while getItem indexes
 * fragmentList, so fragmentList must hold at least as many entries as list.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ChannelFragmentAdapter(
    fm: FragmentManager,
    behavior: Int,
    val list: List<String>,
    private val fragmentList: List<Fragment>,
) : FragmentStatePagerAdapter(fm, behavior) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
