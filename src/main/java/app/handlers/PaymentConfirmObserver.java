/*
 * Observes two kinds of values for the payment confirm screen, with kind fixed at construction.
 * Kind 0 receives a wallet and merchant pair, binds the merchant and lists in detailCoin each
 * wallet balance whose summed payment amount is positive. Any other kind receives a Boolean about
 * sending a comment. It stops the sound helper for any value and, only when true, hides the
 * keyboard, locks the amount field and shows the success label.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.PaymentInputBinding3;
import app.model.Merchant2;
import app.model.PaymentAmounts;
import app.model.ScheduledItem;
import app.model.Wallet;

import java.util.ArrayList;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;

import sg.i_2;

public final class PaymentConfirmObserver implements Observer {
    public final int kind;
    public final PaymentConfirmFragment fragment;

    public PaymentConfirmObserver(PaymentConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int i = kind;
        if (i == 0) {
            PaymentConfirmFragment fragment = this.fragment;
            // The pair must hold the Wallet first and the Merchant2 second, or the casts below
            // fail.
            kotlin.Pair pair = (kotlin.Pair) o;
            int i2 = PaymentConfirmFragment.DEFAULT_INDEX;
            i_2.e("this$0", fragment);
            Wallet wallet = (Wallet) pair.getFirst();
            Merchant2 merchant = (Merchant2) pair.getSecond();
            PaymentInputBinding3 binding = fragment.binding;
            if (binding != null) {
                binding.setViewModel(merchant);
                PaymentInputBinding3 binding2 = fragment.binding;
                if (binding2 != null) {
                    TextView textView = binding2.detailCoin;
                    Iterable list = wallet.getBalances();
                    // With no balances list, str stays null and detailCoin is set to an empty
                    // string.
                    String str = null;
                    if (list != null) {
                        ArrayList arrayList = new ArrayList();
                        // Only balances with a positive amount are listed
                        for (Object obj : list) {
                            ScheduledItem scheduledItem = (ScheduledItem) obj;
                            PaymentViewModel viewModel = fragment.getViewModel();
                            long id = scheduledItem.getId();
                            PaymentAmounts amounts = viewModel.getAmounts();
                            // Missing amounts count as zero for every balance, so none is listed;
                            // with balances 1 and 2 summing to 300 and 0, only balance 1 is kept.
                            if ((amounts == null ? 0L : amounts.sumAmountByKey(id)) > 0L) {
                                arrayList.add(obj);
                            }
                        }
                        // Kept balances are joined one per line and each is formatted by
                        // CommentItemFormatter; a limit of -1 means no truncation, so the "..."
                        // marker never appears.
                        str = kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", new CommentItemFormatter(fragment));
                    }
                    textView.setText(str == null ? "" : str);
                    return;
                }
                i_2.k("binding");
                throw null;
            }
            i_2.k("binding");
            throw null;
        } else {
            PaymentConfirmFragment fragment2 = this.fragment;
            Boolean bool = (Boolean) o;
            int i5 = PaymentConfirmFragment.DEFAULT_INDEX;
            i_2.e("this$0", fragment2);
            // The sound is stopped for both true and false before the value is checked.
            fragment2.getSoundHelper().stop();
            i_2.d("it", bool);
            // A false value changes nothing beyond stopping the sound.
            if (bool.booleanValue()) {
                PaymentInputBinding3 binding3 = fragment2.binding;
                if (binding3 != null) {
                    ExAppCompatEditText exAppCompatEditText = binding3.comment;
                    i_2.d("binding.comment", exAppCompatEditText);
                    extensions.KeyboardExtensionsKt.hideKeyboard(exAppCompatEditText);
                    PaymentInputBinding3 binding4 = fragment2.binding;
                    if (binding4 != null) {
                        // After a successful send the amount field is disabled so the amount can
                        // no longer be edited; the 0 passed below is View.VISIBLE.
                        binding4.amountText.setEnabled(false);
                        PaymentInputBinding3 binding5 = fragment2.binding;
                        if (binding5 != null) {
                            View label = binding5.commentSendSuccessLabel;
                            i_2.d("binding.commentSendSuccessLabel", label);
                            label.setVisibility(0);
                            return;
                        }
                        i_2.k("binding");
                        throw null;
                    }
                    i_2.k("binding");
                    throw null;
                }
                i_2.k("binding");
                throw null;
            }
        }
    }
}
