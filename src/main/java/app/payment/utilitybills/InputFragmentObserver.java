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

import collections.CollectionUtils;

import groups.ExpandableSection;
import groups.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;

import mapping.ErrorTypeMapper;

/**
 * One observer class serves two streams of the input fragment: kind 0 binds the bills and wires
 * the buttons, any other kind redraws the shortage message, balance list and next-button state.
 */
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
                fragment.binding.setUtilityBills(bills);
                // Listeners are set only once bills arrive, so the next button and switch do
                // nothing before data is bound.
                fragment.binding.btnNext.setOnClickListener(new ScreenClickListener(7, fragment));
                fragment.binding.paymentOptionSwitch.setOnCheckedChangeListener(new ActionCheckedListener(1, fragment));
                return;
            }
            default: {
                ActPayUtilityBillsInputFragment fragment = this.fragment;
                Boolean enabled = (Boolean) o;
                PaymentAmounts amounts = fragment.getViewModel().paymentAmounts;
                int status;
                if (amounts == null) {
                    status = 0;
                } else {
                    status = amounts.getStatus();
                }
                // a missing status falls back to the default one
                int ordinal = ErrorTypeMapper.ordinal(status == 0 ? 2 : status);
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        TextView view = fragment.binding.shortageMessage;
                        // The text is cleared and the view kept INVISIBLE, not GONE, so the layout
                        // does not shift when a message appears.
                        view.setText("");
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        TextView view = fragment.binding.shortageMessage;
                        view.setText(fragment.u(R.string.payment_lack_amount));
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView view = fragment.binding.shortageMessage;
                    view.setText(fragment.u(R.string.payment_lack_coin));
                    view.setVisibility(View.VISIBLE);
                }
                PaymentAmounts currentAmounts = fragment.getViewModel().paymentAmounts;
                List<Balance2> balances;
                if (currentAmounts == null) {
                    balances = null;
                } else {
                    balances = currentAmounts.getBalances();
                }
                // With no balances the list keeps its previous adapter and visibility.
                if (balances != null) {
                    View view = fragment.binding.balanceDetailList;
                    view.setVisibility(View.VISIBLE);
                    ExpandableSection previous = fragment.balanceSection;
                    // The section is rebuilt on every change, so the expanded flag is carried over
                    // from the one it replaces; a first build starts collapsed.
                    boolean expanded = previous == null ? false : previous.expanded;
                    ExpandableSection section = new ExpandableSection(new PaymentBalanceHeaderRow());
                    ArrayList rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(balances, 10));
                    for (Balance2 balance : balances) {
                        rows.add(new PaymentBalanceDetailRow(fragment.g0(), balance, null));
                    }
                    section.addAll(rows);
                    // The extra toggle row is added only when there is more than one balance; a
                    // single balance has nothing to expand.
                    if (balances.size() > 1) {
                        section.add(new PaymentBalanceDetailRow(fragment.g0(), null, fragment.detailToggleListener));
                    }
                    // keep the expanded state of the previous section
                    if (section.expanded != expanded) {
                        // Counts are taken before and after flipping the flag so only the
                        // difference is reported; for example 2 visible rows growing to 4 inserts
                        // 2 rows at position 2.
                        int oldCount = section.getItemCount();
                        section.expanded ^= true;
                        int newCount = section.getItemCount();
                        if (oldCount > newCount) {
                            section.parentObserver.onItemRangeRemoved(section, newCount, oldCount - newCount);
                        } else {
                            section.notifyItemRangeInserted(oldCount, newCount - oldCount);
                        }
                    }
                    // A fresh adapter replaces the old one, so rows from the previous section are
                    // never shown twice.
                    ItemAdapter adapter = new ItemAdapter<>();
                    fragment.binding.balanceDetailList.setAdapter(adapter);
                    View listView = fragment.binding.balanceDetailList;
                    listView.setVisibility(View.VISIBLE);
                    adapter.add(section);
                    // Stored so the next update can read its expanded state.
                    fragment.balanceSection = section;
                }
                // The next button follows the emitted flag, regardless of which message is shown.
                if (enabled) {
                    View view = fragment.binding.btnNext;
                    view.setEnabled(true);
                } else {
                    View view = fragment.binding.btnNext;
                    view.setEnabled(false);
                }
                return;
            }
        }
    }
}
