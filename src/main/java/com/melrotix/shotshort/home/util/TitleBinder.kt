/*
 * Fills in a section header view: it sets the title text, applies the Futura style to it, hides
 * the more label and attaches a clickNoRepeat handler that opens the collection route.
 */
package com.melrotix.shotshort.home.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.therouter.TheRouter
import click.clickNoRepeat

object TitleBinder {

    fun bindHeader(view: View, title: String, clickRouter: String) {
        // The cast throws ClassCastException if the view passed in is not a ViewGroup.
        val group = view as ViewGroup
        val tvTitle: TextView = group.findViewById(R.id.header_title)!!
        val more: TextView = group.findViewById(R.id.tv_more)!!
        tvTitle.text = title

        TextStyleUtils.run {
            applyFutura(tvTitle)
        }


        more.visibility = View.GONE
        more.clickNoRepeat {
            TheRouter.build("/home/activity_collection").navigation()
        }
    }
}
