/*
 * Observes LiveData for the utility-bills input screen, branching on the kind given at
 * construction. Kind 0 binds the emitted bills and attaches the action button and toggle
 * listeners. Any other kind receives an enabled flag and rebuilds the footer and the balance list
 * from the view model's payabilityCheck. The footer message depends on the status ordinal. The
 * balance list is rebuilt as one expandable section that keeps the previous section's expanded
 * state. The flag then enables or disables the action button.
 */
package app.payment.utilitybills;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.listeners2.ActionCheckedListener;

import app.merchant.search.ScreenClickListener;

import app.model.Balance2;
import app.model.PaymentAmounts;
import app.model.UtilityBills;

import paymentbalance.PaymentBalanceDetailRow;
import paymentbalance.PaymentBalanceHeaderRow;

import kotlin.collections.CollectionsKt;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;

import app.mapper.ErrorTypeMapper;

public final class InputFragmentObserver implements Observer {
    public final int kind;
    public final ActPayUtilityBillsInputFragment fragment;

    public InputFragmentObserver(ActPayUtilityBillsInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                ActPayUtilityBillsInputFragment fragment = this.fragment;
                UtilityBills bills = (UtilityBills) o;
                fragment.binding.setViewModel(bills);
                // Each emission creates new listeners that replace the earlier ones, so they
                // always point at the current fragment.
                fragment.binding.actionButton.setOnClickListener(new ScreenClickListener(7, fragment));
                fragment.binding.switchToggle.setOnCheckedChangeListener(new ActionCheckedListener(1, fragment));
                return;
            }
            default: {
                ActPayUtilityBillsInputFragment fragment = this.fragment;
                Boolean enabled = (Boolean) o;
                PaymentAmounts amounts = fragment.getViewModel().payabilityCheck;
                int status;
                if (amounts == null) {
                    // With no payabilityCheck the status is 0, which the next line treats like
                    // status 2.
                    status = 0;
                } else {
                    status = amounts.getStatus();
                }
                // a missing status falls back to the default one
                int ordinal = ErrorTypeMapper.INSTANCE.ordinalOf(status == 0 ? 2 : status);
                // Ordinal 2 shows the payment_lack_coin text and ordinal 3 shows
                // payment_lack_amount. Any other ordinal blanks the footer and makes it INVISIBLE,
                // so it still keeps its space in the layout.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        TextView view = fragment.binding.footerText;
                        view.setText("");
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        TextView view = fragment.binding.footerText;
                        view.setText(fragment.getString(R.string.payment_lack_amount));
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView view = fragment.binding.footerText;
                    view.setText(fragment.getString(R.string.payment_lack_coin));
                    view.setVisibility(View.VISIBLE);
                }
                PaymentAmounts currentAmounts = fragment.getViewModel().payabilityCheck;
                List<Balance2> balances;
                if (currentAmounts == null) {
                    balances = null;
                } else {
                    balances = currentAmounts.getPoints();
                }
                // With no points the list is left exactly as the last emission drew it, and
                // balanceSection is not replaced.
                if (balances != null) {
                    View view = fragment.binding.recyclerList;
                    view.setVisibility(View.VISIBLE);
                    ExpandableGroup previous = fragment.balanceSection;
                    // A first build has no previous section, so it starts collapsed.
                    boolean expanded = previous == null ? false : previous.isExpanded();
                    ExpandableGroup section = new ExpandableGroup(new PaymentBalanceHeaderRow());
                    // The list is presized to the number of balances.
                    ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(balances, 10));
                    for (Balance2 balance : balances) {
                        rows.add(new PaymentBalanceDetailRow(fragment.requireContext(), balance, null));
                    }
                    section.addAll(rows);
                    // With more than one balance a row with no balance but the fragment's toggle
                    // listener is added at the end; for example, 3 balances give 4 child rows,
                    // while 1 balance gives just 1.
                    if (balances.size() > 1) {
                        section.add(new PaymentBalanceDetailRow(fragment.requireContext(), null, fragment.detailToggleListener));
                    }
                    // keep the expanded state of the previous section
                    if (section.isExpanded() != expanded) {
                        section.onToggleExpanded();
                    }
                    // A new adapter is set on every rebuild, so the old section is dropped instead
                    // of merged.
                    GroupAdapter adapter = new GroupAdapter<>();
                    fragment.binding.recyclerList.setAdapter(adapter);
                    View listView = fragment.binding.recyclerList;
                    listView.setVisibility(View.VISIBLE);
                    adapter.add(section);
                    // Stored so the next rebuild can read its expanded state.
                    fragment.balanceSection = section;
                }
                // The flag is unboxed here, and it alone decides whether the action button is
                // enabled.
                if (enabled) {
                    View view = fragment.binding.actionButton;
                    view.setEnabled(true);
                } else {
                    View view = fragment.binding.actionButton;
                    view.setEnabled(false);
                }
                return;
            }
        }
    }
}
