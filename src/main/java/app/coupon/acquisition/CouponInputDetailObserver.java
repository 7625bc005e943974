/*
 * Sets up the coupon acquisition input screen once the wallet and coupon detail arrive, and also
 * mirrors a boolean into enableSwitch. Kind 0 binds the detail, fills the price labels and checks
 * whether the coupon accepts any Point balance. It then merges the wallet's balances with the
 * coupon's available coins, and on the first pass only it creates the view model's PaymentAmounts
 * and publishes its payable and amount info. Next it shows the totals, sets the count to 1 if none
 * exists yet, wires contactButton and closes the loading dialog. Any other kind sets the switch's
 * checked state from the value.
 */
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
                kotlin.Pair pair = (kotlin.Pair) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                Wallet wallet = (Wallet) pair.getFirst();
                ProductItem.Detail detail = (ProductItem.Detail) pair.getSecond();
                fragment.binding.setViewModel(detail);
                TextView textView = fragment.binding.feeLabel;
                textView.setText(fragment.getString(R.string.coupon_detail_price_format, app.format.AmountFormatter.format(detail.getPrice()), fragment.getString(R.string.coin)));
                // For free coupons, subtitleLabel gets the free-coupon text, and the fee label
                // above is still set from the price.
                if (detail.isFree()) {
                    fragment.binding.subtitleLabel.setText(fragment.getString(R.string.coupon_acquisition_num_label_free_coupon));
                }
                List<ScheduledItem> list = detail.getAvailableCoins();
                // With no available coins, an error dialog is shown and the method returns early,
                // so none of the steps below run for this emission.
                if (list.isEmpty()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                    errorDialogBuilder.setFormattedMessage(R.string.coupon_acquisition_not_balance_merchant);
                    errorDialogBuilder.show();
                    return;
                }
                // True when none of the items is a point balance.
                boolean noPoints = true;
                // The scan stops at the first Point. For example, items coin, point, coin stop at
                // the second item and leave noPoints false.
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
                if (noPoints) {
                    // When no Point exists, enableSwitch is disabled and detailLabel shows
                    // payment_not_available_point.
                    fragment.binding.enableSwitch.setEnabled(false);
                    View view = fragment.binding.detailLabel;
                    view.setVisibility(0);
                    fragment.binding.detailLabel.setText(fragment.getString(R.string.payment_not_available_point));
                }
                // The merged list feeds both the PaymentAmounts setup and the two totals below.
                List<ScheduledItem> usable = wallet.mergeBalances(list);
                // The wallet identity is cast to User, and its usePoint setting is passed to
                // setItems.
                boolean usePoint = ((User) wallet.getIdentity()).getUsePoint();
                CouponAcquisitionViewModel viewModel = fragment.getViewModel();
                // Only the first emission creates the allocation. Later emissions keep the
                // existing selectedCoupon, so a repeated wallet and detail pair does not reset it.
                if (viewModel.selectedCoupon == null) {
                    // The allocation is built from the coupon's wallet number and price and then
                    // filled with the merged items.
                    PaymentAmounts paymentAmounts = new PaymentAmounts(detail.getWalletNo(), detail.getPrice());
                    paymentAmounts.setItems(usable, usePoint, null, null);
                    viewModel.payableLiveData.setValue(new kotlin.Pair<>(paymentAmounts.getPoints(), Boolean.TRUE));
                    viewModel.amountInfoLiveData.setValue(new kotlin.Pair<>(paymentAmounts.sumAmounts(), paymentAmounts.getPercent()));
                    viewModel.selectedCoupon = paymentAmounts;
                }
                TextView textView2 = fragment.binding.hintLabel;
                Iterator<ScheduledItem> iterator = usable.iterator();
                long pointTotal = 0L;
                long total = 0L;
                while (iterator.hasNext()) {
                    // hintLabel shows the sum of held amounts over every merged item, points
                    // included. amountLabel below sums getAmount over Point items only. For
                    // example, a coin holding 300 and a Point holding 200 with amount 200 give 500
                    // and 200.
                    total += iterator.next().getHeldAmount();
                }
                textView2.setText(app.format.AmountFormatter.format(total));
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
                textView3.setText(app.format.AmountFormatter.format(pointTotal));
                // The count starts at 1 only when none is set yet, so later emissions keep any
                // count already chosen.
                if (fragment.getViewModel().getAmount().getValue() == null) {
                    fragment.getViewModel().applyCoupon(detail, 1L);
                }
                // The click handler captures the current detail, and each emission installs a new
                // one.
                fragment.binding.contactButton.setOnClickListener(new ClickDispatcher(6, fragment, detail));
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
