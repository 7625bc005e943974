/*
 * Runs once per activity when its context becomes available: it sets the owner's injected flag,
 * then fetches the owner's Hilt component and calls navigateNext on it as a SplashNavigation.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.SettlementActivity;

public final class SettlementInjector implements OnContextAvailableListener {
    public final SettlementBaseActivity owner;

    public SettlementInjector(SettlementBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettlementBaseActivity base = owner;
        // The flag is set before the component is touched, so a repeated context callback does
        // nothing.
        if (!base.injected) {
            base.injected = true;
            SplashNavigation navigation = (SplashNavigation) base.generatedComponent();
            SettlementActivity activity = (SettlementActivity) base;
            navigation.navigateNext();
        }
    }
}
