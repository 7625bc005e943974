/*
 * Declares one method that takes a PaymentBalanceDetailFragment and returns nothing.
 */
package app.handlers;

import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;

public interface BalanceDetailBinder {
    void bindBalanceDetail(PaymentBalanceDetailFragment fragment);
}
