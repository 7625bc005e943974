/*
 * Stateless button listener that ignores which button was pressed, so one instance can serve any
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;

//ダイアログを閉じるのみ
public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
