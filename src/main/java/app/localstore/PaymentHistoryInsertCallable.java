package app.localstore;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the list in one transaction; if any row fails, the whole batch is rolled back.
 */
public final class PaymentHistoryInsertCallable implements Callable<hg.k_2> {
    public final PaymentHistoryDao dao;
    public final List entities;

    public PaymentHistoryInsertCallable(PaymentHistoryDao dao, List list) {
        this.dao = dao;
        this.entities = list;
    }

    @Override
    public hg.k_2 call() {
        this.dao.__db.c();
        try {
            this.dao.__insertAdapterOfPaymentHistoryEntity.f(this.entities);
            this.dao.__db.m();
            return hg.k_2.a;
        } finally {
            this.dao.__db.j();
        }
    }
}
