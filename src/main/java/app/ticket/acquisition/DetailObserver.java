/*
 * Fills the ticket acquisition detail screen from observed values, with behaviour chosen by kind.
 * Kind 0 takes a Ticket.Sale and writes its price, set-count limit, merchant details, sale end
 * date, validity period, future-start notice, use condition and caution into the fragment's
 * binding. It may also reveal the usable-merchants button. It then sets up the activity's floating
 * button, whose label depends on whether the ticket is free and whose click runs a
 * DetailFragmentUseAction for this ticket. Any other kind takes an ApiErrorHandler, hides loading
 * and shows an error dialog whose style depends on the activity's transaction type. Each binding
 * write re-reads the binding and throws if it is null.
 */
package app.ticket.acquisition;

import android.content.Context;

import org.threeten.bp.ZonedDateTime;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.AbstractExtendedFabBinding;
import app.databinding.PaymentInputBaseBinding;
import app.dialog.ErrorDialog;
import app.merchant.search.ScreenClickListener;
import app.model.ApiErrorHandler;
import app.model.Ticket;
import app.ticket.TicketClickListener;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;

public final class DetailObserver implements Observer<Object> {

    /**
     * 0 selects ticket rendering; any other value selects error handling.
     */
    public final int kind;
    public final TicketAcquisitionDetailFragment fragment;

    public DetailObserver(final TicketAcquisitionDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final TicketAcquisitionDetailFragment fragment = this.fragment;
                // Kind 0 expects a non-null Ticket.Sale; its getters are called with no null
                // check.
                final Ticket.Sale ticket = (Ticket.Sale) o;
                final int fragment_ID = TicketAcquisitionDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment);
                // Loading is hidden before any binding access, so it is cleared even if a later
                // binding check throws.
                fragment.getTicketActivity().hideLoading();
                sg.i_2.d("it", ticket);
                final PaymentInputBaseBinding binding = fragment.binding;
                if (binding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding.setViewModel(ticket);
                final PaymentInputBaseBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // totalAmountView gets the price-label format filled with getTimes, while
                // totalLabel below gets the ticket's own priceLabel text.
                binding2.totalAmountView.setText(fragment.getString(R.string.ticket_price_label_format, new Object[] { ticket.getTimes() }));
                final PaymentInputBaseBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding3.totalLabel.setText(ticket.priceLabel(fragment.requireContext()));
                // The set-count figure is the ticket's user limit when present. Otherwise it is
                // the integer resource ticket_one_time_max_set_count, widened to long. A user
                // limit of 3, for example, is shown as 3 whatever the resource holds.
                final Long userLimit = ticket.getUserLimit();
                long v3;
                if (userLimit == null) {
                    v3 = fragment.getResources().getInteger(R.integer.ticket_one_time_max_set_count);
                }
                else {
                    v3 = userLimit;
                }
                final PaymentInputBaseBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding4.nextButtonLabel.setText(fragment.getString(R.string.ticket_set_count_format, new Object[] { v3 }));
                final PaymentInputBaseBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                final TextView boarderView = binding5.boarderView;
                final TicketAcquisitionDetailFragment ticketAcquisitionDetailFragment = fragment;
                final int n = R.string.ticket_payment_merchant_format;
                // The merchant format takes four arguments in this order: name, address, telephone
                // and business hours. A null address or telephone becomes an empty string, while
                // businessHours is passed as it is.
                final Object[] array = new Object[4];
                array[0] = ticket.getPaymentMerchant().getNameOrEmpty();
                String address;
                if ((address = ticket.getPaymentMerchant().getAddress()) == null) {
                    address = "";
                }
                array[1] = address;
                String tel;
                if ((tel = ticket.getPaymentMerchant().tel) == null) {
                    tel = "";
                }
                array[2] = tel;
                array[3] = ticket.getPaymentMerchant().businessHours;
                boarderView.setText(ticketAcquisitionDetailFragment.getString(n, array));
                // With no sale end date, progressView shows the no-expire-date text. Otherwise the
                // date is formatted with DATE_UNTIL_NEWLINE_FORMATTER.
                final ZonedDateTime sellEndAt = ticket.getSellEndAt();
                String format = null;
                if (sellEndAt != null) {
                    format = Ticket.Companion.getDATE_UNTIL_NEWLINE_FORMATTER().format(sellEndAt);
                }
                String string;
                if ((string = format) == null) {
                    string = fragment.getString(R.string.ticket_no_expire_date);
                    sg.i_2.d("getString(R.string.ticket_no_expire_date)", string);
                }
                final PaymentInputBaseBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding6.progressView.setText(string);
                final Context string2 = fragment.requireContext();
                // A validity period is shown only when it starts in the future
                boolean b = true;
                String s = null;
                if (ticket.getExpireStartAt() != null && ticket.getExpireStartAt().isAfter(ZonedDateTime.now())) {
                    b = false;
                }
                // b stays true when there is no start date or the start is not after now. In that
                // case only the expiry is shown, as an until-date, and a missing expiry leaves s
                // null.
                if (b) {
                    final ZonedDateTime expireAt = ticket.getExpireAt();
                    if (expireAt != null) {
                        s = Ticket.Companion.getDATE_UNTIL_FORMATTER().format(expireAt);
                    }
                }
                else {
                    // For a future start, an expiry present gives both ends with
                    // DATE_TIME_FORMATTER in the period format. With no expiry, only the start is
                    // shown with DATE_FROM_FORMATTER, so s is never null on this path.
                    final ZonedDateTime expireAt2 = ticket.getExpireAt();
                    String format2 = null;
                    if (expireAt2 != null) {
                        format2 = Ticket.Companion.getDATE_TIME_FORMATTER().format(expireAt2);
                    }
                    if (format2 != null) {
                        s = string2.getString(R.string.ticket_detail_period_format, new Object[] { Ticket.Companion.getDATE_TIME_FORMATTER().format(ticket.getExpireStartAt()), format2 });
                    }
                    else {
                        s = Ticket.Companion.getDATE_FROM_FORMATTER().format(ticket.getExpireStartAt());
                    }
                }
                String string3;
                // A null s comes only from a missing expiry when the start is not in the future,
                // and falls back to the no-expire-date text.
                if ((string3 = s) == null) {
                    string3 = fragment.getString(R.string.ticket_no_expire_date);
                    sg.i_2.d("getString(R.string.ticket_no_expire_date)", string3);
                }
                final PaymentInputBaseBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding7.payUnitView.setText(string3);
                // The start is compared with the current time again here. This branch only ever
                // makes the attention view visible; nothing in this handler hides it.
                if (ticket.getExpireStartAt() != null && ticket.getExpireStartAt().isAfter(ZonedDateTime.now())) {
                    final String format3 = Ticket.Companion.getDATE_FORMATTER().format(ticket.getExpireStartAt());
                    sg.i_2.d("ymdFormatter.format(expireStartAt!!)", format3);
                    final PaymentInputBaseBinding binding8 = fragment.binding;
                    if (binding8 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    final View attentionView = binding8.attentionView;
                    sg.i_2.d("binding.expireDateAttention", attentionView);
                    // Visibility 0 is View.VISIBLE.
                    attentionView.setVisibility(0);
                    final PaymentInputBaseBinding binding9 = fragment.binding;
                    if (binding9 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding9.attentionView.setText(fragment.getString(R.string.ticket_acquisition_expire_future_date_attention, new Object[] { format3 }));
                }
                final String useCondition = ticket.getUseCondition();
                int n2;
                // n2 is 1 for a null or empty use condition, which makes layoutView show the
                // shared no-condition-or-caution message; otherwise the condition text itself is
                // shown.
                if (useCondition != null && useCondition.length() != 0) {
                    n2 = 0;
                }
                else {
                    n2 = 1;
                }
                if (n2 != 0) {
                    final PaymentInputBaseBinding binding10 = fragment.binding;
                    if (binding10 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding10.layoutView.setText(fragment.getString(R.string.ticket_no_condition_or_caution_message));
                }
                else {
                    final PaymentInputBaseBinding binding11 = fragment.binding;
                    if (binding11 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding11.layoutView.setText(ticket.getUseCondition());
                }
                final String caution = ticket.getCaution();
                int n3;
                // Caution follows the same rule as the use condition: null or empty shows the
                // shared message in inputLabel, otherwise the caution text.
                if (caution != null && caution.length() != 0) {
                    n3 = 0;
                }
                else {
                    n3 = 1;
                }
                if (n3 != 0) {
                    final PaymentInputBaseBinding binding12 = fragment.binding;
                    if (binding12 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding12.inputLabel.setText(fragment.getString(R.string.ticket_no_condition_or_caution_message));
                }
                else {
                    final PaymentInputBaseBinding binding13 = fragment.binding;
                    if (binding13 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding13.inputLabel.setText(ticket.getCaution());
                }
                // The usable-merchants button is shown and given a ScreenClickListener of kind 27
                // only when getUsableMerchants is non-null. A null leaves its visibility
                // unchanged.
                if (ticket.getUsableMerchants() != null) {
                    final PaymentInputBaseBinding binding14 = fragment.binding;
                    if (binding14 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    final View btnUsableMerchants = binding14.backButton;
                    sg.i_2.d("binding.btnUsableMerchants", btnUsableMerchants);
                    btnUsableMerchants.setVisibility(0);
                    final PaymentInputBaseBinding binding15 = fragment.binding;
                    if (binding15 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding15.backButton.setOnClickListener(new ScreenClickListener(27, fragment));
                }
                final TicketAcquisitionActivity ticketActivity = fragment.getTicketActivity();
                // The action captures this ticket and fragment, so each emission installs a new
                // listener bound to the latest ticket.
                final DetailFragmentUseAction acquisitionFabAction = new DetailFragmentUseAction(ticket, fragment);
                final boolean free = ticket.isFree();
                ticketActivity.getClass();
                // The floating button belongs to the activity's binding rather than the
                // fragment's, so that binding must also be set.
                final AbstractExtendedFabBinding binding16 = ticketActivity.binding;
                if (binding16 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                final View acquisitionFab = binding16.fab;
                sg.i_2.d("binding.acquisitionFab", acquisitionFab);
                acquisitionFab.setVisibility(0);
                final AbstractExtendedFabBinding binding17 = ticketActivity.binding;
                if (binding17 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // Free tickets get the free-acquisition label and paid tickets the plain
                // acquisition label.
                binding17.fab.setText(free ? ticketActivity.getString(R.string.ticket_acquisition_detail_btn_free_acquisition) : ticketActivity.getString(R.string.ticket_acquisition_detail_btn_acquisition));
                final AbstractExtendedFabBinding binding18 = ticketActivity.binding;
                if (binding18 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding18.fab.setOnClickListener(new TicketClickListener(1, acquisitionFabAction));
                return;
            }
            default: {
                final TicketAcquisitionDetailFragment fragment2 = this.fragment;
                // The error branch expects an ApiErrorHandler; a null value does nothing.
                final ApiErrorHandler error = (ApiErrorHandler) o;
                final int fragment_ID2 = TicketAcquisitionDetailFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment2);
                if (error != null) {
                    fragment2.getTicketActivity().hideLoading();
                    // Deep-link ticket acquisitions get a dialog shown with showCloseDialog; any
                    // other transaction type gets show2.
                    if (fragment2.getTicketActivity().getTransactionType() == TransactionType.DEEPLINK_TICKET_ACQUISITION) {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached to an activity.
                        final ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment2.requireActivity());
                        errorDialogBuilder.setErrorMessage(error);
                        errorDialogBuilder.showCloseDialog();
                    }
                    else {
                        final ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(fragment2.requireActivity());
                        errorDialogBuilder2.setErrorMessage(error);
                        errorDialogBuilder2.show2();
                    }
                }
                return;
            }
        }
    }
}
