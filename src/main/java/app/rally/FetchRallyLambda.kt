/*
 * When invoked, reads the activity's selected rally and, if there is one, runs the view model's
 * refreshAfterParticipate with that rally's id in a coroutine launched on the view model; with no
 * selection it does nothing.
 */
package app.rally

import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import kotlinx.coroutines.launch

class FetchRallyLambda(val activity: RallyActivity) : Function0<Unit> {
    override fun invoke() {
        val rally = activity.viewModel.selectedRally.value
        if (rally != null) {
            val model = activity.viewModel
            val id = rally.id
            model.launch { model.refreshAfterParticipate(id) }
        }
    }
}
