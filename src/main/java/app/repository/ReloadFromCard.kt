/*
 * Charges a wallet from a prepaid card. It sends the card number and PIN to the card-charge API,
 * marks the service as available with type PrepaidCard, and returns Result.Empty.
 */
package app.repository

import app.model.Result
import app.model.ServiceType
import jp.elrirel.wallet.data.remote.models.Body6

class ReloadFromCard(
    private val cardNumber: String,
    private val pin: String,
    private val repository: ReloadRepository,
) : suspend (WalletNo) -> Result {

    override suspend fun invoke(
        walletNo: WalletNo,
    ): Result {
        val body = Body6(
            cardNo = cardNumber,
            code = pin,
        )
        repository.cardChargeApi.createCardCharge(
            walletNo = walletNo.value,
            body = body,
        )
        // These flags are set only after createCardCharge returns; if that call throws, they stay
        // unchanged.
        repository.sharedApi.setServiceAvailable(true)
        repository.sharedApi.setServiceType(ServiceType.PrepaidCard)
        return Result.Empty
    }

}
