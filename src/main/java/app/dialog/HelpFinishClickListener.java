/*
 * Button listener that opens the help FAQ page through an ACTION_VIEW intent, finishes the
 * activity if the flag is set, and then dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class HelpFinishClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final boolean finishActivity;
    public HelpFinishClickListener(Activity activity2, boolean z) {
        this.activity = activity2;
        this.finishActivity = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity2 = this.activity;
        boolean z = this.finishActivity;
        // If startActivity throws, for example when no app can handle the view intent, the finish
        // and dismiss steps below do not run.
        activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.wallet.example/faq/qa.html")));
        if (z) {
            activity2.finish();
        }
        dialog.dismiss();
    }
}
