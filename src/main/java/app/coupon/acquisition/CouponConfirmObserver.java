package app.coupon.acquisition;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.PaymentFormBinding;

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
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel;

/**
 * One observer class serves several LiveData sources of the confirm fragment; kind picks the
 * branch, so the cast in each branch must match the value type of the source it was registered on.
 */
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
                // Expects a pair of wallet and coupon detail; a value of any other type fails the
                // cast with ClassCastException.
                hg.f_2 pair = (hg.f_2) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                Wallet wallet = (Wallet) pair.a;
                ProductItem.Detail coupon = (ProductItem.Detail) pair.b;
                fragment.binding.setPayment(coupon);
                fragment.binding.totalText.setText(fragment.w(R.string.coupon_detail_price_format, ab.a_2.h(coupon.getPrice()), fragment.u(R.string.coin)));
                TextView textView = fragment.binding.amountText;
                CouponAcquisitionViewModel viewModel = fragment.getViewModel();
                String text = "";
                // With no balances the amount text is set to the empty string rather than left
                // unchanged.
                if (wallet.balances != null) {
                    // Only balances that cover part of the payment are listed.
                    ArrayList<Object> usedBalances = new ArrayList<>();
                    for (Object balance : wallet.balances) {
                        long id = ((ScheduledItem) balance).getId();
                        PaymentAmounts amounts = viewModel.selectedCoupon;
                        // A balance with no selected amount, or any balance before selectedCoupon
                        // is set, counts as zero and is left out.
                        if ((amounts == null ? 0L : amounts.amountOf(id)) > 0L) {
                            usedBalances.add(balance);
                        }
                    }
                    text = ig.r_2.d0(usedBalances, "\n", null, null, new CouponLabelFormatter(viewModel, fragment), 30);
                }
                textView.setText(text);
                // The slide listener is rebuilt on every update so it always submits the latest
                // coupon detail.
                fragment.binding.sliderButton.setListener(new CouponSlideListener(fragment, coupon));
                return;
            }
            case 1: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                PaymentCompleteEvent event = (PaymentCompleteEvent) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                // The loading presenter is dismissed first so the completion view is not covered
                // by it.
                fragment.getPresenter().dismiss();
                PaymentSound paymentSound = fragment.paymentSound;
                // The sound is created by another observer once its data arrives; until then
                // completion is silent.
                if (paymentSound != null) {
                    paymentSound.play();
                }
                View slideSubmit = fragment.binding.slideSubmit;
                // 8 is View.GONE and 0 is View.VISIBLE: the submit slider, back link and detail
                // card are hidden and the completion slider shown.
                slideSubmit.setVisibility(8);
                View slideComplete = fragment.binding.slideComplete;
                slideComplete.setVisibility(0);
                View backToInput = fragment.binding.backToInput;
                backToInput.setVisibility(8);
                View paymentDetailCardView = fragment.binding.paymentDetailCardView;
                paymentDetailCardView.setVisibility(8);
                if (fragment.t().getBoolean(R.bool.show_payment_comment_area)) {
                    View supportCommentLayout = fragment.binding.supportCommentLayout;
                    supportCommentLayout.setVisibility(0);
                    ExAppCompatEditText supportComment = fragment.binding.supportComment;
                    ac.k_2 textChanges = e5.z_2.v(supportComment);
                    i0.b_2 filter = new i0.b_2(5);
                    gd.g_2 filtered = new gd.g_2<>(textChanges, filter);
                    // The subscription is added to the fragment's disposables so it is released
                    // along with them.
                    d3.k_2.c(ld.a_2.a(new gd.c_2<>(filtered), new SupportCommentChangeHandler(fragment)), fragment.disposables);
                    // The confirm button is wired only when the comment area is enabled.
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
                // A null error only dismisses the presenter and shows no dialog.
                if (apiErrorHandler != null) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.e0());
                    errorDialogBuilder.setErrorMessage(apiErrorHandler);
                    errorDialogBuilder.showForTransaction(TransactionType.PAYMENT);
                }
                return;
            }
        }
    }
}
