/*
 * Observes a LiveData value for the URL payment confirm fragment, and the constructor's kind picks
 * the handling. Kind 0 copies a Boolean into the detail toggle switch. Every other kind reacts to
 * a PaymentCompleteEvent by hiding progress and navigating to the complete screen.
 */
package app.observers;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.common.KeyUtils;

import app.databinding.DetailBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;

import app.util.NavControllerProvider;

import app.platform.PaymentCompleteEvent;

import sg.i_2;

public final class PaymentConfirmObserver2 implements Observer {
    // Selects which of the two observer bodies runs.
    public final int kind;
    public final UrlPaymentConfirmFragment fragment;

    public PaymentConfirmObserver2(UrlPaymentConfirmFragment urlPaymentConfirmFragment, int kind) {
        this.kind = kind;
        this.fragment = urlPaymentConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 is matched explicitly, and any other kind falls to default. The incoming object
        // is cast without a check, so a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                UrlPaymentConfirmFragment urlPaymentConfirmFragment = this.fragment;
                Boolean it = (Boolean) obj;
                i_2.e("this$0", urlPaymentConfirmFragment);
                DetailBinding detailBinding = urlPaymentConfirmFragment.binding;
                // The binding is read at each notification, and if it is null the branch ends in a
                // thrown exception. So this observer must only fire while the fragment's view
                // binding is set.
                if (detailBinding == null) {
                    i_2.k("binding");
                    throw null;
                }
                SwitchCompat switchCompat = detailBinding.toggleSwitch;
                i_2.d("it", it);
                switchCompat.setChecked(it.booleanValue());
                return;
            default:
                UrlPaymentConfirmFragment urlPaymentConfirmFragment2 = this.fragment;
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) obj;
                i_2.e("this$0", urlPaymentConfirmFragment2);
                // A null event does nothing, so progress stays visible and no navigation happens.
                if (paymentCompleteEvent != null) {
                    urlPaymentConfirmFragment2.getPaymentActivity().hideProgress();
                    // Progress is hidden before navigating, and the confirm-to-complete action is
                    // taken with empty arguments.
                    KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(urlPaymentConfirmFragment2), R.id.action_confirm_to_complete);
                    return;
                }
                return;
        }
    }
}
