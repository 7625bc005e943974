/*
 * Declares one method, injectStampDetailFragment, with no arguments or result.
 */
package app.rally;

public interface HiltStampDetailEntryPoint {
    void injectStampDetailFragment();
}
