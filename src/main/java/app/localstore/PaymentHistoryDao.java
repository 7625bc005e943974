package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.PaymentHistoryEntity;
import app.repository.PaymentSaveContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores payment history; inserts abort on conflict, unlike the other stores, which replace.
 */
public final class PaymentHistoryDao implements MerchantSearchAreaHistoryDao {
    public final j1.q_2 __db;
    public final PaymentHistoryClearStatement __preparedStmtOfClear;
    public final PaymentHistoryInsertAdapter __insertAdapterOfPaymentHistoryEntity;

    public PaymentHistoryDao(final j1.q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfPaymentHistoryEntity = new PaymentHistoryInsertAdapter(__db);
        this.__preparedStmtOfClear = new PaymentHistoryClearStatement(__db);
    }

    @Override
    public Object insert(final List entities,
            final PaymentHistoryReplaceContinuation $completion) {
        return e5.t_2.e(__db, new PaymentHistoryInsertCallable(this, entities), $completion);
    }

    @Override
    public Object clear(final lg.d_2<? super hg.k_2> $completion) {
        return e5.t_2.e(__db, new Callable<hg.k_2>() {
            @Override
            public hg.k_2 call() {
                final n1.f_2 _stmt = __preparedStmtOfClear.a();
                __db.c();
                try {
                    _stmt.q();
                    __db.m();
                    return hg.k_2.a;
                } finally {
                    __db.j();
                    __preparedStmtOfClear.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final lg.d_2<? super List<PaymentHistoryEntity>> $completion) {
        final String _sql = "SELECT * FROM payment_history ORDER BY paymentAt ASC";
        final j1.v _statement = j1.v.h(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return e5.t_2.d(__db, _cancellationSignal, new Callable<List<PaymentHistoryEntity>>() {
            @Override
            public List<PaymentHistoryEntity> call() {
                final Cursor _cursor = __db.l(_statement);
                try {
                    final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfAccountNo = l1.b_2.a(_cursor, "accountNo");
                    final int _cursorIndexOfPaymentAt = l1.b_2.a(_cursor, "paymentAt");
                    final int _cursorIndexOfAmount = l1.b_2.a(_cursor, "amount");
                    final List<PaymentHistoryEntity> _result = new ArrayList<PaymentHistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PaymentHistoryEntity _item;
                        final Long _tmpId;
                        // A NULL id is read back as null rather than 0.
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
                        final ak.e_2 _tmpPaymentAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfPaymentAt);
                        }
                        _tmpPaymentAt = e5.q0_2.d(_tmp);
                        final long _tmpAmount;
                        // amount is read with getLong, so a NULL value comes back as 0.
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        _item = new PaymentHistoryEntity(_tmpId, _tmpAccountNo, _tmpPaymentAt, _tmpAmount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.l();
                }
            }
        }, $completion);
    }

    @Override
    public Object replace(List entities,
            PaymentSaveContinuation continuation) {
        return j1.t_2.b(__db, new PaymentHistoryReplaceFunction(this, entities), continuation);
    }
}
