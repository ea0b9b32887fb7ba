package com.draledor.player.view.ui.layer.base


/**
 * A layer that can fade in and out. animateShow(true) hides it again after [autoDismissDelay] ms.
 */
abstract class AnimateLayer : BaseLayer() {

    private val autoDismiss = Runnable { animateDismiss() }

    open val autoDismissDelay: Long = 4000L

    /** Shows the layer with a fade-in; [autoDismiss] hides it again after a while. */
    fun animateShow(autoDismiss: Boolean) {
        show()
        val view = view ?: return
        view.removeCallbacks(this.autoDismiss)
        view.animate().cancel()
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(ANIMATE_DURATION).start()
        if (autoDismiss) {
            view.postDelayed(this.autoDismiss, autoDismissDelay)
        }
    }

    /** Fades the layer out, then dismisses it. */
    fun animateDismiss() {
        val view = view ?: return
        view.removeCallbacks(autoDismiss)
        if (!isShowing) {
            return
        }
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(ANIMATE_DURATION).withEndAction {
            dismiss()
            view.alpha = 1f
        }.start()
    }

    override fun dismiss() {
        view?.let {
            it.removeCallbacks(autoDismiss)
            it.animate().cancel()
            it.alpha = 1f
        }
        super.dismiss()
    }

    private companion object {
        const val ANIMATE_DURATION = 200L
    }
}
