/*
 * Animates a view's alpha from fromAlpha up to fully opaque over 300 ms at a constant rate;
 * @JvmOverloads also gives Java callers a no-argument constructor that uses a start of 0.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation @JvmOverloads constructor(private val fromAlpha: Float = DEFAULT_FROM_ALPHA) : ViewAnimation {

    companion object {
        private const val DEFAULT_FROM_ALPHA = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {
        // Because the interpolator is linear, a start of 0.5 reaches 0.75 at 150 ms.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(alpha)
    }
}
