/*
 * Captures a MerchantDaoImpl and an item list and, when invoked with a continuation, runs
 * MerchantDao's default insertAll on them and returns whatever that call returns.
 */
package app.localstore;

import java.util.ArrayList;
import java.util.List;

public final class SearchAreaBatchFunction implements kotlin.jvm.functions.Function1 {
    public final MerchantDaoImpl dao;
    public final List items;

    public SearchAreaBatchFunction(MerchantDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object continuation) {
        return MerchantDao.DefaultImpls.insertAll(this.dao, this.items, (kotlin.coroutines.Continuation) continuation);
    }
}
