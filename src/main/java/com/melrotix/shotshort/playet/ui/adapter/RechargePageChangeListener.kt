/*
 * A page change listener for the recharge banner; all three callbacks are empty, so scrolling and
 * page selection trigger nothing.
 */
package com.melrotix.shotshort.playet.ui.adapter

import com.youth.banner.listener.OnPageChangeListener

class RechargePageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
