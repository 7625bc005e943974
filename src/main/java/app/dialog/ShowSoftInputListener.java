package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import compat.ContextServices;

//キーボードを開くための処理
public final class ShowSoftInputListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final AmountDialog owner;

    public ShowSoftInputListener(androidx.appcompat.app.b_2 dialog, AmountDialog amountDialog) {
        this.dialog = dialog;
        this.owner = amountDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        final Context context = dialog.getContext();
        Object state = ContextServices.state;
        InputMethodManager inputMethodManager = ContextServices.Lookup.getService(context, InputMethodManager.class);
        // If no InputMethodManager is found the keyboard is simply not shown.
        if (inputMethodManager != null) {
            // 1 は SHOW_IMPLICIT
            inputMethodManager.showSoftInput(owner.binding.input, 1);
        }
    }
}
