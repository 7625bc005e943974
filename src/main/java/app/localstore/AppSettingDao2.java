/*
 * Reads and writes the app_setting table for AppSettingEntity through Room. Each operation is a
 * suspend-style method that takes a Continuation and hands a Callable to CoroutinesRoom.execute.
 * The constructor builds two write helpers on the same RoomDatabase: AppSettingInsertAdapter for
 * upsert and AppSettingClearStatement for clear. load reads the table back into one entity, or
 * null when the table has no rows. Each write wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw before the success mark rolls the change
 * back.
 */
package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.AppSettingEntity;

import java.util.concurrent.Callable;

public final class AppSettingDao2 implements AppSettingDao {
    /**
     * Database that runs every statement and transaction of this DAO; both helpers below are bound
     * to this same instance, so their writes share its transactions.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Compiled DELETE reused across clear calls instead of being prepared again each time.
     */
    public final AppSettingClearStatement __preparedStmtOfClear;
    public final AppSettingInsertAdapter __insertAdapterOfAppSettingEntity;

    public AppSettingDao2(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAppSettingEntity = new AppSettingInsertAdapter(__db);
        this.__preparedStmtOfClear = new AppSettingClearStatement(__db);
    }

    @Override
    public Object upsert(final AppSettingEntity entity, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Explicit transaction around the single insert: if insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                __db.beginTransaction();
                try {
                    __insertAdapterOfAppSettingEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Runs in finally so the transaction is closed on every exit; it commits only
                    // when the success mark was set.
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
                // The statement is taken before the transaction starts and handed back only after
                // it ends, so it stays held for the whole delete.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Giving the shared statement back lets later clear calls reuse it; doing this
                    // in finally keeps that true when the delete throws.
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object load(final kotlin.coroutines.Continuation<? super AppSettingEntity> $completion) {
        final String _sql = "SELECT * FROM app_setting";
        // Zero bind arguments because the SQL has no placeholders; the acquired query is released
        // in the finally below, after the cursor is closed.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room abort the running query when the calling coroutine is cancelled;
        // the false flag runs this read outside a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppSettingEntity>() {
            @Override
            public AppSettingEntity call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once before reading;
                    // getColumnIndexOrThrow fails at once if the table lacks any expected column.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsShowBalanceTop = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isShowBalanceTop");
                    final int _cursorIndexOfIsUsePincodeOnStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnStart");
                    final int _cursorIndexOfIsUsePincodeOnPayment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnPayment");
                    final int _cursorIndexOfIsUsePincodeOnReload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnReload");
                    final int _cursorIndexOfIsUsePincodeOnTransfer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnTransfer");
                    final int _cursorIndexOfIsUsePincodeOnAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnAccount");
                    final int _cursorIndexOfIsUsePincodeOnRefund = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnRefund");
                    final int _cursorIndexOfIsUsePincodeOnUtilityBills = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUsePincodeOnUtilityBills");
                    final int _cursorIndexOfIsUseFingerprintAuth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUseFingerprintAuth");
                    final int _cursorIndexOfIsNeverDisplayNextTimeActPayUtilityBillsTutorial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNeverDisplayNextTimeActPayUtilityBillsTutorial");
                    final AppSettingEntity _result;
                    // Only one row is read; moveToFirst returns false on an empty result, and that
                    // leads to the null branch.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final boolean _tmpIsShowBalanceTop;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsShowBalanceTop);
                        // Flags are stored as integers, so any nonzero value reads as true: 1
                        // gives true, 0 gives false, and 2 would also give true.
                        _tmpIsShowBalanceTop = _tmp != 0;
                        final boolean _tmpIsUsePincodeOnStart;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnStart);
                        _tmpIsUsePincodeOnStart = _tmp_1 != 0;
                        final boolean _tmpIsUsePincodeOnPayment;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnPayment);
                        _tmpIsUsePincodeOnPayment = _tmp_2 != 0;
                        final boolean _tmpIsUsePincodeOnReload;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnReload);
                        _tmpIsUsePincodeOnReload = _tmp_3 != 0;
                        final boolean _tmpIsUsePincodeOnTransfer;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnTransfer);
                        _tmpIsUsePincodeOnTransfer = _tmp_4 != 0;
                        final boolean _tmpIsUsePincodeOnAccount;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnAccount);
                        _tmpIsUsePincodeOnAccount = _tmp_5 != 0;
                        final boolean _tmpIsUsePincodeOnRefund;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnRefund);
                        _tmpIsUsePincodeOnRefund = _tmp_6 != 0;
                        final boolean _tmpIsUsePincodeOnUtilityBills;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUsePincodeOnUtilityBills);
                        _tmpIsUsePincodeOnUtilityBills = _tmp_7 != 0;
                        final boolean _tmpIsUseFingerprintAuth;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsUseFingerprintAuth);
                        _tmpIsUseFingerprintAuth = _tmp_8 != 0;
                        final boolean _tmpIsNeverDisplayNextTimeActPayUtilityBillsTutorial;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsNeverDisplayNextTimeActPayUtilityBillsTutorial);
                        _tmpIsNeverDisplayNextTimeActPayUtilityBillsTutorial = _tmp_9 != 0;
                        // Argument order follows the entity constructor: id first, then the ten
                        // flags in the same order as the column lookups above.
                        _result = new AppSettingEntity(_tmpId, _tmpIsShowBalanceTop, _tmpIsUsePincodeOnStart, _tmpIsUsePincodeOnPayment, _tmpIsUsePincodeOnReload, _tmpIsUsePincodeOnTransfer, _tmpIsUsePincodeOnAccount, _tmpIsUsePincodeOnRefund, _tmpIsUsePincodeOnUtilityBills, _tmpIsUseFingerprintAuth, _tmpIsNeverDisplayNextTimeActPayUtilityBillsTutorial);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed, inside finally, so the query goes back
                    // whichever way call exits.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
