/*
 * Runs one-time injection for a HiltStampCodeQRReaderActivity when its context becomes available.
 * It casts the activity's generated component to StampCodeQRComponent and calls
 * injectStampCodeQRActivity.
 */
package app.rally;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StampCodeQRReaderInjectListener implements OnContextAvailableListener {
    public final HiltStampCodeQRReaderActivity activity;

    public StampCodeQRReaderInjectListener(HiltStampCodeQRReaderActivity hiltStampCodeQRReaderActivity) {
        this.activity = hiltStampCodeQRReaderActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltStampCodeQRReaderActivity hiltStampCodeQRReaderActivity = this.activity;
        // Checking and setting the activity's injected flag before injecting keeps repeated
        // context callbacks from injecting twice.
        if (!hiltStampCodeQRReaderActivity.injected) {
            hiltStampCodeQRReaderActivity.injected = true;
            ((StampCodeQRComponent) hiltStampCodeQRReaderActivity.generatedComponent()).injectStampCodeQRActivity();
        }
    }
}
