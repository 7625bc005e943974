/*
 * Routes three kinds of updates to the payment input fragment by caseId. Id 0 handles a
 * daily-limit flag, id 1 reacts to any Long change, and other ids take a Boolean that enables or
 * disables the next button. When the limit flag is false and the host activity has a wallet
 * number, it starts PrepareFromDeepLinkCoroutine on the view model.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import coroutines.CoroutineLauncher;
import app.dialog.ErrorDialog;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;

public final class PaymentInputObserver implements Observer {
    public final int caseId;
    public final PaymentInputFragment fragment;

    public PaymentInputObserver(PaymentInputFragment paymentInputFragment, int i) {
        this.caseId = i;
        this.fragment = paymentInputFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PaymentInputFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = PaymentInputFragment.INITIAL_AMOUNT;
                // A true flag stops here with a closing error dialog, so no deep-link preparation
                // starts.
                if (bool.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.e0());
                    errorDialogBuilder.setFormattedMessage(R.string.error_day_usage_limit);
                    errorDialogBuilder.showCloseDialog();
                    return;
                }
                // The host activity must be a PaymentActivity; any other host makes this cast
                // throw.
                String str = ((PaymentActivity) fragment.e0()).getWalletNumber();
                if (str != null) {
                    PaymentViewModel viewModel = fragment.getViewModel();
                    CoroutineLauncher.launch(viewModel, null, new PrepareFromDeepLinkCoroutine(viewModel, str, null), 3);
                    return;
                }
                return;
            case 1:
                PaymentInputFragment fragment2 = this.fragment;
                Long l = (Long) obj;
                int i2 = PaymentInputFragment.INITIAL_AMOUNT;
                // The Long value itself is unused; any change simply triggers refreshViews.
                fragment2.refreshViews();
                return;
            default:
                PaymentInputFragment fragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i3 = PaymentInputFragment.INITIAL_AMOUNT;
                // Refreshing first means the enabled state set below is the last change to btnNext
                // in this call.
                fragment3.refreshViews();
                if (bool2.booleanValue()) {
                    View view = fragment3.binding.btnNext;
                    view.setEnabled(true);
                    return;
                }
                View view2 = fragment3.binding.btnNext;
                view2.setEnabled(false);
                return;
        }
    }
}
