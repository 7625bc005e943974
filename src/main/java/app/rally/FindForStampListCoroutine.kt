/*
 * Fetches the rally's spot points on the given scope and, on success, publishes the rally's stamps
 * and the spot list. On failure, only the error event is set.
 */
package app.rally

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun RallyViewModel.findForStampList(scope: CoroutineScope, rally: Rally, stamps: List<RallyStamp>) {
    when (val spotPointResponse = scope.async { repository.findRallySpotPoints(rally.id) }.await()) {
        is ApiResult.Success -> {
            this.stamps.setValue(rally.stamps)
            val spots = spotPointResponse.value
            // Labels come from the stamps argument, not rally.stamps, and are applied before
            // stampItems is set.
            applyStampLabels(spots, stamps)
            stampItems.setValue(spots)
        }
        is ApiResult.Failure -> errorEvent.setValue(spotPointResponse.error)
    }
}
