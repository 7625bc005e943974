package qr.transfer

import app.model.Result
import app.repository.TransferRequestLoader

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

suspend fun TransferSelectViewModel.readWithCode(walletId: String, walletNo: String) {
    // The title string labels the repository call that loads the request for this wallet.
    when (val result = useCase.historyRepository.execWithResult(
        title = "コイン請求情報の取得",
        callback = TransferRequestLoader(
            repository = useCase.historyRepository,
            receiveWalletId = walletId,
            receiveWalletNo = walletNo
        )
    )) {
        is Result.Success -> {
            // selectedAccount must be set before the target is loaded from the returned walletNo.
            selectedAccount = result.value
            loadTransferTarget(result.value.walletNo)
        }
        is Result.Failure -> error.value = result.error
    }
}
