/*
 * Drives the URL payment confirm screen from LiveData, and the constructor's kind picks the
 * handling. Kind 0 renders a UrlPaymentInfo into the fragment's binding: balance summary,
 * merchant, limit date, amount, status icon, action button and detail group. It then either hands
 * the info to the view model or hides progress. Any other kind treats the value as an
 * ApiErrorHandler, hides progress and shows a closable error dialog.
 */
package app.observers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;


import app.databinding.DetailBinding;

import app.dialog.ErrorDialog;

import app.format.AmountFormatter;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.mapper.ErrorTypeMapper;

import app.model.ApiErrorHandler;
import app.model.UrlPaymentInfo;

import sg.i_2;

public final class PaymentDetailObserver implements Observer {
    // Selects which of the two observer bodies runs.
    public final int kind;
    public final UrlPaymentConfirmFragment fragment;

    public PaymentDetailObserver(UrlPaymentConfirmFragment urlPaymentConfirmFragment, int kind) {
        this.kind = kind;
        this.fragment = urlPaymentConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The icon and text resources are chosen separately from the same status mapping, so both
        // switches must list the same cases.
        int statusIcon;
        int buttonText = 0;
        switch (this.kind) {
            case 0:
                UrlPaymentConfirmFragment urlPaymentConfirmFragment = this.fragment;
                UrlPaymentInfo urlPaymentInfo = (UrlPaymentInfo) obj;
                i_2.e("this$0", urlPaymentConfirmFragment);
                // A null payment info is ignored entirely, so neither the view model nor
                // hideProgress is called.
                if (urlPaymentInfo != null) {
                    DetailBinding detailBinding = urlPaymentConfirmFragment.binding;
                    // Each binding access repeats the null check. A null binding ends in a thrown
                    // exception, so this must only run while the view exists.
                    if (detailBinding == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    detailBinding.setBalanceSummary(urlPaymentInfo);
                    DetailBinding detailBinding2 = urlPaymentConfirmFragment.binding;
                    if (detailBinding2 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    detailBinding2.setHistoryItem(urlPaymentInfo.getMerchant());
                    DetailBinding detailBinding3 = urlPaymentConfirmFragment.binding;
                    if (detailBinding3 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    // The limit date is formatted with the activity's shared DATE_FORMAT, so both
                    // screens show dates the same way.
                    detailBinding3.subtitleText.setText(urlPaymentInfo.getLimitDate().format(UrlPaymentActivity.DATE_FORMAT));
                    DetailBinding detailBinding4 = urlPaymentConfirmFragment.binding;
                    if (detailBinding4 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    detailBinding4.labelText.setText(AmountFormatter.format(urlPaymentInfo.getAmount()));
                    // The raw status is kept here and compared directly with 1 further down,
                    // separately from its mapped ordinal.
                    int status = urlPaymentInfo.getStatus();
                    DetailBinding detailBinding5 = urlPaymentConfirmFragment.binding;
                    if (detailBinding5 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    ImageView imageView = detailBinding5.iconView;
                    // ordinalOf maps the status to cases 0 to 4. Cases 1 and 2 share the paid
                    // icon, and any other result throws NoWhenBranchMatchedException instead of
                    // leaving the icon unset.
                    switch (ErrorTypeMapper.INSTANCE.ordinalOf(status)) {
                        case 0:
                            statusIcon = R.drawable.ic_payment_status_unpaid;
                            break;
                        case 1:
                        case 2:
                            statusIcon = R.drawable.ic_payment_status_paid;
                            break;
                        case 3:
                            statusIcon = R.drawable.ic_payment_status_canceled;
                            break;
                        case 4:
                            statusIcon = R.drawable.ic_payment_status_expired;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    imageView.setImageResource(statusIcon);
                    DetailBinding detailBinding6 = urlPaymentConfirmFragment.binding;
                    if (detailBinding6 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    // The button is enabled only when the raw status equals 1, not when the mapped
                    // ordinal does.
                    detailBinding6.actionButton.setEnabled(status == 1);
                    DetailBinding detailBinding7 = urlPaymentConfirmFragment.binding;
                    if (detailBinding7 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    TextView textView = detailBinding7.actionButton;
                    // This mirrors the icon switch case for case, so a status that shows the paid
                    // icon also gets the paid button text.
                    switch (ErrorTypeMapper.INSTANCE.ordinalOf(status)) {
                        case 0:
                            buttonText = R.string.url_payment_btn_payment_enable;
                            break;
                        case 1:
                        case 2:
                            buttonText = R.string.url_payment_btn_payment_paid;
                            break;
                        case 3:
                            buttonText = R.string.url_payment_btn_payment_canceled;
                            break;
                        case 4:
                            buttonText = R.string.url_payment_btn_payment_expired;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    textView.setText(urlPaymentConfirmFragment.getString(buttonText));
                    DetailBinding detailBinding8 = urlPaymentConfirmFragment.binding;
                    if (detailBinding8 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    Group group = detailBinding8.detailGroup;
                    i_2.d("binding.usePointViews", group);
                    // For status 1 the inner expression gives 1, which is nonzero, so visibility
                    // becomes 0 (View.VISIBLE). Any other status gives 0, so visibility becomes 8
                    // (View.GONE).
                    group.setVisibility(((status == 1) ? 1 : 0) != 0 ? 0 : 8);
                    // The status is read again from the info, not from the local. Only status 1
                    // goes to the view model's prepare, and that path returns without hiding
                    // progress.
                    if (urlPaymentInfo.getStatus() == 1) {
                        UrlPaymentViewModel viewModel = urlPaymentConfirmFragment.getViewModel();
                        viewModel.prepare(urlPaymentInfo);
                        return;
                    }
                    // For every non-1 status nothing more will load, so the progress indicator is
                    // dismissed here.
                    urlPaymentConfirmFragment.getPaymentActivity().hideProgress();
                    return;
                }
                return;
            default:
                UrlPaymentConfirmFragment urlPaymentConfirmFragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                i_2.e("this$0", urlPaymentConfirmFragment2);
                // Progress is hidden before the dialog is built. requireContext throws if the
                // fragment is no longer attached.
                urlPaymentConfirmFragment2.getPaymentActivity().hideProgress();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(urlPaymentConfirmFragment2.requireContext());
                i_2.d("it", apiErrorHandler);
                // The handler itself is passed to the builder, which derives the dialog's message
                // from it.
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.showCloseDialog();
                return;
        }
    }
}
