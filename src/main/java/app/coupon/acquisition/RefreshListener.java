/*
 * Declares one no-argument callback, refresh(), that implementers run when notified.
 */
package app.coupon.acquisition;

public interface RefreshListener {
    void refresh();
}
