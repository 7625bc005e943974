/*
 * Pays an invoice from the caller's wallet. The positive point groups in PaymentAmounts become
 * coin entries, their total is recorded against the receiving wallet, and the payment API is then
 * called with the invoice id. The HTTP client is flagged as payment done, and the transaction id
 * is returned in a PaymentCompleteEvent.
 */
package app.repository

import app.model.PaymentAmounts
import app.model.Result2
import app.model.amount
import app.model.balanceId
import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.data.remote.models.PaymentCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

class PayWithInvoiceIdContinuation(
    private val invoiceId: String,
    private val paymentRepository: PaymentRepository,
    private val payerState: PaymentAmounts,
) : suspend (WalletNo) -> Result2<PaymentCompleteEvent> {
    override suspend fun invoke(holder: WalletNo): Result2<PaymentCompleteEvent> {
        val walletNo = holder.value
        val paymentCoins = PaymentCoins(
            payWith = payerState.groupPositivePoints().map { TransactionCoin(balanceId = it.balanceId, amount = it.amount) },
        )
        val toWalletNo = payerState.toWalletNo
        // The total is the sum of the entries, so entries of 300 and 200 give 500.
        val totalAmount = paymentCoins.payWith.sumOf { it.amount }
        // The payment is recorded before the API call, so it stays recorded even if that call
        // throws.
        paymentRepository.recordPayment(toWalletNo, totalAmount)
        val response = paymentRepository.transactionsApi.payment(walletNo, toWalletNo, paymentCoins, invoiceId)
        // This flag is set only after the payment call returns.
        paymentRepository.httpClient.setPaymentDone(true)
        return Result2.Success(PaymentCompleteEvent(response.transactionId))
    }
}
