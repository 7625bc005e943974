package app.rally;

import a.ContextAvailableListener;

/**
 * Runs the QR reader activity's injection once a context is available.
 */
public final class StampCodeQRReaderInjectListener implements ContextAvailableListener {
    public final HiltStampCodeQRReaderActivity activity;

    public StampCodeQRReaderInjectListener(HiltStampCodeQRReaderActivity hiltStampCodeQRReaderActivity) {
        this.activity = hiltStampCodeQRReaderActivity;
    }

    @Override
    public final void inject() {
        HiltStampCodeQRReaderActivity hiltStampCodeQRReaderActivity = this.activity;
        // The flag keeps injection to once even if the callback repeats.
        if (!hiltStampCodeQRReaderActivity.injected) {
            hiltStampCodeQRReaderActivity.injected = true;
            ((StampCodeQRComponent) hiltStampCodeQRReaderActivity.generatedComponent()).injectStampCodeQRActivity();
        }
    }
}
