package app.startup;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;

/**
 * Performs member injection once, when the activity first gets a context.
 */
public final class ForceNoticeInjector implements ContextAvailableListener {
    public final ForceNoticeActivityBase host;

    public ForceNoticeInjector(ForceNoticeActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable() {
        ForceNoticeActivityBase host = this.host;
        // The flag stops repeated injection on later context callbacks.
        if (!host.injected) {
            host.injected = true;
            ForceNoticeComponent component = (ForceNoticeComponent) host.generatedComponent();
            ForceNoticeActivity activity = (ForceNoticeActivity) host;
            component.injectForceNoticeActivity();
        }
    }
}
