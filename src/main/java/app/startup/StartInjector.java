package app.startup;

import a.b_2;

import jp.elrirel.wallet.presentation.view.start.StartActivity;

/**
 * Injects the start activity exactly once, guarded by the injected flag.
 */
public final class StartInjector implements b_2 {
    public final StartBaseActivity owner;

    public StartInjector(StartBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        StartBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((StartEntryPoint) base.c()).injectStart((StartActivity) base);
        }
    }
}
