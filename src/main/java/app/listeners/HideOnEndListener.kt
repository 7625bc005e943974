/*
 * Hides the owner's view when an animation ends. ExpandCollapseAnimator attaches this listener to
 * collapseAnimator only.
 */
package app.listeners

import android.animation.Animator
import android.view.View

class HideOnEndListener(private val owner: ExpandCollapseAnimator): Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Android also calls this after a cancel, so a cancelled collapse still leaves the view GONE.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.view.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
