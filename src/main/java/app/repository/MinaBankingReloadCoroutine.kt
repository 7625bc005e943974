/*
 * Sends a charge transfer for the requested amount and order number, then marks the client as
 * available with MinaBanking as its active service. The class captures these inputs and runs the
 * charge when called with a WalletNo.
 */
package app.repository

import app.util.Logger2
import app.model.Result
import app.model.ReloadAmount
import app.model.ServiceType
import jp.elrirel.wallet.data.remote.models.Body17

suspend fun BankingServiceHolder.minaBankingReloadCoroutine(request: ReloadAmount, tenantOrderNo: String): Result {
    Logger2.log("  チャージを実行します。金額=${request.amount} 取引番号=$tenantOrderNo")
    // The integer amount is converted to BigDecimal for the request body.
    accountTransferApi.chargeTransfer(
        body = Body17(request.amount.toBigDecimal(), tenantOrderNo)
    )
    // These flags are set only after chargeTransfer returns, so a thrown error leaves them as they
    // were.
    client.setAvailable(true)
    client.setActiveService(ServiceType.MinaBanking)

    return Result.Empty
}

class MinaBankingReloadCoroutine(
    private val request: ReloadAmount,
    private val tenantOrderNo: String,
    private val repository: BankingServiceHolder,
) : suspend (WalletNo) -> Result {
    override suspend fun invoke(walletNo: WalletNo) = repository.minaBankingReloadCoroutine(request, tenantOrderNo)
}
