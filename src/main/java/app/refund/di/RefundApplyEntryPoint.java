/*
 * Component-side hook that the injector calls to inject the refund-apply activity.
 */
package app.refund.di;

public interface RefundApplyEntryPoint {
    void injectRefundApply();
}
