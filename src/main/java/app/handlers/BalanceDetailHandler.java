/*
 * Serves the balance detail payment screen both as a focus test and as a value observer, and both
 * roles read the fragment's binding. test reports whether the amount input currently has focus,
 * whatever string it is given. As an observer, kind 0 only refreshes the fragment's error message
 * on each change. Any other kind refreshes the message too and then enables the next button
 * exactly when the observed Boolean is true.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import app.databinding.PaymentFormBinding3;
import app.function.FocusPredicate;

import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;

import sg.i_2;

public final class BalanceDetailHandler implements Observer, FocusPredicate {
    public final int kind;
    public final PaymentBalanceDetailFragment fragment;

    public BalanceDetailHandler(PaymentBalanceDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object o) {
        PaymentBalanceDetailFragment fragment = this.fragment;
        String str = (String) o;
        int i3 = PaymentBalanceDetailFragment.DEFAULT_POSITION;
        i_2.e("this$0", fragment);
        i_2.e("it", str);
        PaymentFormBinding3 binding = fragment.binding;
        // With a null binding the method never returns false; the branch ends in a throw instead.
        if (binding != null) {
            return binding.amountInput.isFocused();
        }
        i_2.k("binding");
        throw null;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                PaymentBalanceDetailFragment fragment = this.fragment;
                int p01 = PaymentBalanceDetailFragment.DEFAULT_POSITION;
                i_2.e("this$0", fragment);
                // Kind 0 ignores the observed value, so any change just re-runs
                // updateErrorMessage.
                fragment.updateErrorMessage();
                return;
            }
            default: {
                PaymentBalanceDetailFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int p02 = PaymentBalanceDetailFragment.DEFAULT_POSITION;
                i_2.e("this$0", fragment);
                // The error message is refreshed before the button state for both true and false
                // values, so the two always update together.
                fragment.updateErrorMessage();
                i_2.d("it", bool);
                if (bool.booleanValue()) {
                    PaymentFormBinding3 binding = fragment.binding;
                    if (binding != null) {
                        binding.btnNext.setEnabled(true);
                        return;
                    } else {
                        i_2.k("binding");
                        throw null;
                    }
                }
                PaymentFormBinding3 binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.btnNext.setEnabled(false);
                    return;
                } else {
                    i_2.k("binding");
                    throw null;
                }
            }
        }
    }
}
