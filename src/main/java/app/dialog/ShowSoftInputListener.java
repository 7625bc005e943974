/*
 * Show listener that asks the input method manager to open the keyboard for the amount dialog's
 * input field once the dialog appears.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

//キーボードを開くための処理
public final class ShowSoftInputListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AmountDialog owner;

    public ShowSoftInputListener(AlertDialog dialog, AmountDialog amountDialog) {
        this.dialog = dialog;
        this.owner = amountDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Uses the dialog captured at construction, not the interface passed in, to get the
        // context for the system service lookup.
        Dialog dialog = this.dialog;
        final Context context = dialog.getContext();
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        // If the service is unavailable, no keyboard request is made and the dialog still shows
        // normally.
        if (inputMethodManager != null) {
            // 1 は SHOW_IMPLICIT
            inputMethodManager.showSoftInput(owner.getBinding().amountInput, 1);
        }
    }
}
