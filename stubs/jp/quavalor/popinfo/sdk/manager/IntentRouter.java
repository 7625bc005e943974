/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): hands actions that reach PopinfoService to the SDK's work; every routed job needs the SDK server, which can't be reached, so the action is logged only.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Service;
import android.content.Intent;

import jp.quavalor.popinfo.sdk.common.PLog;

public final class IntentRouter {
    private IntentRouter() {
    }

    public static void route(Service service, Class<?> serviceClass, Intent intent) {
        PLog.i("[IntentRouter] not routed (server unreachable): " + intent.getAction());
    }
}
