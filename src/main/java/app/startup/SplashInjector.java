/*
 * Performs Hilt injection for a SplashActivity once, when its context becomes available; the
 * owner's injected flag is set first, so later context callbacks skip the work.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.SplashActivity;

public final class SplashInjector implements OnContextAvailableListener {
    public final SplashBaseActivity owner;

    public SplashInjector(SplashBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((SplashEntryPoint) base.generatedComponent()).injectSplash((SplashActivity) base);
        }
    }
}
