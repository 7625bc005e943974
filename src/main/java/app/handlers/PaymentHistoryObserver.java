/*
 * Updates the payment input screen from two sources, chosen by caseId. Id 0 receives a pair of a
 * balance list and a flag. When the flag is true, it rebuilds the expandable balance section,
 * keeps whether the old one was open, and installs it in a fresh adapter. Any other id receives
 * payment histories and finds the newest entry whose account number matches the current merchant's
 * wallet number. It shows a duplicate-payment warning when that entry falls inside a configured
 * window of seconds. The fragment's balanceSection field carries state from one id-0 emission to
 * the next.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.xwray.groupie.ExpandableGroup;
import app.adapter.ItemAdapter;
import app.dialog.ErrorDialog;
import app.util.Logger2;
import app.model.Balance2;
import app.model.Merchant2;
import app.model.PaymentHistory;
import paymentbalance.PaymentBalanceDetailRow;
import paymentbalance.PaymentBalanceHeaderRow;
import org.threeten.bp.ZonedDateTime;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;

public final class PaymentHistoryObserver implements Observer {
    public final int caseId;
    public final PaymentInputFragment fragment;

    public PaymentHistoryObserver(PaymentInputFragment paymentInputFragment, int i) {
        this.caseId = i;
        this.fragment = paymentInputFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PaymentInputFragment fragment = this.fragment;
                Pair pair2 = (Pair) obj;
                int i = PaymentInputFragment.INITIAL_AMOUNT;
                // A false flag leaves the current list and section untouched.
                if (!((Boolean) pair2.getSecond()).booleanValue()) {
                    return;
                }
                List<Balance2> list = (List) pair2.getFirst();
                ExpandableGroup expandableSection = fragment.balanceSection;
                boolean z = false;
                // A missing previous section counts as collapsed.
                if (expandableSection != null && expandableSection.isExpanded()) {
                    z = true;
                }
                ExpandableGroup expandableSection2 = new ExpandableGroup(new PaymentBalanceHeaderRow());
                ArrayList arrayList = new ArrayList(list.size());
                // Each balance gets a detail row with no click handler.
                for (Balance2 balance2 : list) {
                    arrayList.add(new PaymentBalanceDetailRow(fragment.g0(), balance2, null));
                }
                expandableSection2.addAll(arrayList);
                // With more than one balance, an extra row is appended that has no balance but
                // carries the detail click handler. For 3 balances the group holds 4 rows; for 1
                // balance it holds just 1.
                if (list.size() > 1) {
                    expandableSection2.add(new PaymentBalanceDetailRow(fragment.g0(), null, fragment.getOnDetailClick()));
                }
                // keep the previous section's expanded state
                if (expandableSection2.isExpanded() != z) {
                    expandableSection2.onToggleExpanded();
                }
                // Each update installs a new adapter, so the old section is dropped from the list
                // rather than updated in place.
                ItemAdapter itemAdapter = new ItemAdapter();
                fragment.binding.balanceDetailList.setAdapter(itemAdapter);
                View view = fragment.binding.balanceDetailList;
                view.setVisibility(0);
                itemAdapter.add(expandableSection2);
                // The section is stored so the next emission can read its expanded state.
                fragment.balanceSection = expandableSection2;
                return;
            default:
                PaymentInputFragment fragment2 = this.fragment;
                List list2 = (List) obj;
                int i3 = PaymentInputFragment.INITIAL_AMOUNT;
                // An empty history produces no dialog and no log.
                if (list2.isEmpty()) {
                    return;
                }
                // latest payment to the current merchant
                ListIterator listIterator = list2.listIterator(list2.size());
                Object found;
                while (true) {
                    // The walk runs from the end, so when several entries match, the one nearest
                    // the end wins. If none match, found ends as null.
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    PaymentHistory paymentHistory = (PaymentHistory) found;
                    PaymentViewModel viewModel = fragment2.getViewModel();
                    String str = paymentHistory.getAccountNo();
                    Merchant2 merchant = viewModel.merchant.getValue();
                    String str2 = merchant == null ? null : merchant.getWalletNo();
                    // Objects.equals also matches when both the account number and the wallet
                    // number are null, which includes the case where no merchant is loaded.
                    if (Objects.equals(str, str2)) {
                        break;
                    }
                }
                PaymentHistory paymentHistory2 = (PaymentHistory) found;
                if (paymentHistory2 != null) {
                    ZonedDateTime now = ZonedDateTime.now();
                    int integer = fragment2.getResources().getInteger(R.integer.number_of_second_to_detect_duplicate_payment);
                    Logger2.log("支払い履歴に読み込んだ加盟店がありました。現時刻=" + now + " 支払った日時=" + paymentHistory2.getPaymentAt() + " 差分(秒)=" + (now.toEpochSecond() - paymentHistory2.getPaymentAt().toEpochSecond()));
                    // A payment counts as recent when its age in seconds is at most the resource
                    // value. With 60 configured, a payment 45 seconds old warns and one 61 seconds
                    // old does not. A payment time later than now gives a negative age, which also
                    // warns.
                    if (now.toEpochSecond() - paymentHistory2.getPaymentAt().toEpochSecond() <= integer) {
                        ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment2.g0());
                        Object[] objArr = new Object[0];
                        errorDialogBuilder.title = errorDialogBuilder.context.getString(R.string.payment_duplicate_warning_dialog_title, Arrays.copyOf(objArr, objArr.length));
                        errorDialogBuilder.setFormattedMessage(R.string.payment_duplicate_warning_message);
                        // The positive button runs ReloadAuthAction. The negative continue button
                        // is given a null action.
                        ReloadAuthAction reloadAuthAction = new ReloadAuthAction(fragment2);
                        errorDialogBuilder.positiveButtonRes = R.string.payment_duplicate_warning_check_transaction_history_button;
                        errorDialogBuilder.positiveAction = reloadAuthAction;
                        errorDialogBuilder.negativeButtonRes = R.string.payment_duplicate_warning_continue_button;
                        errorDialogBuilder.negativeAction = null;
                        errorDialogBuilder.hasNegativeButton = true;
                        errorDialogBuilder.show2();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
