/*
 * Reacts to LiveData changes on the utility-bills confirm screen, one branch for each kind value
 * given at construction. Kind 0 binds the emitted bills to the layout. Any other kind treats an
 * emission as the payment finishing: it closes the loading dialog, plays the payment sound if one
 * is set, and switches the views to the completed layout.
 */
package app.payment.utilitybills;

import android.view.View;

import androidx.lifecycle.Observer;

import app.listeners.LoadingDialog;

import app.model.UtilityBills;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment;

public final class ConfirmCompletionObserver implements Observer {
    public final int kind;
    public final ActPayUtilityBillsConfirmFragment fragment;

    public ConfirmCompletionObserver(ActPayUtilityBillsConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Every kind other than 0 takes the completion branch, and its emitted value is ignored.
        switch (this.kind) {
            case 0: {
                ActPayUtilityBillsConfirmFragment fragment = this.fragment;
                UtilityBills bills = (UtilityBills) o;
                fragment.binding.setUtilityBills(bills);
                return;
            }
            default: {
                ActPayUtilityBillsConfirmFragment fragment = this.fragment;
                ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                PaymentSound paymentSound = fragment.paymentSound;
                // The sound is optional, so a fragment with no sound set still reaches the view
                // changes below.
                if (paymentSound != null) {
                    paymentSound.play();
                }
                // switch the screen to its completed state
                fragment.binding.slideSubmit.setVisibility(View.GONE);
                fragment.binding.slideComplete.setVisibility(View.VISIBLE);
                fragment.binding.backToInput.setVisibility(View.GONE);
                fragment.binding.actPayCoinDetailCardView.setVisibility(View.GONE);
                fragment.binding.actPayCompleteDateLabel.setVisibility(View.VISIBLE);
                fragment.binding.actPayCompleteDate.setVisibility(View.VISIBLE);
                // The slide container's background is set to the color resource R.color.trans once
                // the slider is hidden.
                fragment.binding.slideContainer.setBackgroundResource(R.color.trans);
                return;
            }
        }
    }
}
