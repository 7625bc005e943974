/*
 * Reveals the stamp list fragment's divider; the fragment's binding must already be inflated.
 */
package app.rally

import android.view.View

class ShowSpaceViewAction(private val fragment: RallyStampListFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.binding.divider.visibility = View.VISIBLE
    }
}
