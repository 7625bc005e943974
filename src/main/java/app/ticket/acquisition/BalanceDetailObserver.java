/*
 * Reacts to value changes for the balance-detail fragment, choosing one of two behaviours from the
 * kind fixed at construction. Kind 0 takes a Pair of a list and a Boolean and shows the list only
 * when the flag is true. Any other kind takes a Boolean. It maps the view model's payment-amount
 * status to a warning or clears the warning, then enables or disables the next button to match the
 * Boolean. Both branches write into the fragment's view binding, so they must run only while that
 * binding is set.
 */
package app.ticket.acquisition;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.PaymentBindingBase;
import kotlin.Pair;
import app.mapper.ErrorTypeMapper;
import app.model.PaymentAmounts;

import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;

public final class BalanceDetailObserver implements Observer<Object> {

    /**
     * Picks the branch in onChanged: 0 for the list-and-flag pair, any other value for the Boolean
     * that drives the next button.
     */
    public final int kind;
    public final TicketAcquisitionBalanceDetailFragment fragment;

    public BalanceDetailObserver(final TicketAcquisitionBalanceDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (this.kind) {
            case 0: {
                final TicketAcquisitionBalanceDetailFragment fragment = this.fragment;
                // For kind 0 the value must be a kotlin Pair, or the cast throws
                // ClassCastException; a null pair is ignored.
                final Pair it = (Pair) t;
                final int fragment_ID = TicketAcquisitionBalanceDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment);
                if (it != null) {
                    // The second element must be a Boolean, and a null one would fail on unboxing.
                    // When it is false, showBalanceList is not called and the list already shown
                    // is left as is.
                    if (((Boolean) it.getSecond()).booleanValue()) {
                        fragment.showBalanceList((List) it.getFirst());
                    }
                }
                return;
            }
            default: {
                final TicketAcquisitionBalanceDetailFragment fragment2 = this.fragment;
                final Boolean n = (Boolean) t;
                final int fragment_ID2 = TicketAcquisitionBalanceDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment2);
                final PaymentAmounts amounts = fragment2.getViewModel().paymentAmounts;
                int status;
                // A missing PaymentAmounts counts as status 0, and status 0 is then replaced by 2.
                // So a missing object and a zero status both reach the mapping as 2, the same as
                // an explicit status of 2.
                if (amounts == null) {
                    status = 0;
                }
                else {
                    status = amounts.getStatus();
                }
                if (status == 0) {
                    status = 2;
                }
                // Show the warning that matches the current amount status, or clear it
                switch (ErrorTypeMapper.INSTANCE.ordinalOf(status)) {
                    // Only ordinals 2 to 5 produce a warning, each with its own string; any other
                    // ordinal falls to the default branch and clears the message.
                    case 2: {
                        fragment2.showMessage(R.string.payment_specify_lack_amount);
                        break;
                    }
                    case 3: {
                        fragment2.showMessage(R.string.payment_lack_amount);
                        break;
                    }
                    case 4: {
                        fragment2.showMessage(R.string.payment_specify_over_pay_amount);
                        break;
                    }
                    case 5: {
                        fragment2.showMessage(R.string.payment_specify_over_hold_amount);
                        break;
                    }
                    default: {
                        final PaymentBindingBase binding = fragment2.binding;
                        // A null binding ends in an exception, because throw null raises
                        // NullPointerException. This must therefore run only while the fragment's
                        // view binding exists.
                        if (binding == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        final TextView messageView = binding.payAttention;
                        messageView.setText("");
                        // Visibility 4 is View.INVISIBLE, so the emptied message view still keeps
                        // its layout space.
                        messageView.setVisibility(4);
                        break;
                    }
                }
                sg.i_2.d("it", n);
                // n must be non-null here, since unboxing a null Boolean throws. The next button
                // ends up enabled exactly when the observed value is true, and disabled otherwise.
                if (n) {
                    final PaymentBindingBase binding2 = fragment2.binding;
                    if (binding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    final View nextButton = binding2.btnNext;
                    sg.i_2.d("binding.btnNext", nextButton);
                    nextButton.setEnabled(true);
                }
                else {
                    final PaymentBindingBase binding3 = fragment2.binding;
                    if (binding3 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    final View nextButton2 = binding3.btnNext;
                    sg.i_2.d("binding.btnNext", nextButton2);
                    nextButton2.setEnabled(false);
                }
                return;
            }
        }
    }
}
