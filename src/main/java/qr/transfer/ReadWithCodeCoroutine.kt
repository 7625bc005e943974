/*
 * Loads transfer request data for a wallet id and number, keeps it as the selected account, then
 * calls read; ReadWithCodeCoroutine lets a caller launch this with nullable arguments.
 */
package qr.transfer

import app.model.Result2 as Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.repository.TransferRequestLoader

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

suspend fun TransferSelectViewModel.readWithCode(walletId: String, walletNo: String) {
    when (val result = transferUseCase.historyRepository.execWithResult(
        "コイン請求情報の取得",
        TransferRequestLoader(
            repository = transferUseCase.historyRepository,
            requestKey = walletId,
            requestToken = walletNo
        )::load
    )) {
        is Result.Success -> {
            // Stored before read runs, and read gets the loaded walletNo, not the walletNo
            // argument.
            selectedAccount = result.value
            read(result.value.walletNo)
        }
        is Result.Failure -> error.value = result.error
    }
}

class ReadWithCodeCoroutine(
    private val viewModel: TransferSelectViewModel,
    private val walletId: String?,
    private val walletNo: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Null arguments become empty strings before the lookup.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.readWithCode(walletId.orEmpty(), walletNo.orEmpty())
}
