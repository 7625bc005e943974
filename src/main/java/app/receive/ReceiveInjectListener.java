/*
 * Injects the receive activity through its component once a context is available; the activity's
 * constructor registers this listener.
 */
package app.receive;

import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import contextaware.ContextAvailableListener;

public final class ReceiveInjectListener implements ContextAvailableListener {

    public final ReceiveBaseActivity activity;

    @Override
    public final void onContextAvailable() {
        ReceiveBaseActivity receiveBaseActivity = activity;
        // Checking and setting injected first makes repeated callbacks skip a second injection.
        if (!receiveBaseActivity.injected) {
            receiveBaseActivity.injected = true;
            ReceiveActivityEntryPoint entryPoint = (ReceiveActivityEntryPoint) receiveBaseActivity.generatedComponent();
            // This cast throws ClassCastException when the base activity is not a ReceiveActivity.
            ReceiveActivity receiveActivity = (ReceiveActivity) receiveBaseActivity;
            entryPoint.injectReceiveActivity();
        }
    }

    public ReceiveInjectListener(ReceiveBaseActivity receiveBaseActivity) {
        this.activity = receiveBaseActivity;
    }
}
