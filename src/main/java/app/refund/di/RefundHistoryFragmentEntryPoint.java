/*
 * Component-side hook that the fragment base calls to inject the refund history fragment.
 */
package app.refund.di;

public interface RefundHistoryFragmentEntryPoint {
    void injectFragment();
}
