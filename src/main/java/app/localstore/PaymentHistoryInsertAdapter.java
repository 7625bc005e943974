/*
 * Binds a PaymentHistoryEntity into an INSERT OR ABORT on payment_history, so a row that breaks a
 * constraint makes the insert throw instead of replacing stored data.
 */
package app.localstore;

import app.data.entity.PaymentHistoryEntity;

public final class PaymentHistoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public PaymentHistoryInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `payment_history` (`id`,`accountNo`,`paymentAt`,`amount`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        PaymentHistoryEntity entity = (PaymentHistoryEntity) o;
        // A null id is bound as NULL, as are a null accountNo and a null timestamp from
        // InstantConverter.toTimestamp; amount is always bound as a long.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) entity.id.longValue());
        }
        if (entity.accountNo == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.accountNo);
        }
        Long _tmp = InstantConverter.toTimestamp(entity.paymentAt);
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, (long) _tmp);
        }
        statement.bindLong(4, (long) entity.amount);
    }
}
