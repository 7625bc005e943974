/*
 * Pays a utility bill by barcode from a wallet and flags the wallet for refresh. It then returns a
 * copy of the bill info that carries the server's transaction id and completion time.
 */
package app.repository

import app.model.Result2
import app.model.UtilityBills
import jp.elrirel.wallet.data.remote.models.Body12
import jp.elrirel.wallet.data.remote.models.TransactionCoin

class PayRequester(
    private val accountHolder: WalletNo,
    private val payInfo: UtilityBills,
    private val repository: ActPayUtilityBillsRepository,
) {
    // お支払い実行処理
    suspend fun load(): Result2<UtilityBills> {
        val scope = accountHolder.value
        val code =
            payInfo.barcode.dataString
        val amounts =
            payInfo.inputAmount
        // inputAmount must be non-null; a null throws before any request is sent.
        val paymentAmount =
            amounts!!.groupPositivePoints().map { TransactionCoin(it.getBalanceId(), it.getAmount()) }

        val response = repository.utilityBillsApi.createUtilityBillsPayment(scope, Body12(code, paymentAmount))
        // Set only when the payment call returns without throwing.
        repository.client.setRefreshWalletNeeded(true)

        // Every field except transactionId and doneAt comes from the input, and amounts is reused
        // as it is.
        return Result2.Success(
            UtilityBills(
                payInfo.kindName,
                payInfo.payToName,
                payInfo.actCompanyName,
                payInfo.merchant,
                payInfo.amount,
                payInfo.barcode,
                response.transactionId,
                amounts,
                response.doneAt
            )
        )
    }
}
