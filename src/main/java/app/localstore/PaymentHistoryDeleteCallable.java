package app.localstore;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list in one transaction, so a failure leaves none of it written.
 */
public final class PaymentHistoryDeleteCallable implements Callable<hg.k_2> {
    public final MerchantDaoImpl dao;
    public final List items;

    public PaymentHistoryDeleteCallable(MerchantDaoImpl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public hg.k_2 call() {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.f(this.items);
            this.dao.database.m();
            return hg.k_2.a;
        } finally {
            this.dao.database.j();
        }
    }
}
