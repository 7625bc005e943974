/*
 * Component-side hook that the injector calls to inject the refund history activity.
 */
package app.refund.di;

public interface RefundHistoryEntryPoint {
    void injectRefundHistory();
}
