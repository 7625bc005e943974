/*
 * Listener that injects the activity the first time its context becomes available.
 */
package app.coupondetail;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;

public final class CouponDetailInjectListener implements ContextAvailableListener {

    public final CouponDetailBaseActivity activity;

    @Override
    public final void onContextAvailable() {
        CouponDetailBaseActivity activity = this.activity;
        // The shared injected flag limits injection to one run even if the listener is invoked
        // again.
        if (!activity.injected) {
            activity.injected = true;
            CouponDetailEntryPoint entryPoint = (CouponDetailEntryPoint) activity.generatedComponent();
            // This cast throws ClassCastException unless the activity is a CouponDetailActivity.
            CouponDetailActivity couponDetailActivity = (CouponDetailActivity) activity;
            entryPoint.injectCouponDetailActivity();
        }
    }

    public CouponDetailInjectListener(CouponDetailBaseActivity activity) {
        this.activity = activity;
    }
}
