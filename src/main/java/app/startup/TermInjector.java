/*
 * Performs Hilt injection for a TermActivity once, when its context becomes available; the owner's
 * injected flag is set first, so later context callbacks skip the work.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.TermActivity;

public final class TermInjector implements OnContextAvailableListener {
    public final TermBaseActivity owner;

    public TermInjector(TermBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TermBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((TermEntryPoint) base.generatedComponent()).injectTerm((TermActivity) base);
        }
    }
}
