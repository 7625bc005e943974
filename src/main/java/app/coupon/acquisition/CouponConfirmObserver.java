/*
 * Drives the coupon confirmation screen from three kinds of LiveData values, picked by the kind
 * passed to the constructor. Kind 0 receives the wallet and the chosen coupon, fills in the price
 * and the list of balances that pay for it, and arms the slider button with a
 * SliderConfirmListener. Kind 1 receives the payment completion event and switches the screen to
 * its completed layout, and it can also open a comment area. Any other kind treats the value as an
 * API error, dismisses the presenter and shows an error dialog. The fragment's paymentSound comes
 * from CouponConfirmSupportObserver and plays only if it is already loaded.
 */
package app.coupon.acquisition;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding2.widget.RxTextView;

import app.model.ApiErrorHandler;
import app.model.PaymentAmounts;
import app.model.ProductItem;
import app.model.ScheduledItem;
import app.model.Wallet;

import app.platform.PaymentCompleteEvent;

import app.dialog.ErrorDialog;

import app.click.ActionClickListener;

import java.util.ArrayList;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel;

public final class CouponConfirmObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionConfirmFragment fragment;

    public CouponConfirmObserver(CouponAcquisitionConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                kotlin.Pair pair = (kotlin.Pair) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                Wallet wallet = (Wallet) pair.getFirst();
                ProductItem.Detail coupon = (ProductItem.Detail) pair.getSecond();
                fragment.binding.setPayment(coupon);
                fragment.binding.totalText.setText(fragment.getString(R.string.coupon_detail_price_format, app.format.AmountFormatter.format(coupon.getPrice()), fragment.getString(R.string.coin)));
                TextView textView = fragment.binding.amountText;
                CouponAcquisitionViewModel viewModel = fragment.getViewModel();
                String text = "";
                if (wallet.getBalances() != null) {
                    // Only balances that cover part of the payment are listed.
                    ArrayList<ScheduledItem> usedBalances = new ArrayList<>();
                    for (ScheduledItem balance : wallet.getBalances()) {
                        long id = balance.getId();
                        PaymentAmounts amounts = viewModel.selectedCoupon;
                        // Each balance is looked up by id in the view model's PaymentAmounts. If
                        // nothing is selected, every sum counts as 0, so no balance is listed and
                        // the text stays empty.
                        if ((amounts == null ? 0L : amounts.sumAmountByKey(id)) > 0L) {
                            usedBalances.add(balance);
                        }
                    }
                    // A limit of -1 means no truncation, so each used balance gets its own line,
                    // formatted by CouponLabelFormatter. For example, two used balances give two
                    // lines joined by a newline.
                    text = kotlin.collections.CollectionsKt.joinToString(usedBalances, "\n", "", "", -1, "...", new CouponLabelFormatter(viewModel, fragment));
                }
                textView.setText(text);
                // A new listener is set on each emission, so the slider's confirm action carries
                // the latest coupon.
                fragment.binding.sliderButton.setListener(new SliderConfirmListener(fragment, coupon));
                return;
            }
            case 1: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                PaymentCompleteEvent event = (PaymentCompleteEvent) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                // The loading presenter closes first. The sound plays only if its data has already
                // arrived and built a PaymentSound.
                fragment.getPresenter().dismiss();
                PaymentSound paymentSound = fragment.paymentSound;
                if (paymentSound != null) {
                    paymentSound.play();
                }
                View slideSubmit = fragment.binding.rightColumn;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The rightColumn, the submit
                // button and the summary card are removed from the layout, and leftColumn is
                // shown.
                slideSubmit.setVisibility(8);
                View slideComplete = fragment.binding.leftColumn;
                slideComplete.setVisibility(0);
                View backToInput = fragment.binding.submitButton;
                backToInput.setVisibility(8);
                View paymentDetailCardView = fragment.binding.summaryCard;
                paymentDetailCardView.setVisibility(8);
                // The comment area appears only when the show_payment_comment_area boolean
                // resource is true.
                if (fragment.getResources().getBoolean(R.bool.show_payment_comment_area)) {
                    View supportCommentLayout = fragment.binding.confirmCard;
                    supportCommentLayout.setVisibility(0);
                    ExAppCompatEditText supportComment = fragment.binding.amountInput;
                    SendButtonVisibilityAction sendButtonVisibility = new SendButtonVisibilityAction(fragment);
                    // Text changes are reduced to empty versus non-empty, and repeated values are
                    // dropped. The send-button action therefore runs once on subscribe with the
                    // current text, and after that only when the field switches between empty and
                    // filled. The subscription is held in the fragment's disposables.
                    fragment.disposables.add(RxTextView.textChanges(supportComment).map(text -> text.length() > 0).distinctUntilChanged().subscribe(sendButtonVisibility::invoke));
                    // The confirm button's ActionClickListener carries the fragment and this
                    // completion event.
                    fragment.binding.confirmButton.setOnClickListener(new ActionClickListener(2, fragment, event));
                }
                fragment.binding.contentLayout.setBackgroundResource(R.color.trans);
                return;
            }
            default: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                fragment.getPresenter().dismiss();
                if (apiErrorHandler != null) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                    errorDialogBuilder.setErrorMessage(apiErrorHandler);
                    // This branch shows the plain dialog, while the amount observer's error branch
                    // uses the close-style one.
                    errorDialogBuilder.show();
                }
                return;
            }
        }
    }
}
