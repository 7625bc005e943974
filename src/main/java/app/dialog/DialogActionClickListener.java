/*
 * Runs a stored callback and then closes its dialog when a view is clicked, keeping both from
 * construction. The $r8$classId value picks a branch, but case 0 and every other value take the
 * same steps: invoke the callback, then dismiss.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import sg.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final AlertDialog dialog;
    public final Function0 listener;

    /**
     * The int argument is only stored in $r8$classId, which onClick reads to choose a branch.
     */
    public DialogActionClickListener(Function0 function0, AlertDialog alertDialog, int i) {
        this.$r8$classId = i;
        this.listener = function0;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                Function0 function0 = this.listener;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.e("$listener", function0);
                Intrinsics.e("$dialog", alertDialog);
                function0.invoke();
                // Dismissal comes after the callback returns, so if the callback throws, the
                // dialog stays open.
                alertDialog.dismiss();
                return;
            default:
                Function0 function02 = this.listener;
                AlertDialog alertDialog2 = this.dialog;
                Intrinsics.e("$listener", function02);
                Intrinsics.e("$dialog", alertDialog2);
                function02.invoke();
                alertDialog2.dismiss();
                return;
        }
    }
}
