/*
 * Declares one method, injectStampFragment, with no arguments or result.
 */
package app.rally;

public interface HiltStampFragmentEntryPoint {
    void injectStampFragment();
}
