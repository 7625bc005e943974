/*
 * Declares the one callback HistoryFragmentBase invokes on its component at first attach.
 */
package app.history;

public interface HistoryFragmentInjector {
    void injectTransactionHistoryFragment();
}
