/*
 * Runs the activity's injection once, when its context becomes available, through the generated
 * component's inject6.
 */
package app.reload.card;

import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;
import contextaware.ContextAvailableListener;

public final class InjectionCallback implements ContextAvailableListener {
    public final CardReloadBaseActivity host;

    public InjectionCallback(CardReloadBaseActivity cardReloadBaseActivity) {
        this.host = cardReloadBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        CardReloadBaseActivity cardReloadBaseActivity = this.host;
        if (!cardReloadBaseActivity.injected) {
            // The flag is set before injecting, so a repeated context callback skips the whole
            // block; the component must implement ActivityInjector or the cast fails.
            cardReloadBaseActivity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) cardReloadBaseActivity.generatedComponent();
            // Only the card reload screen may be injected here.
            CardReloadActivity activity = (CardReloadActivity) cardReloadBaseActivity;
            activityInjector.inject6();
        }
    }
}
