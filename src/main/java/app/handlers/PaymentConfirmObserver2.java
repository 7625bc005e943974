/*
 * Observes two sources for the payment confirmation screen. With caseId 0 it wraps the received
 * bytes in a PaymentSound and stores it on the fragment. With any other id it stops the sound
 * helper and shows the ApiErrorHandler error as a duplicate-payment warning for
 * TransactionType.PAYMENT.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;
import app.model.ApiErrorHandler;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;

public final class PaymentConfirmObserver2 implements Observer {
    public final int caseId;
    public final PaymentConfirmFragment fragment;

    public PaymentConfirmObserver2(PaymentConfirmFragment paymentConfirmFragment, int i) {
        this.caseId = i;
        this.fragment = paymentConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PaymentConfirmFragment fragment = this.fragment;
                byte[] bArr = (byte[]) obj;
                int i = PaymentConfirmFragment.DEFAULT_INDEX;
                // This replaces any earlier sound. PaymentCompleteObserver plays whatever is
                // stored in this field when completion arrives.
                fragment.paymentSound = new PaymentSound(fragment.e0(), bArr);
                return;
            default:
                PaymentConfirmFragment fragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int i2 = PaymentConfirmFragment.DEFAULT_INDEX;
                // The sound is stopped first, so the warning dialog does not appear over playing
                // audio.
                fragment2.getSoundHelper().stop();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment2.e0());
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.showDuplicatePaymentWarning(TransactionType.PAYMENT);
                return;
        }
    }
}
