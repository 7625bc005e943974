package app.localstore;

import app.data.entity.PaymentHistoryEntity;

/**
 * Writes a payment row; a conflicting id makes the statement fail instead of overwriting.
 */
public final class PaymentHistoryInsertAdapter extends j1.g_2 {
    public PaymentHistoryInsertAdapter(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `payment_history` (`id`,`accountNo`,`paymentAt`,`amount`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object o) {
        PaymentHistoryEntity entity = (PaymentHistoryEntity) o;
        // A null id is bound as NULL, so the key value is left to the database.
        if (entity.id == null) {
            statement.d0(1);
        } else {
            statement.F(1, (long) entity.id.longValue());
        }
        if (entity.accountNo == null) {
            statement.d0(2);
        } else {
            statement.p(2, entity.accountNo);
        }
        // A null converted payment time is stored as NULL.
        Long _tmp = e5.q0_2.c(entity.paymentAt);
        if (_tmp == null) {
            statement.d0(3);
        } else {
            statement.F(3, (long) _tmp);
        }
        statement.F(4, (long) entity.amount);
    }
}
