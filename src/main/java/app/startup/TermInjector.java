package app.startup;

import a.b_2;

import jp.elrirel.wallet.presentation.view.start.TermActivity;

/**
 * Injects the term activity exactly once, guarded by the injected flag.
 */
public final class TermInjector implements b_2 {
    public final TermBaseActivity owner;

    public TermInjector(TermBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        TermBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((TermEntryPoint) base.c()).injectTerm((TermActivity) base);
        }
    }
}
