/*
 * Performs Hilt injection for a StartActivity once, when its context becomes available; the
 * owner's injected flag is set first, so later context callbacks skip the work.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.StartActivity;

public final class StartInjector implements OnContextAvailableListener {
    public final StartBaseActivity owner;

    public StartInjector(StartBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        StartBaseActivity base = owner;
        if (!base.injected) {
            base.injected = true;
            ((StartEntryPoint) base.generatedComponent()).injectStart((StartActivity) base);
        }
    }
}
