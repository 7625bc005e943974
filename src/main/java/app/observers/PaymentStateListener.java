package app.observers;

/**
 * Single-method callback whose implementers decide what refresh() reloads.
 */
public interface PaymentStateListener {
    void refresh();
}
