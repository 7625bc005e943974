/*
 * Keeps the merchant search-word history table through Room. insert writes one entity through
 * MerchantSearchWordInsertAdapter, clear empties the table with MerchantSearchWordClearStatement,
 * and observeHistory exposes the rows as LiveData. Writes run in explicit transactions inside
 * CoroutinesRoom.execute and finish through a Continuation. The LiveData re-runs
 * MerchantSearchWordQuery whenever merchant_search_word_history is invalidated, so observers see
 * both inserts and clears.
 */
package app.localstore;

import app.data.entity.MerchantSearchWordHistoryEntity;

import java.util.concurrent.Callable;

public final class MerchantSearchWordDao implements MerchantSearchWordDataSource {
    public final androidx.room.RoomDatabase __db;
    public final MerchantSearchWordClearStatement __preparedStmtOfClear;
    public final MerchantSearchWordInsertAdapter __insertAdapterOfMerchantSearchWordHistoryEntity;

    public MerchantSearchWordDao(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMerchantSearchWordHistoryEntity = new MerchantSearchWordInsertAdapter(__db);
        this.__preparedStmtOfClear = new MerchantSearchWordClearStatement(__db);
    }

    @Override
    public Object insert(final MerchantSearchWordHistoryEntity entity,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfMerchantSearchWordHistoryEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Acquired before the transaction begins and released only after it ends, in the
                // finally, so the shared statement is returned on success and on failure alike.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public androidx.lifecycle.LiveData observeHistory() {
        final String _sql = "SELECT * FROM merchant_search_word_history ORDER BY updateAt DESC";
        // Acquired once here and then owned by MerchantSearchWordQuery, which keeps it across runs
        // and releases it in its finalizer.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"merchant_search_word_history"}, new MerchantSearchWordQuery(this, _statement));
    }
}
