/*
 * Observer shared by two streams of the balance-detail fragment, with its behaviour fixed by the
 * type given at construction. Type 0 receives a Pair of a list and a flag, and rebinds the
 * fragment's balance items only when the flag is true. Any other type receives a Boolean. It maps
 * the selected coupon's status to a hint message, or clears the hint, and then enables or disables
 * the action button to match the Boolean.
 */
package app.coupon.acquisition;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ProgressListBinding;

import app.model.PaymentAmounts;

import app.mapper.ErrorTypeMapper;

import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment;

import kotlin.Pair;

public final class BalanceObserver implements Observer {
    public final int type;
    public final CouponAcquisitionBalanceDetailFragment fragment;

    public BalanceObserver(final CouponAcquisitionBalanceDetailFragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        if (type != 0) {
            final CouponAcquisitionBalanceDetailFragment fragment = this.fragment;
            // The value must be a non-null Boolean; a null would fail when it is unboxed for the
            // button check below.
            final Boolean enabled = (Boolean) o;
            PaymentAmounts amounts = fragment.getViewModel().selectedCoupon;
            int status;
            // No selected coupon counts as status 0, which the next step turns into 2.
            if (amounts == null) {
                status = 0;
            }
            else {
                status = amounts.getStatus();
            }
            // No status set falls back to the default one
            if (status == 0) {
                status = 2;
            }
            // ordinalOf's result minus one picks the message. For example, a result of 5 gives
            // index 4 and the over-hold-amount message. Results 2 to 5 each show a message; any
            // other result lands in default and clears the hint.
            switch (ErrorTypeMapper.INSTANCE.ordinalOf(status) - 1) {
                case 4: {
                    fragment.showMessage(R.string.payment_specify_over_hold_amount);
                    break;
                }
                case 3: {
                    fragment.showMessage(R.string.payment_specify_over_pay_amount);
                    break;
                }
                case 2: {
                    fragment.showMessage(R.string.payment_lack_amount);
                    break;
                }
                case 1: {
                    fragment.showMessage(R.string.payment_specify_lack_amount);
                    break;
                }
                default: {
                    final ProgressListBinding binding = fragment.binding;
                    binding.hintText.setText("");
                    // 4 is View.INVISIBLE, so the empty hint keeps its layout space.
                    binding.hintText.setVisibility(4);
                    break;
                }
            }
            // The button state follows the Boolean alone, whichever hint was chosen above.
            if (enabled) {
                final ProgressListBinding binding = fragment.binding;
                final View view = binding.actionButton;
                view.setEnabled(true);
            }
            else {
                final ProgressListBinding binding = fragment.binding;
                final View view = binding.actionButton;
                view.setEnabled(false);
            }
        }
        else {
            final CouponAcquisitionBalanceDetailFragment fragment = this.fragment;
            final Pair pair = (Pair) o;
            // A false second element means the list is not rebound at all.
            if (!(boolean) pair.getSecond()) {
                return;
            }
            fragment.bindBalanceItems((List) pair.getFirst());
        }
    }
}
