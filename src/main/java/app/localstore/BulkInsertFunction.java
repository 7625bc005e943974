/*
 * Wraps a call to TransferFavoriteDao's default replaceAll, for a fixed DAO and item list, as a
 * one-argument function that is invoked later with only a continuation.
 */
package app.localstore;

import java.util.ArrayList;
import java.util.List;

public final class BulkInsertFunction implements kotlin.jvm.functions.Function1 {
    public final TransferFavoriteDaoImpl dao;
    public final List items;

    public BulkInsertFunction(TransferFavoriteDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object continuation) {
        return TransferFavoriteDao.DefaultImpls.replaceAll(this.dao, this.items, (kotlin.coroutines.Continuation) continuation);
    }
}
