/*
 * Builds two height animators for a ConstraintLayout. Expand grows the view from 0 to its natural
 * height, and collapse shrinks it back to 0 and then hides it. Both change the height through
 * ViewHeightUpdater, and the collapse ends through HideOnEndListener.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ExpandCollapseAnimator (val view: ConstraintLayout){
    @JvmField
    val expandAnimator : ValueAnimator
    @JvmField
    val collapseAnimator: ValueAnimator

    init{
        view.visibility = View.VISIBLE
        // Mode 0 is UNSPECIFIED, so the view measures to its full content height. The view is made
        // VISIBLE only for this step and is set GONE afterwards, so it starts collapsed.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,0), View.MeasureSpec.makeMeasureSpec(0,0))
        val measuredHeight = view.measuredHeight
        expandAnimator = ValueAnimator.ofInt(0, measuredHeight)
        expandAnimator.addUpdateListener(ViewHeightUpdater(this))
        view.visibility = View.GONE
        collapseAnimator = ValueAnimator.ofInt(measuredHeight, 0)
        collapseAnimator.addUpdateListener(ViewHeightUpdater(this))
        collapseAnimator.addListener(HideOnEndListener(this))
    }
}
