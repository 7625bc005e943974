/*
 * Declares injectRallyFragment, which HiltFragment calls once on its component.
 */
package app.rally;

public interface HiltRallyEntryPoint {
    void injectRallyFragment();
}
