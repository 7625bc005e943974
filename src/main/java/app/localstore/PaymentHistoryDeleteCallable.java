/*
 * Inserts a list of items through MerchantDaoImpl's insert adapter inside one transaction and
 * returns Unit. If any insert throws, the success mark is skipped and the whole batch rolls back.
 */
package app.localstore;

import java.util.List;
import java.util.concurrent.Callable;

public final class PaymentHistoryDeleteCallable implements Callable<kotlin.Unit> {
    public final MerchantDaoImpl dao;
    public final List items;

    public PaymentHistoryDeleteCallable(MerchantDaoImpl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public kotlin.Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfMerchantEntity.insert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
