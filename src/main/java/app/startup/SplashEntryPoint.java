/*
 * Declares the hook through which the dependency component injects a SplashActivity.
 */
package app.startup;

import jp.elrirel.wallet.presentation.view.start.SplashActivity;

public interface SplashEntryPoint {
    void injectSplash(SplashActivity arg0);
}
