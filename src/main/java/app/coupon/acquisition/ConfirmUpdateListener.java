/*
 * Declares one no-argument callback, update(), that implementers run when notified.
 */
package app.coupon.acquisition;

public interface ConfirmUpdateListener {
    void update();
}
