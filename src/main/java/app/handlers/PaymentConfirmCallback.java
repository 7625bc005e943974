/*
 * Single-method callback that receives the payment confirmation fragment.
 */
package app.handlers;

import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;

public interface PaymentConfirmCallback {
    void onPaymentConfirmed(PaymentConfirmFragment fragment);
}
