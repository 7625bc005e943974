/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): one-shot alarms of the SDK on the elapsed-realtime clock.
 */
package jp.quavalor.popinfo.sdk.common;

public final class AlarmUtils {
    private AlarmUtils() {
    }

    public static void setElapsedAlarm(android.content.Context context, long triggerAt, String action) {
        AlarmSchedulerHelper.scheduleExact(context, triggerAt, action);
    }

    public static void scheduleAction(android.content.Context context, long triggerAt, String action) {
        AlarmSchedulerHelper.scheduleExact(context, triggerAt, action);
    }
}
