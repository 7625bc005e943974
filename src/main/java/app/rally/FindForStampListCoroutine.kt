package app.rally

import app.model.ApiResult
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun RallyViewModel.findForStampList(scope: CoroutineScope, rally: Rally, stamps: List<RallyStamp>) {
    // Awaiting right away makes this call sequential; the async only picks which scope runs it.
    when (val spotPointResponse = scope.async { repository.findRallySpotPoints(rally.id) }.await()) {
        is ApiResult.Success -> {
            // Stores rally.stamps, while labels are applied to the stamps argument; these two
            // lists can differ.
            this.stamps.i(rally.stamps)
            val spots = spotPointResponse.value
            RallyViewModel.applyStampLabels(this, spots, stamps)
            stampItems.i(spots)
        }
        is ApiResult.Failure -> errorEvent.i(spotPointResponse.error)
    }
}
