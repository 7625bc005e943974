/*
 * Component-side hook that the fragment base calls to inject the refund form fragment.
 */
package app.refund.di;

public interface RefundFragmentEntryPoint {
    void injectFragment();
}
