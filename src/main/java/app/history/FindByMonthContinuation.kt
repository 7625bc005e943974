/*
 * Holds findByMonth's suspended progress so that, on resume, findByMonth is called again with this
 * object instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FindByMonthContinuation(
    private val viewModel: TransactionHistoryViewModel,
    completion: Continuation<FindByMonthContinuation>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var model: TransactionHistoryViewModel? = null
    var state: Any? = null
    var months: List<*>? = null
    var result: Any? = null
    var resultBits = 0

    /**
     * The result and the flag are written before findByMonth is re-entered with this object, so
     * both are already in place when it runs.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed
        this.resultBits = this.resultBits or Int.MIN_VALUE
        return viewModel.findByMonth(null, this)
    }
}
