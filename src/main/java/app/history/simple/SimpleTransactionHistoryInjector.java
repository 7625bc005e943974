/*
 * Declares the method that fills a simple history activity's injected members.
 */
package app.history.simple;

import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity;

/** Implemented by the activity component; injects the simple history screen. */
public interface SimpleTransactionHistoryInjector {
    void injectSimpleTransactionHistoryActivity(SimpleTransactionHistoryActivity activity);
}
