package app.coupon.acquisition;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.model.PaymentAmounts;
import app.model.Point;
import app.model.ProductItem;
import app.model.ScheduledItem;
import app.model.User;
import app.model.Wallet;

import app.listeners.ClickDispatcher;
import app.listeners.LoadingDialog;

import app.dialog.ErrorDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel;

/**
 * Handles the coupon detail and the switch state for the input fragment, selected by kind.
 */
public final class CouponInputDetailObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionInputFragment fragment;

    public CouponInputDetailObserver(CouponAcquisitionInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                hg.f_2 pair = (hg.f_2) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                Wallet wallet = (Wallet) pair.a;
                ProductItem.Detail detail = (ProductItem.Detail) pair.b;
                fragment.binding.setViewModel(detail);
                TextView textView = fragment.binding.feeLabel;
                textView.setText(fragment.w(R.string.coupon_detail_price_format, ab.a_2.h(detail.getPrice()), fragment.u(R.string.coin)));
                if (detail.isFree()) {
                    fragment.binding.subtitleLabel.setText(fragment.u(R.string.coupon_acquisition_num_label_free_coupon));
                }
                List<ScheduledItem> list = detail.items;
                // With no items to pay from, only the error dialog is shown and the rest of the
                // setup, including the button listener and presenter dismissal, is skipped.
                if (list.isEmpty()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.e0());
                    errorDialogBuilder.setFormattedMessage(R.string.coupon_acquisition_not_balance_merchant);
                    errorDialogBuilder.show();
                    return;
                }
                // True when none of the items is a point balance.
                boolean noPoints = true;
                if (!list.isEmpty()) {
                    Iterator<ScheduledItem> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (iterator.next() instanceof Point) {
                            noPoints = false;
                            break;
                        }
                    }
                }
                // Without any point balance the switch is disabled and a notice explains why.
                if (noPoints) {
                    fragment.binding.enableSwitch.setEnabled(false);
                    View view = fragment.binding.availableBalanceAttention;
                    view.setVisibility(0);
                    fragment.binding.availableBalanceAttention.setText(fragment.u(R.string.payment_not_available_point));
                }
                List<ScheduledItem> usable = wallet.filterBalances(list);
                boolean usePoint = ((User) wallet.identity).usePoint;
                CouponAcquisitionViewModel viewModel = fragment.getViewModel();
                // Payment amounts are built only once, so later detail emissions keep the user's
                // earlier selection.
                if (viewModel.selectedCoupon == null) {
                    PaymentAmounts paymentAmounts = new PaymentAmounts(detail.lowerLimit, detail.unitPrice);
                    paymentAmounts.setItems(usable, usePoint, null, null);
                    // Publishing payable and amount info before storing selectedCoupon lets
                    // observers see the new values at once.
                    viewModel.payableLiveData.i(new hg.f_2<>(paymentAmounts.getPoints(), Boolean.TRUE));
                    viewModel.amountInfoLiveData.i(new hg.f_2<>(paymentAmounts.sumAmounts(), paymentAmounts.getPercent()));
                    viewModel.selectedCoupon = paymentAmounts;
                }
                TextView textView2 = fragment.binding.hintLabel;
                Iterator<ScheduledItem> iterator = usable.iterator();
                long pointTotal = 0L;
                long total = 0L;
                // The hint shows the sum of all usable balances; the amount label shows the sum of
                // points only, for example 300 coin plus 200 point gives 500 and 200.
                while (iterator.hasNext()) {
                    total += iterator.next().getAmount();
                }
                textView2.setText(ab.a_2.h(total));
                TextView textView3 = fragment.binding.amountLabel;
                List<Point> points = new ArrayList<>();
                for (ScheduledItem item : usable) {
                    if (item instanceof Point) {
                        points.add((Point) item);
                    }
                }
                for (Point point : points) {
                    pointTotal += point.getAmount();
                }
                textView3.setText(ab.a_2.h(pointTotal));
                // Count defaults to 1 only when none has been set, so a count kept from before is
                // not reset.
                if (fragment.getViewModel().amount.d() == null) {
                    fragment.getViewModel().applyCoupon(detail, 1L);
                }
                fragment.binding.primaryButton.setOnClickListener(new ClickDispatcher(6, fragment, detail));
                ((LoadingDialog) fragment.presenter.getValue()).dismiss();
                return;
            }
            default: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                Boolean checked = (Boolean) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                SwitchCompat switchCompat = fragment.binding.enableSwitch;
                switchCompat.setChecked(checked.booleanValue());
                return;
            }
        }
    }
}
