/*
 * Confirms a card charge for the given wallet, sending the card ID as cardNo, and returns each
 * response detail mapped to a Coin.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Body7
import app.model.Coin

suspend fun ReloadRepository.confirmFromCard(
    walletNo: WalletNo,
    cardId: String
): Result2<List<Coin>> {

    val apiResponse = cardChargeApi.confirmCardCharge(
        walletNo = walletNo.value,
        body = Body7(cardNo = cardId)
    )
    return Result2.Success(
        apiResponse.details.map { it.toCoin() }
    )
}
