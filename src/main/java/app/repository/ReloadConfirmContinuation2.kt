package app.repository

import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Body7

suspend fun ReloadRepository.confirmFromCard(
    walletNo: WalletNo,
    cardId: String
): Result2 {

    // The coin list in the confirmation response becomes the success value; request failures
    // propagate as exceptions.
    val apiResponse = cardChargeApi.confirmCardCharge(
        walletNo = walletNo.value,
        confirmCardChargeRequest = Body7(cardId = cardId)
    )
    return Result2.Success(
        apiResponse.coins.map { it.toCoin() }
    )
}
