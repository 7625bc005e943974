/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): sets and cancels the SDK's alarms; each alarm broadcasts its action to the app's package.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class AlarmSchedulerHelper {
    private AlarmSchedulerHelper() {
    }

    static PendingIntent pendingIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** One alarm at triggerAt on the elapsed-realtime clock. */
    public static void scheduleExact(Context context, long triggerAt, String action) {
        alarmManager(context).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt,
                pendingIntent(context, action));
    }

    /** An inexact alarm every intervalMs, the first one intervalMs from now. */
    public static void scheduleInterval(Context context, long intervalMs, String action) {
        alarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + intervalMs, intervalMs, pendingIntent(context, action));
    }

    public static void scheduleRepeating(Context context, long intervalMs, String action) {
        alarmManager(context).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + intervalMs, intervalMs, pendingIntent(context, action));
    }

    public static void cancelAlarm(Context context, String action) {
        alarmManager(context).cancel(pendingIntent(context, action));
    }
}
