/*
 * Grows a view from scaleFrom to its full size over 300 ms. The animation slows down as it nears
 * the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimation @JvmOverloads constructor(private val scaleFrom: Float = DEFAULT_SCALE_FROM) : ViewAnimation {

    companion object {
        private const val DEFAULT_SCALE_FROM = 0.5f
    }

    /**
     * X and Y share the same start, duration and interpolator, so the view keeps its proportions
     * only if both returned animators run together; the default 0.5 starts at half size.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleX, scaleY)
    }
}
