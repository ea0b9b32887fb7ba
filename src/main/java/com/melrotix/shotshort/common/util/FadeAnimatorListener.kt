/*
 * Switches a view's visibility around a fade animation: before a fade-in the view becomes VISIBLE
 * so the alpha change shows, and after a fade-out it becomes GONE; cancel and repeat do nothing.
 */
package com.melrotix.shotshort.common.util

import android.animation.Animator
import android.view.View

class FadeAnimatorListener(
    private val hide: Boolean,
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (!hide) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (hide) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
