/*
 * Coroutine body that asks the rally store for a stamp using the latitude and longitude. Success
 * calls refreshAfterAcquireStamp for the same rally and stamp, and a Failure's error goes to the
 * view model's errorEvent.
 */
package app.rally

import app.model.Result2
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Acquires a stamp by the user's position (no stamp code): on success the rally and the stamp are
 * reloaded, a failure goes to the view model's error event.
 */
class AcquireStampCoroutine(
    private val viewModel: RallyViewModel,
    private val rallyId: Long,
    private val stampId: Long,
    private val latitude: Double,
    private val longitude: Double,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty string is passed where a scanned stamp code would go, so only the position is
        // given.
        when (val result = viewModel.repository.rallyStore.findStampQrCode(rallyId, stampId, "", latitude, longitude)) {
            is Result2.Success -> refreshAfterAcquireStamp(viewModel, rallyId, stampId)
            is Result2.Failure -> viewModel.errorEvent.value = result.error
        }
    }
}
