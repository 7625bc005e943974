/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): starts the SDK's PopinfoService with an action or a received intent.
 */
package jp.quavalor.popinfo.sdk.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ServiceLauncher {
    private static final String SERVICE = "jp.quavalor.popinfo.sdk.PopinfoService";

    private ServiceLauncher() {
    }

    public static void startServiceAction(Context context, String action) {
        startServiceIntent(context, new Intent(action));
    }

    public static void startServiceIntent(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(new ComponentName(context.getPackageName(), SERVICE));
        try {
            context.startService(service);
        } catch (IllegalStateException e) {
            // The app is in the background; the action is dropped.
            PLog.w("service not started: " + intent.getAction());
        }
    }
}
