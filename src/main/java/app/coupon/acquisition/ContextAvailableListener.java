/*
 * Runs one-time injection for an InjectableActivity when its context becomes available. It checks
 * and sets the activity's injected flag, then fetches the component and calls inject().
 */
package app.coupon.acquisition;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionActivity;

public final class ContextAvailableListener implements contextaware.ContextAvailableListener {
    public final InjectableActivity owner;

    public ContextAvailableListener(final InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable() {
        final InjectableActivity owner = this.owner;
        // Later callbacks return here, so inject() runs at most once per activity.
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        final ActivityComponent component = (ActivityComponent) owner.generatedComponent();
        // The owner must be a CouponAcquisitionActivity, or this cast throws.
        CouponAcquisitionActivity activity = (CouponAcquisitionActivity) owner;
        component.inject();
    }
}
