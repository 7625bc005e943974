/*
 * Context-available callback that injects its activity at most once. It marks the activity
 * injected, fetches the lazily built component, casts it to the entry point and calls the inject
 * method.
 */
package app.refund.di;

import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;

public final class RefundApplyInjector implements contextaware.ContextAvailableListener {
    public final RefundApplyBaseActivity activity;

    public RefundApplyInjector(RefundApplyBaseActivity refundApplyBaseActivity) {
        this.activity = refundApplyBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        RefundApplyBaseActivity refundApplyBaseActivity = this.activity;
        if (refundApplyBaseActivity.injected) {
            return;
        }
        // The flag is set before injection starts, so a repeat callback returns early even if
        // injection throws.
        refundApplyBaseActivity.injected = true;
        RefundApplyEntryPoint entryPoint = (RefundApplyEntryPoint) refundApplyBaseActivity.generatedComponent();
        // fails fast unless this base is the concrete activity
        RefundApplyActivity refundApplyActivity = (RefundApplyActivity) refundApplyBaseActivity;
        entryPoint.injectRefundApply();
    }
}
