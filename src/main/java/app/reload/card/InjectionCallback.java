package app.reload.card;

import app.callback.ActivityResultCallback;

import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;

/**
 * Runs injection once, when the host reports that it is ready.
 */
public final class InjectionCallback implements ActivityResultCallback {
    public final CardReloadBaseActivity host;

    public InjectionCallback(CardReloadBaseActivity cardReloadBaseActivity) {
        this.host = cardReloadBaseActivity;
    }

    @Override
    public final void onReady() {
        CardReloadBaseActivity cardReloadBaseActivity = this.host;
        // The injected flag keeps a second ready signal from injecting again.
        if (!cardReloadBaseActivity.injected) {
            cardReloadBaseActivity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) cardReloadBaseActivity.generatedComponent();
            // Only the card reload screen may be injected here.
            CardReloadActivity activity = (CardReloadActivity) cardReloadBaseActivity;
            activityInjector.inject6();
        }
    }
}
