/*
 * Declares the single no-argument member injection hook the QR reader's component exposes.
 */
package app.qrreader;

public interface QrReaderInjector {
    void injectMembers();
}
