/*
 * Declares a single no-argument injection method for the chart fragment.
 */
package app.history;

/**
 * Implemented by the generated component; casting to it and calling the method injects the chart
 * fragment.
 */
public interface ChartFragmentInjector {
    void injectTransactionHistoryChartFragment();
}
