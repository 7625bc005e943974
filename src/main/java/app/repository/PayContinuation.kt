/*
 * Submits a user payment from the given wallet to the target wallet in the payment amounts. The
 * code maps each group from groupPositivePoints() to a coin entry, records the payment locally and
 * calls the transactions API. It then flags the client for a refresh and returns the transaction
 * id.
 */
package app.repository

import app.model.PaymentAmounts
import app.model.Result2
import app.model.amount
import app.model.balanceId
import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.data.remote.models.TransactionCoin
import jp.elrirel.wallet.data.remote.models.UserPaymentCoins

class PayContinuation(private val paymentId: String, private val repository: PaymentRepository, private val paymentRequest: PaymentAmounts, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (WalletNo) -> Result2<PaymentCompleteEvent> {

    override suspend fun invoke(accountNo: WalletNo) = run {
        val coins = paymentRequest
            .groupPositivePoints()
            .map {
                TransactionCoin(balanceId = it.balanceId, amount = it.amount)
            }
        val body = UserPaymentCoins(
            keyCode = paymentId,
            payWith = coins
        )
        val toWalletNo = paymentRequest.toWalletNo
        // Sums only the coin amounts, so coins of 300 and 200 record 500.
        val amountWithoutLoyalty = body.payWith.sumOf { it.amount }

        // Runs before the API call, so the local history gains the entry even if the payment
        // request then throws.
        repository.recordPayment(toWalletNo, amountWithoutLoyalty)

        val transaction =
            repository.transactionsApi.userPayment(
                walletNo = accountNo.value,
                toWalletNo = toWalletNo,
                body = body
            )

        repository.httpClient.refreshRequired = true

        return@run Result2.Success(PaymentCompleteEvent(transaction.transactionId))
    }
}
