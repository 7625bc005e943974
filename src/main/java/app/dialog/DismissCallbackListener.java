/*
 * Runs the stored no-argument callback each time the dialog is dismissed, whatever caused the
 * dismissal; the callback is fixed at construction.
 */
package app.dialog;

import android.content.DialogInterface;

import app.click.StartHomeLoadAction;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 onFinish;
    public DismissCallbackListener(StartHomeLoadAction startHomeLoadAction) {
        this.onFinish = startHomeLoadAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0 onFinish2 = onFinish;
        onFinish2.invoke();
    }
}
