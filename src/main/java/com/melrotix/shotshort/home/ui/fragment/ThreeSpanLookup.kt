/*
 * Gives every grid position a span size of 3.
 */
package com.melrotix.shotshort.home.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager

internal class ThreeSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 3
    }
}
