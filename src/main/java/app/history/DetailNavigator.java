/*
 * Callback contract with one method that receives a transaction detail fragment.
 */
package app.history;

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;

public interface DetailNavigator {
    void openDetail(TransactionHistoryDetailFragment fragment);
}
