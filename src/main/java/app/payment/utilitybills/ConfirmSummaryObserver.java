/*
 * Observes LiveData for the utility-bills confirm screen, branching on the kind given at
 * construction. Kind 0 receives a wallet and writes a newline-separated summary of its balance
 * items into the bill items text. It lists only the items whose summed amount in the view model's
 * payabilityCheck is above zero, and formats each one with PaymentSummaryFormatter. Any other kind
 * receives an API error, closes the loading dialog and shows an error dialog built from that
 * error.
 */
package app.payment.utilitybills;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;

import app.listeners.LoadingDialog;

import app.model.ApiErrorHandler;
import app.model.PaymentAmounts;
import app.model.ScheduledItem;
import app.model.Wallet;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel;

public final class ConfirmSummaryObserver implements Observer {
    public final int kind;
    public final ActPayUtilityBillsConfirmFragment fragment;

    public ConfirmSummaryObserver(ActPayUtilityBillsConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                ActPayUtilityBillsConfirmFragment fragment = this.fragment;
                Wallet wallet = (Wallet) o;
                TextView view = fragment.binding.billItemsText;
                ActPayUtilityBillsViewModel model = fragment.getViewModel();
                Iterable items = wallet.getBalances();
                String text;
                // A wallet with no balances clears the text instead of leaving an older summary in
                // place.
                if (items == null) {
                    text = "";
                } else {
                    // only items that still have an amount to pay are listed
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        long id = ((ScheduledItem) item).getId();
                        PaymentAmounts amounts = model.payabilityCheck;
                        // When payabilityCheck is null every sum counts as 0, so no item is listed
                        // and the text becomes empty; an item whose key sums to, say, 1200 is
                        // kept.
                        if ((amounts == null ? 0L : amounts.sumAmountByKey(id)) > 0L) {
                            list.add(item);
                        }
                    }
                    // Items are joined by newlines with no prefix or postfix; a limit of -1 means
                    // no limit, so the "..." marker is not added.
                    text = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", new PaymentSummaryFormatter(model, fragment));
                }
                view.setText(text);
                return;
            }
            default: {
                ActPayUtilityBillsConfirmFragment fragment = this.fragment;
                ApiErrorHandler error = (ApiErrorHandler) o;
                ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                // The dialog is built on the hosting activity, which requireActivity demands is
                // attached.
                ErrorDialog.ErrorDialogBuilder dialog = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                dialog.setErrorMessage(error);
                dialog.show();
                return;
            }
        }
    }
}
