/*
 * Captures a PaymentHistoryDao and an item list and, when invoked with a continuation, runs the
 * interface's default replace on them; PaymentHistoryDao.replace passes it to withTransaction.
 */
package app.localstore;

import java.util.List;

public final class PaymentHistoryReplaceFunction implements kotlin.jvm.functions.Function1 {
    public final PaymentHistoryDao dao;
    public final List items;

    public PaymentHistoryReplaceFunction(PaymentHistoryDao dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object continuation) {
        return MerchantSearchAreaHistoryDao.DefaultImpls.replace(this.dao, this.items, (kotlin.coroutines.Continuation) continuation);
    }
}
