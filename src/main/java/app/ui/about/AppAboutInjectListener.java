/*
 * Context-available callback that injects an AppAboutActivityBase through its component, cast to
 * AppAboutEntryPoint.
 */
package app.ui.about;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.about.AppAboutActivity;

public final class AppAboutInjectListener implements ContextAvailableListener {
    public final AppAboutActivityBase host;

    public AppAboutInjectListener(AppAboutActivityBase host) {
        this.host = host;
    }

    // Injection runs only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable() {
        if (!host.injected) {
            // The flag is set before injecting, so a repeat callback, even one raised during
            // injection, skips the block.
            host.injected = true;
            AppAboutEntryPoint entryPoint = (AppAboutEntryPoint) host.componentManager();
            // Throws ClassCastException if the host is not an AppAboutActivity.
            AppAboutActivity injectedActivity = (AppAboutActivity) host;
            entryPoint.injectAppAboutActivity();
        }
    }
}
