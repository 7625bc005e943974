/*
 * Declares injectStampCodeQRActivity, invoked once by StampCodeQRReaderInjectListener.
 */
package app.rally;

public interface StampCodeQRComponent {
    void injectStampCodeQRActivity();
}
