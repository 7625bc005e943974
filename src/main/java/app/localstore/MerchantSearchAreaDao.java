/*
 * Stores and observes the merchant search-area history table through Room. insert and delete each
 * run one statement, taken from the two adapters built in the constructor, inside a transaction
 * and finish through a Continuation. observeHistory hands MerchantSearchAreaQuery to Room's
 * invalidation tracker. The tracker re-runs that query whenever merchant_search_area_history
 * changes while the LiveData is observed, so inserts and deletes made here reach that stream.
 */
package app.localstore;

import app.data.entity.MerchantSearchAreaHistoryEntity;

import java.util.concurrent.Callable;

public final class MerchantSearchAreaDao implements MerchantSearchAreaDataSource {
    public final androidx.room.RoomDatabase __db;
    public final MerchantSearchAreaDeleteStatement __deleteAdapterOfMerchantSearchAreaHistoryEntity;
    public final MerchantSearchAreaInsertAdapter __insertAdapterOfMerchantSearchAreaHistoryEntity;

    public MerchantSearchAreaDao(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMerchantSearchAreaHistoryEntity = new MerchantSearchAreaInsertAdapter(__db);
        this.__deleteAdapterOfMerchantSearchAreaHistoryEntity = new MerchantSearchAreaDeleteStatement(__db);
    }

    @Override
    public Object insert(final MerchantSearchAreaHistoryEntity entity,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfMerchantSearchAreaHistoryEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final MerchantSearchAreaHistoryEntity entity,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    final MerchantSearchAreaDeleteStatement _adapter = __deleteAdapterOfMerchantSearchAreaHistoryEntity;
                    final androidx.sqlite.db.SupportSQLiteStatement _stmt = _adapter.acquire();
                    try {
                        _adapter.bind(_stmt, entity);
                        _stmt.executeUpdateDelete();
                    } finally {
                        // The inner finally gives the statement back even if bind or the delete
                        // throws; the outer finally then still ends the transaction, which rolls
                        // back because the success mark was never set.
                        _adapter.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public androidx.lifecycle.LiveData observeHistory() {
        final String _sql = "SELECT * FROM merchant_search_area_history ORDER BY updateAt DESC";
        // Acquired once and owned from here on by MerchantSearchAreaQuery, which reuses it on
        // every re-run and does not release it after each call.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"merchant_search_area_history"}, new MerchantSearchAreaQuery(this, _statement));
    }
}
