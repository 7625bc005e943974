/*
 * Loads the payment sound into paymentSound. On failure it sets null, so an earlier sound is
 * cleared and no error is reported.
 */
package app.observers

import app.model.Result2
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel

/**
 * コルーチン：決済音を取得する
 */
suspend fun UrlPaymentViewModel.prepareForPaymentSound() {
    when (val soundResult = walletDependencies.cardRepository.findPaymentSound()) {
        is Result2.Success -> {
            paymentSound.value = soundResult.value
        }
        is Result2.Failure -> {
            paymentSound.value = null
        }
    }
}
