/*
 * Reacts to value changes for the balance-detail fragment in one of two modes chosen by kind. Kind
 * 0 takes a Pair of a total and a progress value. It writes the formatted total and the progress
 * into the binding, and colours the indicator yellow above 100 and blue otherwise. Any other kind
 * takes a Boolean, hides the activity's loading state and navigates to the completion destination.
 * Null values are ignored in both modes.
 */
package app.ticket.acquisition;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common.KeyUtils;
import app.databinding.PaymentBindingBase;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import app.format.AmountFormatter;
import app.util.NavControllerProvider;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;

public final class BalanceDetailProgressObserver implements Observer<Object> {

    /**
     * 0 selects the total-and-progress handling; any other value selects the
     * hide-loading-and-navigate handling.
     */
    public final int kind;
    public final TicketAcquisitionBalanceDetailFragment fragment;

    public BalanceDetailProgressObserver(final TicketAcquisitionBalanceDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final TicketAcquisitionBalanceDetailFragment fragment = this.fragment;
                final Pair pair = (Pair) o;
                final int fragment_ID = TicketAcquisitionBalanceDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment);
                if (pair != null) {
                    final PaymentBindingBase binding = fragment.binding;
                    if (binding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // The first element is read as any Number and formatted as a long amount. The
                    // second is truncated to int for the indicator.
                    binding.inputTotalAmount.setText(AmountFormatter.formatAmount(((Number) pair.getFirst()).longValue()));
                    final int progressValue = ((Number) pair.getSecond()).intValue();
                    final PaymentBindingBase binding2 = fragment.binding;
                    if (binding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding2.specifiedProgress.setProgress(progressValue);
                    // Over 100 percent the indicator turns yellow
                    if (progressValue > 100) {
                        final PaymentBindingBase binding3 = fragment.binding;
                        if (binding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        final LinearProgressIndicator progressIndicator = binding3.specifiedProgress;
                        // setIndicatorColor takes an array of colours, and one entry gives a
                        // single solid colour. A progress of 101 lands here, while exactly 100
                        // takes the blue branch because the test is strictly greater.
                        final int[] array = new int[1];
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached to a context.
                        final Context requireContext = fragment.requireContext();
                        array[0] = ContextCompat.getColor(requireContext, R.color.light_yellow);
                        progressIndicator.setIndicatorColor(array);
                    }
                    else {
                        // Any value up to 100, including 0, resets the colour to blue. A later
                        // drop back under the limit therefore undoes the yellow.
                        final PaymentBindingBase binding4 = fragment.binding;
                        if (binding4 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        final LinearProgressIndicator progressIndicator2 = binding4.specifiedProgress;
                        final int[] array2 = new int[1];
                        final Context requireContext2 = fragment.requireContext();
                        array2[0] = ContextCompat.getColor(requireContext2, R.color.blue);
                        progressIndicator2.setIndicatorColor(array2);
                    }
                }
                return;
            }
            default: {
                final TicketAcquisitionBalanceDetailFragment fragment2 = this.fragment;
                final Boolean b = (Boolean) o;
                final int fragment_ID2 = TicketAcquisitionBalanceDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment2);
                // The Boolean's own value is never tested. Any non-null emission, true or false,
                // hides loading and then navigates with empty arguments.
                if (b != null) {
                    b.booleanValue();
                    fragment2.getTicketActivity().hideLoading();
                    KeyUtils.navigateWithEmptyArgs(NavControllerProvider.getNavController(fragment2), R.id.action_balance_detail_to_complete);
                }
                return;
            }
        }
    }
}
