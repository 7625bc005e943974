package app.localstore;

/**
 * Statement that deletes all payment history.
 */
public final class PaymentHistoryClearStatement extends j1.z_2 {
    public PaymentHistoryClearStatement(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM payment_history";
    }
}
