/*
 * Declares the hook through which the dependency component injects a StartActivity.
 */
package app.startup;

import jp.elrirel.wallet.presentation.view.start.StartActivity;

public interface StartEntryPoint {
    void injectStart(StartActivity arg0);
}
