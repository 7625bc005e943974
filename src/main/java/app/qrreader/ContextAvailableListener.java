/*
 * Runs member injection for a QR reader activity when its context becomes available, at most once
 * per activity instance.
 */
package app.qrreader;

import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;

public final class ContextAvailableListener implements contextaware.ContextAvailableListener {
    @Override
    public final void onContextAvailable() {
        InjectableQrReaderActivity injectableQrReaderActivity = this.activity;
        // The flag is set before injecting, so any later context-available callback on the same
        // activity skips injection.
        if (!injectableQrReaderActivity.injected) {
            injectableQrReaderActivity.injected = true;
            // generatedComponent lazily builds the activity's Hilt component; casting it to
            // QrReaderInjector exposes injectMembers.
            QrReaderInjector injector = (QrReaderInjector)injectableQrReaderActivity.generatedComponent();
            // the injector takes no argument; the cast only checks the activity's type
            QrReaderActivity qrReaderActivity = (QrReaderActivity)injectableQrReaderActivity;
            injector.injectMembers();
        }
    }

    public final InjectableQrReaderActivity activity;

    public ContextAvailableListener(InjectableQrReaderActivity injectableQrReaderActivity) {
        this.activity = injectableQrReaderActivity;
    }
}
