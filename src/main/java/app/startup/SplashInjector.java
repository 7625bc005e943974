package app.startup;

import a.b_2;

import jp.elrirel.wallet.presentation.view.start.SplashActivity;

/**
 * Injects the splash activity once; the flag guards against repeated calls.
 */
public final class SplashInjector implements b_2 {
    public final SplashBaseActivity owner;

    public SplashInjector(SplashBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        SplashBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((SplashEntryPoint) base.c()).injectSplash((SplashActivity) base);
        }
    }
}
