/*
 * Click callback that finishes the player activity and ignores the clicked view.
 */
package com.melrotix.shotshort.playet.ui.activity

import android.view.View

internal class FinishOnClick(
    private val activity: PlayletActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    private fun onClick(it: View) {
        activity.finish()
    }

}
