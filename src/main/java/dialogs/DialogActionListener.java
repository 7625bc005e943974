/*
 * Dialog OnClickListener whose behaviour is chosen by a kind number; the type its target must have
 * depends on that kind.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import voucher.AuthCredentialRequest;

/**
 * Dialog button listener chosen by kind; kind 3 is the OK button of the voucher code input: it
 * closes the keyboard, hands the entered code on and dismisses the dialog.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 3 makes the click do nothing.
        if (this.kind == 3) {
            // With kind 3, target must be an AuthCredentialRequest or the cast throws.
            AuthCredentialRequest request = (AuthCredentialRequest) this.target;
            Context context = request.context;
            // A non-Activity context skips the keyboard step; the code is still handed on and the
            // dialog dismissed.
            Window window = context instanceof Activity ? ((Activity) context).getWindow() : null;
            if (window != null) {
                // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, as the cancel button does.
                window.setSoftInputMode(3);
            }
            request.onCode.invoke(String.valueOf(request.binding.inputField.getText()));
            dialog.dismiss();
        }
    }
}
