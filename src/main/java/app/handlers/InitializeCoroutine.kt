/*
 * Runs the model's initialize use case. On success, it copies the given payment code, payment id
 * and merchant onto the view model and posts the fetched user along with a balance built from it.
 * On failure only the error live data changes, and the model's fields keep their previous values.
 */
package app.handlers

import app.model.Result2 as ApiResult
import app.model.Wallet as Balance
import app.model.Merchant2 as Merchant
import app.model.User.Companion.withUsePoint
import app.model.PaymentCode
import app.model.User
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

internal class InitializeCoroutine(
    private val model: PaymentViewModel,
    private val selectedPayment: PaymentCode.NormalCode,
    private val paymentId: String,
    private val balance: Balance,
    private val onDone: Merchant
) {
    suspend operator fun invoke() {
        val result = model.initializeUseCase.invoke()

        when (result) {
            is ApiResult.Success -> {
                model.apply {
                    this.selectedPayment = this@InitializeCoroutine.selectedPayment
                    this.paymentId = this@InitializeCoroutine.paymentId
                    // The balance's identity is cast to User, which throws for any other type. It
                    // is combined with the fetched value through withUsePoint and then put back
                    // through withIdentity.
                    balanceLiveData.value = (balance.identity as User).withUsePoint(
                        result.value
                    ).let { user ->
                        balance.withIdentity(user)
                    }
                    userLiveData.value = result.value
                    onDoneLiveData.value = onDone
                }
            }
            is ApiResult.Failure -> {
                model.errorLiveData.value = result.error
            }
        }
    }
}
