/*
 * Registers a receive request for an amount and token through the repository's pointApi and
 * updates the shared ReceiveViewModel. On success it posts the request info and then true to the
 * confirmed flag, and on failure it posts the error. The class wraps the same call as a suspend
 * block over CoroutineScope for the OK button to launch.
 */
package app.receive

import androidx.lifecycle.MutableLiveData as r_2
import app.model.Result2
import app.repository.TransferReceiveRequestCoroutine
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun RefreshReceiveCoroutine(vm: ReceiveViewModel, amount: Long, token: String) {
    val repository = vm.repository
    val retrofit = repository.pointApi
    val event = TransferReceiveRequestCoroutine(
        retrofit = retrofit,
        amount = amount,
        token = token
    )
    val result = retrofit.execWithResult("コイン請求情報の登録", event)
    if (result is Result2.Success) {
        (vm.mutableRequestInfo as r_2<Any?>).postValue(result.value)
        // Confirmation is posted only after the request info has been posted.
        vm.mutableConfirmed.postValue(true)
    } else if (result is Result2.Failure) {
        vm.mutableError.postValue(result.error)
    }
}

/** [RefreshReceiveCoroutine] as the block the request screen's OK button launches. */
class RefreshReceiveCoroutine(
    private val vm: ReceiveViewModel,
    private val amount: Long,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused, so the call runs in whatever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = RefreshReceiveCoroutine(vm, amount, token)
}
