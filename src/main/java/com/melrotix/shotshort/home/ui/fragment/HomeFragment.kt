/*
 * Hosts two tabs, Discover and For You, in a ViewPager linked to a tab strip that enlarges and
 * bolds the selected title.
 */
package com.melrotix.shotshort.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeFragmentMainBinding
import com.melrotix.shotshort.home.ui.adapter.ChannelFragmentAdapter
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentMainBinding, HomeViewModel>() {

    @JvmField
    var userInfoService: IUserinfoService? = null

    override fun isOffline(): Boolean = false

    private fun updateTabTextStyle(position: Int) {
        // Selected tab gets 20sp bold and the rest 16sp plain; for position 1, tab 0 is 16sp and
        // tab 1 is 20sp bold.
        for (i in 0 until binding.tab.tabCount) {
            val title = binding.tab.getTitleView(i)
            title.textSize = if (position == i) 20f else 16f
            title.paint.isFakeBoldText = position == i
        }
    }


    override fun getLayoutRes(): Int = R.layout.home_fragment_main

    override fun initObserver() {
        super.initObserver()
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.home_discover))
        tabTitles.add(getString(R.string.home_for_you))

        // Both pages come from router paths, and the non-null assertion throws if a path resolves
        // to no fragment.
        val discoverFragment = TheRouter.build("/home/fragment_discover").createFragment<Fragment>()!!
        val shortDramaFragment = TheRouter.build("/browsing/fragment_short").createFragment<Fragment>()!!
        val fragments = ArrayList<Fragment>()
        fragments.add(discoverFragment)
        fragments.add(shortDramaFragment)
        // With this behaviour only the page being shown is moved to the resumed state.
        binding.viewPager.adapter = ChannelFragmentAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabTitles, fragments)
        binding.tab.setViewPager(
            binding.viewPager,
            tabTitles.toTypedArray()
        )
        // A limit equal to the tab count (2) keeps both pages alive instead of recreating them on
        // swipe.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        // Run after setViewPager so the title views exist; later changes come from onPageSelected.
        updateTabTextStyle(binding.tab.currentTab)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTabTextStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun getBackgroundColor(): Int = R.color.common_page_color

}
