/*
 * Moves a view up into place from one of its own measured heights below, over 400 ms with a
 * decelerate factor of 1.3.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimation : ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        // measuredHeight is 0 until the view has been measured, and in that case there is no
        // offset.
        val translationY = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(translationY)
    }
}
