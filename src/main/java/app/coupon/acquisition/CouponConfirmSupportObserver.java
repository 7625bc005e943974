/*
 * Handles two more LiveData feeds of the coupon confirmation fragment, picked by kind. Kind 0
 * turns the received sound bytes into a PaymentSound stored on the fragment, which
 * CouponConfirmObserver plays when payment completes. Any other kind receives a sent flag: it
 * closes the presenter, and on true it hides the keyboard for amountInput, disables confirmButton
 * and shows balanceText.
 */
package app.coupon.acquisition;

import android.view.View;

import androidx.lifecycle.Observer;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment;

public final class CouponConfirmSupportObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionConfirmFragment fragment;

    public CouponConfirmSupportObserver(CouponAcquisitionConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                byte[] soundData = (byte[]) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                // Each new byte array replaces the previous PaymentSound. Until one arrives, the
                // field keeps its earlier value, and playback is skipped while it is null.
                fragment.paymentSound = new PaymentSound(fragment, soundData);
                return;
            }
            default: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                Boolean sent = (Boolean) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                // The presenter closes on both true and false. A false value changes nothing else.
                fragment.getPresenter().dismiss();
                if (sent.booleanValue()) {
                    ExAppCompatEditText supportComment = fragment.binding.amountInput;
                    com.google.android.material.internal.ViewUtils.hideKeyboard(supportComment);
                    fragment.binding.confirmButton.setEnabled(false);
                    View view = fragment.binding.balanceText;
                    view.setVisibility(0);
                }
                return;
            }
        }
    }
}
