/*
 * For each rally, loads its stamps and its spot status, marks the stamps with the acquired status,
 * and stores them on the rally. Returns only rallies whose two requests both succeeded. The two
 * requests for one rally run concurrently, but rallies are processed one after another. A failure
 * posts its error to the model's error event and drops that rally.
 */
package app.rally

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun List<Rally>.loadParticipateRalliesWithStamps(scope: CoroutineScope, model: RallyViewModel): List<Rally> {
    return mapNotNull { rally ->
        // Both requests are started before either result is awaited
        val stampDef = scope.async {
            model.repository.findAllRallyStamps(rally.id)
        }
        val acquireStatusDef = scope.async {
            model.repository.findRallySpotStatus(rally.id)
        }
        when (val stampResponse = stampDef.await()) {
            is ApiResult.Success -> {
                val stamps = stampResponse.value
                when (val spotPointResponse = acquireStatusDef.await()) {
                    is ApiResult.Success -> {
                        with(model) { stamps.applyAcquiredStatus(spotPointResponse.value) }
                        // apply returns the same rally, which is updated in place and kept in the
                        // result.
                        rally.apply { this.stamps = stamps }
                    }
                    is ApiResult.Failure -> {
                        model.errorEvent.setValue(spotPointResponse.error)
                        null
                    }
                }
            }
            is ApiResult.Failure -> {
                model.errorEvent.setValue(stampResponse.error)
                null
            }
        }
    }
}
