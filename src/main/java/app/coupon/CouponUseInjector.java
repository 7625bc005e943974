/*
 * Injects a coupon-use activity once, when its context first becomes available. It marks the
 * activity as injected, casts the activity's generated component to CouponUseEntryPoint and calls
 * injectCoupon.
 */
package app.coupon;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity;

public final class CouponUseInjector implements ContextAvailableListener {
    public final HiltCouponUseActivity activity;

    public CouponUseInjector(HiltCouponUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onContextAvailable() {
        HiltCouponUseActivity activity = this.activity;
        // The injected flag turns any repeat context callback into a no-op, so injection runs at
        // most once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            CouponUseEntryPoint entryPoint = (CouponUseEntryPoint) activity.generatedComponent();
            // fails fast if this is not the concrete coupon activity
            CouponUseActivity couponUseActivity = (CouponUseActivity) activity;
            entryPoint.injectCoupon();
        }
    }
}
