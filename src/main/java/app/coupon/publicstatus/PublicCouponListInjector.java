/*
 * Context-available listener that runs the coupon list activity's injection the first time a
 * context appears, using its host's injected flag so later callbacks do nothing.
 */
package app.coupon.publicstatus;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;

public final class PublicCouponListInjector implements ContextAvailableListener {
    public final PublicCouponListActivityBase host;

    public PublicCouponListInjector(PublicCouponListActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable() {
        PublicCouponListActivityBase host = this.host;
        if (!host.injected) {
            // Set before the component is fetched, so the flag marks the attempt even if injection
            // then throws.
            host.injected = true;
            PublicCouponListComponent component = (PublicCouponListComponent) host.generatedComponent();
            PublicCouponListActivity activity = (PublicCouponListActivity) host;
            component.injectPublicCouponListActivity();
        }
    }
}
