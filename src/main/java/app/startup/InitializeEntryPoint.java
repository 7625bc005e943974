/*
 * Declares the hook through which the dependency component injects an InitializeActivity.
 */
package app.startup;

import jp.elrirel.wallet.presentation.view.start.InitializeActivity;

public interface InitializeEntryPoint {
    void injectInitialize(InitializeActivity arg0);
}
