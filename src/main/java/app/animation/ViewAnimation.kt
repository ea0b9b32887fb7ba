/*
 * Lets callers get a view's property animators without knowing the effect; the implementations
 * shown return them unstarted.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface ViewAnimation {
    fun createAnimators(view: View): Array<Animator>
}
