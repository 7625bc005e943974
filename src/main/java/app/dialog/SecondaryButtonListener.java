/*
 * Negative-button listener for dialogs built by ErrorDialogBuilder. It runs the builder's
 * negativeAction if one is set and then dismisses the dialog. Both kind branches do the same, so
 * kind does not change behaviour here.
 */
package app.dialog;

import android.content.DialogInterface;

import app.dialog.ErrorDialog.ErrorDialogBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SecondaryButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ErrorDialogBuilder builder;

    public SecondaryButtonListener(ErrorDialogBuilder errorDialogBuilder, int i) {
        this.kind = i;
        this.builder = errorDialogBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                final ErrorDialogBuilder errorDialogBuilder = this.builder;
                // The action is read from the builder at click time, so a value assigned after
                // this listener was created is still used; a null action only skips the call.
                final Function0<Unit> negativeAction = errorDialogBuilder.negativeAction;
                if (negativeAction != null) {
                    negativeAction.invoke();
                }
                // A null dialog is tolerated; the action has already run by this point.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                final ErrorDialogBuilder defaultBuilder = this.builder;
                final Function0<Unit> defaultAction = defaultBuilder.negativeAction;
                if (defaultAction != null) {
                    defaultAction.invoke();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
