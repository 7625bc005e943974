/*
 * Declares injectViewPagerFragment, which HiltViewPagerFragment invokes once on attach.
 */
package app.rally;

public interface HiltViewPagerEntryPoint {
    void injectViewPagerFragment();
}
