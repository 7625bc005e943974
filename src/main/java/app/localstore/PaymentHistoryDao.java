/*
 * Stores payment_history rows through Room behind the MerchantSearchAreaHistoryDao interface.
 * insert hands the list to PaymentHistoryInsertCallable, clear runs PaymentHistoryClearStatement,
 * and getAll reads every row ordered by paymentAt; each goes through CoroutinesRoom.execute and
 * resumes a Continuation. replace runs PaymentHistoryReplaceFunction inside withTransaction, so
 * the interface's default replace body and the DAO calls it makes share one transaction. The
 * constructor builds every helper against the same RoomDatabase.
 */
package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.PaymentHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PaymentHistoryDao implements MerchantSearchAreaHistoryDao {
    public final androidx.room.RoomDatabase __db;
    public final PaymentHistoryClearStatement __preparedStmtOfClear;
    public final PaymentHistoryInsertAdapter __insertAdapterOfPaymentHistoryEntity;

    public PaymentHistoryDao(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPaymentHistoryEntity = new PaymentHistoryInsertAdapter(__db);
        this.__preparedStmtOfClear = new PaymentHistoryClearStatement(__db);
    }

    @Override
    public Object insert(final List entities,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new PaymentHistoryInsertCallable(this, entities), $completion);
    }

    @Override
    public Object clear(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing in finally returns the shared statement for the next clear even
                    // when the delete throws.
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final kotlin.coroutines.Continuation<? super List<PaymentHistoryEntity>> $completion) {
        final String _sql = "SELECT * FROM payment_history ORDER BY paymentAt ASC";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Cancelling the calling coroutine signals this to abort the running query; the false flag
        // keeps the read outside a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentHistoryEntity>>() {
            @Override
            public List<PaymentHistoryEntity> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
                    final int _cursorIndexOfPaymentAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAt");
                    final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final List<PaymentHistoryEntity> _result = new ArrayList<PaymentHistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PaymentHistoryEntity _item;
                        final Long _tmpId;
                        // id, accountNo and paymentAt are nullable and read as null when their
                        // column is NULL, while amount is read as a plain long.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpAccountNo;
                        if (_cursor.isNull(_cursorIndexOfAccountNo)) {
                            _tmpAccountNo = null;
                        } else {
                            _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
                        }
                        final org.threeten.bp.Instant _tmpPaymentAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfPaymentAt);
                        }
                        _tmpPaymentAt = InstantConverter.fromTimestamp(_tmp);
                        final long _tmpAmount;
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        _item = new PaymentHistoryEntity(_tmpId, _tmpAccountNo, _tmpPaymentAt, _tmpAmount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released once per call, after the cursor closes, because this query object
                    // is not reused.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object replace(List entities,
            kotlin.coroutines.Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new PaymentHistoryReplaceFunction(this, entities), continuation);
    }
}
