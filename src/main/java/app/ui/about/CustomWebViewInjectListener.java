/*
 * Context-available callback that injects a CustomWebViewActivityBase by casting its component to
 * CustomWebViewEntryPoint and calling its inject method.
 */
package app.ui.about;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.about.CustomWebViewActivity;

public final class CustomWebViewInjectListener implements ContextAvailableListener {
    public final CustomWebViewActivityBase host;

    public CustomWebViewInjectListener(CustomWebViewActivityBase host) {
        this.host = host;
    }

    // Injection runs only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable() {
        if (!host.injected) {
            // Set before injecting, so a second callback, even one raised during injection, skips
            // the block.
            host.injected = true;
            CustomWebViewEntryPoint entryPoint = (CustomWebViewEntryPoint) host.componentManager();
            // A host that is not a CustomWebViewActivity fails here with ClassCastException.
            CustomWebViewActivity injectedActivity = (CustomWebViewActivity) host;
            entryPoint.injectCustomWebViewActivity();
        }
    }
}
