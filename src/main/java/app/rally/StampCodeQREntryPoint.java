/*
 * Declares one method, injectStampCodeQRReader, with no arguments or result.
 */
package app.rally;

public interface StampCodeQREntryPoint {
    void injectStampCodeQRReader();
}
