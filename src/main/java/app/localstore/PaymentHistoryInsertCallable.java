/*
 * Inserts the whole payment list in one transaction for PaymentHistoryDao.insert. If any row
 * fails, setTransactionSuccessful is not reached, so endTransaction in finally rolls back every
 * row of the batch.
 */
package app.localstore;

import java.util.List;
import java.util.concurrent.Callable;

public final class PaymentHistoryInsertCallable implements Callable<kotlin.Unit> {
    public final PaymentHistoryDao dao;
    public final List entities;

    public PaymentHistoryInsertCallable(PaymentHistoryDao dao, List list) {
        this.dao = dao;
        this.entities = list;
    }

    @Override
    public kotlin.Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfPaymentHistoryEntity.insert(this.entities);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
