/*
 * Mirrors the left slide. The view starts one root-view width to the right and slows into place
 * over 400 ms with a decelerate factor of 1.8.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideFromRightAnimation : ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        val translationX = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(translationX)
    }
}
