/*
 * Dialog button handler tied to an ErrorDialog.ErrorDialogBuilder. On click it runs the builder's
 * neutralAction, if one is set, and then dismisses the dialog. The builder's field is read at
 * click time, not at construction, so an action assigned after this listener is created still
 * runs. Both branches of $r8$classId do the same thing.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sg.Intrinsics;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final ErrorDialog.ErrorDialogBuilder owner;

    /**
     * The int is kept only to choose the branch in onClick.
     */
    public DialogButtonClickListener(ErrorDialog.ErrorDialogBuilder builder, int i) {
        this.$r8$classId = i;
        this.owner = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.$r8$classId) {
            case 0:
                ErrorDialog.ErrorDialogBuilder builder = this.owner;
                Intrinsics.e("this$0", builder);
                Function0<Unit> function0 = builder.neutralAction;
                // A null neutralAction goes straight to dismissal, and a null dialog argument
                // skips dismissal, so either can be absent without an exception here.
                if (function0 != null) {
                    function0.invoke();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                ErrorDialog.ErrorDialogBuilder builder2 = this.owner;
                Intrinsics.e("this$0", builder2);
                Function0<Unit> function02 = builder2.neutralAction;
                if (function02 != null) {
                    function02.invoke();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
