/*
 * Runs one-time setup for a GiftResultBaseActivity when its context becomes available. It marks
 * the activity as injected, takes the activity's generated component as a GiftResultListener and
 * calls onReady on it.
 */
package app.ui.callback;

import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;

import contextaware.ContextAvailableListener;

public final class ActivityInjectionCallback implements ContextAvailableListener {
    public final GiftResultBaseActivity activity;

    public ActivityInjectionCallback(GiftResultBaseActivity giftResultBaseActivity) {
        this.activity = giftResultBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        GiftResultBaseActivity giftResultBaseActivity = this.activity;
        // Injection runs only once per activity instance.
        if (!giftResultBaseActivity.injected) {
            // The flag is set before onReady runs, so any later context-available event skips this
            // block.
            giftResultBaseActivity.injected = true;
            GiftResultListener readyListener = (GiftResultListener) giftResultBaseActivity.generatedComponent();
            GiftResultActivity giftResultActivity = (GiftResultActivity) giftResultBaseActivity;
            readyListener.onReady();
        }
    }
}
