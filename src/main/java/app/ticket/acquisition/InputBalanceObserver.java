package app.ticket.acquisition;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.click.ActionClickListener;
import app.databinding.GroupedListBinding;
import app.dialog.ErrorDialog;
import app.format.AmountFormatter;
import app.listeners.ClickDispatcher;
import app.model.PaymentAmounts;
import app.model.Point;
import app.model.ScheduledItem;
import app.model.Ticket;
import app.model.User;
import app.model.Wallet;
import kotlin.Pair;

import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel;

/**
 * One observer class serves two streams; kind 0 sets up the screen from a wallet and ticket pair,
 * and any other kind shows the chosen count and its total.
 */
public final class InputBalanceObserver implements Observer<Object> {

    public final int kind;
    public final TicketAcquisitionInputFragment fragment;

    public InputBalanceObserver(final TicketAcquisitionInputFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0: {
                final TicketAcquisitionInputFragment fragment = this.fragment;
                // The pair itself must be non-null, since pair.a is read without a check; a null
                // wallet in it is silently ignored.
                final Pair pair = (Pair) value;
                final int fragment_ID = TicketAcquisitionInputFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment);
                final Wallet wallet2 = (Wallet) pair.getFirst();
                if (wallet2 != null) {
                    final Ticket.Sale ticket = (Ticket.Sale) pair.getSecond();
                    final GroupedListBinding binding = fragment.binding;
                    if (binding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding.setViewModel(ticket);
                    final List<ScheduledItem> availableBalances = ticket.getAvailableBalances();
                    // An empty balance list skips the setup below and shows the "no available
                    // balances" dialog instead.
                    if (!availableBalances.isEmpty()) {
                        final GroupedListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        final Group usePointViews = binding2.group;
                        sg.i_2.d("binding.usePointViews", usePointViews);
                        // Look for a point balance among the available balances
                        final Iterator<ScheduledItem> iterator = availableBalances.iterator();
                        Object point;
                        // This is a first-match search; the point views are shown (VISIBLE, 0)
                        // only when some balance is a Point, and are otherwise GONE (8).
                        do {
                            if (!iterator.hasNext()) {
                                point = null;
                                break;
                            }
                            point = iterator.next();
                        } while (!((ScheduledItem) point instanceof Point));
                        usePointViews.setVisibility(point != null ? 0 : 8);
                        final List<ScheduledItem> mergeBalances = wallet2.mergeBalances(availableBalances);
                        final boolean usePoint = ((User) wallet2.getIdentity()).getUsePoint();
                        final TicketAcquisitionViewModel viewModel = fragment.getViewModel();
                        // Amounts are built only once, so later emissions keep the values the user
                        // has already changed. The summary is posted before amounts is assigned.
                        if (viewModel.paymentAmounts == null) {
                            final PaymentAmounts v = new PaymentAmounts(ticket.getPaymentMerchant().getWalletNo(), ticket.getPrice());
                            v.setItems(mergeBalances, usePoint, null, null);
                            v.setInputPayAmount(ticket.getPrice());
                            viewModel.amountsSummary.setValue(new Pair<>(v.sumAmounts(), v.getPercent()));
                            viewModel.paymentAmounts = v;
                            viewModel.updateAmounts();
                        }
                        final GroupedListBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        binding4.countView.setText(AmountFormatter.formatAmount(ticket.getPrice()));
                        // The sale is set with a count of 1 only when no count exists yet, so a
                        // count that is already chosen is kept.
                        if (fragment.getViewModel().getAcquisitionNum().getValue() == null) {
                            fragment.getViewModel().setSale(ticket, 1L);
                        }
                        final GroupedListBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        binding5.actionButton.setOnClickListener(new ActionClickListener(22, fragment, ticket));
                        final GroupedListBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        final View secondButton = binding3.secondButton;
                        sg.i_2.d("it", secondButton);
                        // The second button starts disabled each time this runs.
                        secondButton.setEnabled(false);
                        secondButton.setOnClickListener(new ClickDispatcher(22, fragment, ticket));
                        fragment.getTicketActivity().hideLoading();
                        return;
                    }
                    final ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                    errorDialogBuilder.setMessage(R.string.ticket_acquisition_no_available_balances);
                    errorDialogBuilder.positiveAction = new NoAvailableBalancesCloseAction(fragment);
                    errorDialogBuilder.show2();
                }
                return;
            }
            default: {
                final TicketAcquisitionInputFragment fragment2 = this.fragment;
                final Number n2 = (Long) value;
                final int fragment_ID2 = TicketAcquisitionInputFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment2);
                if (n2 != null) {
                    final long longValue = n2.longValue();
                    // The total is unit price times count; for example, 3 sets at 500 each give
                    // formatPoints(1500). The multiplication is on longs, with no overflow check.
                    final long unitPrice = fragment2.getViewModel().getUnitPrice();
                    final GroupedListBinding binding6 = fragment2.binding;
                    if (binding6 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding6.label.setText(String.valueOf(longValue));
                    final GroupedListBinding binding7 = fragment2.binding;
                    if (binding7 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding7.noteView.setText(AmountFormatter.formatPoints(unitPrice * longValue));
                }
                return;
            }
        }
    }
}
