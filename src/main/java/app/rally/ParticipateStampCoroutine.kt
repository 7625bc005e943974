/*
 * Coroutine body that forwards the rally id and the tapped stamp to RallyViewModel.acquireStamp
 * and suspends until it returns. Because invoke is written as an expression, acquireStamp must
 * return Unit to fit the function type.
 */
package app.rally

import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A stamp tapped in the stamp list becomes the stamp the detail screen shows (as a tap on the map
 * does through [RallyViewModel.acquireStamp]).
 */
class ParticipateStampCoroutine(
    private val viewModel: RallyViewModel,
    private val rallyId: Long,
    private val stamp: RallyStamp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.acquireStamp(rallyId, stamp)
}
