/*
 * Copies each animated Int into the owner view's layout height, so 120 sets 120 px. Reassigning
 * the params then requests a new layout.
 */
package app.listeners

import android.animation.ValueAnimator

class ViewHeightUpdater(private val owner: ExpandCollapseAnimator): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val layoutParams = owner.view.layoutParams
        layoutParams.height = value
        owner.view.layoutParams = layoutParams
    }
}
