/*
 * Button listener that finishes the given activity when the flag passed at construction is true,
 * and then dismisses the dialog in either case.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final Activity activity;

    public FinishActivityClickListener(Activity activity, boolean z) {
        this.finishActivity = z;
        this.activity = activity;
    }

    //以下ClickListener
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean finish = this.finishActivity;
        Activity activity = this.activity;
        // finish() runs before dismiss(), so the activity is already finishing when the dialog
        // closes.
        if (finish == true) {
            activity.finish();
        }
        dialog.dismiss();
    }
}
