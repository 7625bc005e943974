/*
 * Single-method hook the dashboard base calls once on attach.
 */
package app.healthcare;

public interface DashboardFragmentInjector {
    void inject();
}
