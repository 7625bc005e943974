/*
 * Context-available callback that injects a WebViewActivityBase through its component, cast to
 * WebViewEntryPoint.
 */
package app.ui.about;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.about.WebViewActivity;

public final class WebViewInjectListener implements ContextAvailableListener {
    public final WebViewActivityBase host;

    public WebViewInjectListener(WebViewActivityBase host) {
        this.host = host;
    }

    // Injection runs only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable() {
        if (!host.injected) {
            // Set before injecting, so a repeat or re-entrant callback skips the block.
            host.injected = true;
            WebViewEntryPoint entryPoint = (WebViewEntryPoint) host.componentManager();
            WebViewActivity injectedActivity = (WebViewActivity) host;
            entryPoint.injectWebViewActivity();
        }
    }
}
