/*
 * Context-available callback that injects a RegisteredTrademarkActivityBase through its component,
 * cast to RegisteredTrademarkEntryPoint.
 */
package app.ui.about;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.about.RegisteredTrademarkActivity;

public final class TrademarkInjectListener implements ContextAvailableListener {
    public final RegisteredTrademarkActivityBase host;

    public TrademarkInjectListener(RegisteredTrademarkActivityBase host) {
        this.host = host;
    }

    // Injection runs only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable() {
        if (!host.injected) {
            // The flag is set before injecting, so a later or re-entrant callback skips the block.
            host.injected = true;
            RegisteredTrademarkEntryPoint entryPoint = (RegisteredTrademarkEntryPoint) host.componentManager();
            // Throws ClassCastException if the host is not a RegisteredTrademarkActivity.
            RegisteredTrademarkActivity injectedActivity = (RegisteredTrademarkActivity) host;
            entryPoint.injectRegisteredTrademarkActivity();
        }
    }
}
