/*
 * Holds the reusable SQL that deletes every payment_history row, handed out through Room's acquire
 * and release.
 */
package app.localstore;

public final class PaymentHistoryClearStatement extends androidx.room.SharedSQLiteStatement {
    public PaymentHistoryClearStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM payment_history";
    }
}
