/*
 * Renders the payment balance section and the shortage state of the coupon acquisition input
 * screen, and kind picks the branch. Kind 0 takes a pair of a balance list and a rebuild flag.
 * When the flag is true, it builds a fresh expandable group of balance rows in a new adapter and
 * keeps the old group's expanded state through the fragment's balanceGroup field. Any other kind
 * takes an enabled flag, shows a shortage message derived from the status of the view model's
 * selected PaymentAmounts, and enables or disables fixButton to match.
 */
package app.coupon.acquisition;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.mapper.ErrorTypeMapper;
import app.model.Balance2;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;
import app.model.PaymentAmounts;

import paymentbalance.PaymentBalanceDetailRow;
import paymentbalance.PaymentBalanceHeaderRow;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;

public final class CouponInputBalanceObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionInputFragment fragment;

    public CouponInputBalanceObserver(CouponAcquisitionInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                kotlin.Pair pair = (kotlin.Pair) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                // When the flag is false, nothing is rebuilt, and both the current list and
                // balanceGroup stay as they are.
                if ((Boolean) pair.getSecond()) {
                    List balances = (List) pair.getFirst();
                    ExpandableGroup previousGroup = fragment.balanceGroup;
                    // With no earlier group, the new section starts collapsed.
                    boolean expanded = previousGroup == null ? false : previousGroup.isExpanded();
                    ExpandableGroup paymentBalanceSection = new ExpandableGroup(new PaymentBalanceHeaderRow());
                    ArrayList rows = new ArrayList<>(balances.size());
                    for (Balance2 balance : (List<Balance2>) balances) {
                        // Each balance gets a detail row with no click action.
                        rows.add(new PaymentBalanceDetailRow(fragment.requireContext(), balance, null));
                    }
                    paymentBalanceSection.addAll(rows);
                    // Only lists of two or more balances get an extra row with no balance, which
                    // opens the detail through navigateToDetail. Three balances give four rows,
                    // while one balance gives just one.
                    if (balances.size() > 1) {
                        paymentBalanceSection.add(new PaymentBalanceDetailRow(fragment.requireContext(), null, fragment.navigateToDetail));
                    }
                    // Carry over the expanded state of the previous list.
                    if (paymentBalanceSection.isExpanded() != expanded) {
                        paymentBalanceSection.onToggleExpanded();
                    }
                    // A new adapter replaces the old one on each rebuild instead of being updated,
                    // so groups from earlier rebuilds are not kept.
                    GroupAdapter adapter = new GroupAdapter<>();
                    fragment.binding.itemList.setAdapter(adapter);
                    View view = fragment.binding.itemList;
                    view.setVisibility(0);
                    adapter.add(paymentBalanceSection);
                    // The group is stored here so that the next rebuild can read its expanded
                    // state.
                    fragment.balanceGroup = paymentBalanceSection;
                }
                return;
            }
            default: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                Boolean enabled = (Boolean) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                PaymentAmounts paymentAmounts = fragment.getViewModel().selectedCoupon;
                int status;
                // Without a selected PaymentAmounts, the status is 0.
                if (paymentAmounts == null) {
                    status = 0;
                } else {
                    status = paymentAmounts.getStatus();
                }
                // Shows the shortage message matching the payment status.
                int ordinal = ErrorTypeMapper.INSTANCE.ordinalOf(status == 0 ? 2 : status);
                // A status of 0, including the no-selection case, is passed to ErrorTypeMapper as
                // 2. Ordinal 2 shows payment_lack_coin, ordinal 3 shows payment_lack_amount, and
                // any other ordinal clears the label.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        TextView textView = fragment.binding.noteLabel;
                        textView.setText("");
                        // Visibility 4 is View.INVISIBLE, so the cleared label still keeps its
                        // space in the layout.
                        textView.setVisibility(4);
                    } else {
                        TextView textView2 = fragment.binding.noteLabel;
                        textView2.setText(fragment.getString(R.string.payment_lack_amount));
                        textView2.setVisibility(0);
                    }
                } else {
                    TextView textView3 = fragment.binding.noteLabel;
                    textView3.setText(fragment.getString(R.string.payment_lack_coin));
                    textView3.setVisibility(0);
                }
                // The button state follows the observed flag directly, whatever message is shown.
                if (enabled.booleanValue()) {
                    View view2 = fragment.binding.fixButton;
                    view2.setEnabled(true);
                } else {
                    View view3 = fragment.binding.fixButton;
                    view3.setEnabled(false);
                }
                return;
            }
        }
    }
}
