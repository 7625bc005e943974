/*
 * Button listener that runs the return-to-menu callback, opens the help FAQ page through an
 * ACTION_VIEW intent and then dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class OpenHelpClickListener implements DialogInterface.OnClickListener {
    public final Function0 onReturnMenu;
    public final Activity activity;
    public OpenHelpClickListener(Function0 callback0, Activity activity2) {
        this.onReturnMenu = callback0;
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 callback0 = this.onReturnMenu;
        Activity activity2 = this.activity;
        // The callback runs before the browser launch, so it has already taken effect even if
        // startActivity then throws.
        callback0.invoke();
        activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.wallet.example/faq/qa.html")));
        dialog.dismiss();
    }
}
