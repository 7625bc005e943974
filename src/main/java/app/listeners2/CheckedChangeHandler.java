/*
 * Reacts to a toggle switch by acting on the object it was built with, chosen by the kind number
 * given at construction. Kind 0 saves the checked state as a stored preference. Kind 2 turns the
 * public coupon list's hide-empty filter on or off and refilters. Kind 1 and every other value
 * apply or release point use on the coupon acquisition or payment input screen. Each branch casts
 * the target to the screen type it expects, so a kind paired with another target type throws
 * ClassCastException.
 */
package app.listeners2;

import android.widget.CompoundButton;

import coroutines.CoroutineLauncher;
import app.coupon.acquisition.UsePointCoroutine;
import app.coupon.acquisition.UnusePointCoroutine;
import app.util.Logger2;
import app.model.PaymentAmounts;
import app.secure.AppConfig;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListViewModel;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Cases 0, 1 and 2 are exact matches; every other kind value, negative ones included,
        // falls to the payment input branch.
        switch (this.kind) {
            case 0:
                var myPageFragment = (MyPageFragment)this.target;
                AppConfig config = myPageFragment.getViewModel().getAccountUseCase().getAccountRepository().getPreferences();
                // The value is written under the key the config supplies, so the stored preference
                // is simply the latest switch state.
                config.getStore().putBoolean(config.getVisibleManualAreaOnTopKey(), checked);
                break;
            case 1:
                var couponAcquisitionInputFragment = (CouponAcquisitionInputFragment)this.target;
                CouponAcquisitionViewModel viewModel = couponAcquisitionInputFragment.getViewModel();
                // Checked marks every point on the selected coupon's amounts and unchecked clears
                // them; either way the payable state is refreshed synchronously, before the point
                // coroutine is launched.
                if (checked) {
                    PaymentAmounts selectedCoupon = viewModel.selectedCoupon;
                    // With no coupon selected the amounts are left alone, yet the point coroutine
                    // below is still launched.
                    if (selectedCoupon != null) {
                        Logger2.log("    ポイント全利用");
                        selectedCoupon.markAll();
                        viewModel.updatePayableState(selectedCoupon, true);
                    }
                    // The trailing 3 is passed unchanged to launch together with a null second
                    // argument.
                    CoroutineLauncher.launch(viewModel, null, (scope, continuation) -> new UsePointCoroutine(viewModel).invoke(continuation), 3);
                } else {
                    PaymentAmounts selectedCoupon2 = viewModel.selectedCoupon;
                    if (selectedCoupon2 != null) {
                        Logger2.log("    ポイント利用しない");
                        selectedCoupon2.unmarkAll();
                        viewModel.updatePayableState(selectedCoupon2, true);
                    }
                    CoroutineLauncher.launch(viewModel, null, (scope, continuation) -> new UnusePointCoroutine(viewModel).invoke(continuation), 3);
                }
                break;
            case 2:
                var publicCouponListActivity = (PublicCouponListActivity)this.target;
                if (checked) {
                    // Both branches differ only in the flag passed to setHideEmpty, which always
                    // equals checked; the flag is set before filterCoupons so the refilter sees
                    // the new value.
                    PublicCouponListViewModel viewModel2 = publicCouponListActivity.getViewModel();
                    viewModel2.setHideEmpty(true);
                    viewModel2.filterCoupons();
                    break;
                } else {
                    PublicCouponListViewModel viewModel3 = publicCouponListActivity.getViewModel();
                    viewModel3.setHideEmpty(false);
                    viewModel3.filterCoupons();
                    break;
                }
            default:
                // Mirrors kind 1 but works on the payment view model's amounts and launches the
                // payment-side coroutines from app.handlers instead of the coupon acquisition
                // ones.
                var paymentInputFragment = (PaymentInputFragment)this.target;
                PaymentViewModel viewModel4 = paymentInputFragment.getPaymentViewModel();
                if (checked) {
                    PaymentAmounts amounts = viewModel4.paymentAmounts;
                    if (amounts != null) {
                        Logger2.log("    ポイント全利用");
                        amounts.markAll();
                        viewModel4.updatePayableState(amounts, true);
                    }
                    CoroutineLauncher.launch(viewModel4, null, (scope, continuation) -> new app.handlers.UsePointCoroutine(viewModel4).invoke(continuation), 3);
                } else {
                    PaymentAmounts amounts2 = viewModel4.paymentAmounts;
                    if (amounts2 != null) {
                        Logger2.log("    ポイント利用しない");
                        amounts2.unmarkAll();
                        viewModel4.updatePayableState(amounts2, true);
                    }
                    CoroutineLauncher.launch(viewModel4, null, (scope, continuation) -> new app.handlers.UnUsePointCoroutine(viewModel4).invoke(continuation), 3);
                }
                break;
        }
    }

    // selects which screen's switch this listener serves
    public final int kind;
    /**
     * Screen object the switch acts on; its required type depends on kind: MyPageFragment,
     * CouponAcquisitionInputFragment, PublicCouponListActivity or PaymentInputFragment.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
