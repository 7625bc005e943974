/*
 * Context-available callback that injects its activity at most once. It marks the activity
 * injected, fetches the lazily built component, casts it to the entry point and calls the inject
 * method on it.
 */
package app.refund.di;

import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;

public final class RefundHistoryInjector implements contextaware.ContextAvailableListener {
    public final RefundHistoryBaseActivity activity;

    public RefundHistoryInjector(RefundHistoryBaseActivity refundHistoryBaseActivity) {
        this.activity = refundHistoryBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        RefundHistoryBaseActivity refundHistoryBaseActivity = this.activity;
        if (refundHistoryBaseActivity.injected) {
            return;
        }
        // The flag is set before injection starts, so a repeat callback returns early even if
        // injection throws.
        refundHistoryBaseActivity.injected = true;
        RefundHistoryEntryPoint entryPoint = (RefundHistoryEntryPoint) refundHistoryBaseActivity.generatedComponent();
        // fails fast unless this base is the concrete activity
        RefundHistoryActivity refundHistoryActivity = (RefundHistoryActivity) refundHistoryBaseActivity;
        entryPoint.injectRefundHistory();
    }
}
