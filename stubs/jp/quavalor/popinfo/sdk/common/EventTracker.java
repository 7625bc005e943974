/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's hooks for the app around opt-in and messages. Steps are logged; messages are accepted, notifications are left to the SDK's builder, a tap opens the SDK's message screen, and there is no popup screen.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class EventTracker {
    private EventTracker() {
    }

    private static void track(String step) {
        PLog.d("<TRACK_DBG> " + step);
    }

    public static void onInitStarted(Activity activity) {
        track("init started");
    }

    public static void onInitCompleted(Activity activity) {
        track("init completed");
    }

    public static void onAgreementAccepted(Activity activity) {
        track("agreement accepted");
    }

    public static void onPushOptinAnswered(Activity activity) {
        track("push opt-in answered");
    }

    public static void onLocationOptinAnswered(Activity activity) {
        track("location opt-in answered");
    }

    public static void trackAgreementShown(Activity activity) {
        track("agreement shown");
    }

    public static void trackAgreementOptin(Activity activity) {
        track("agreement opt-in");
    }

    public static void trackPushOptin(Activity activity) {
        track("push opt-in");
    }

    public static void trackLocationOptin(Activity activity) {
        track("location opt-in");
    }

    public static void trackOptInFinished(Activity activity) {
        track("opt-in finished");
    }

    public static void trackActivation(Context context, String popinfoId) {
        track("activated " + popinfoId);
    }

    public static void trackTokenUpdate(Context context, String popinfoId) {
        track("token updated " + popinfoId);
    }

    public static void trackMessage(Context context, Intent payload) {
        track("message shown " + payload.getStringExtra("id"));
    }

    public static boolean acceptMessage(Context context, String id, String message, String icon, Intent payload) {
        return true;
    }

    public static boolean canShowPopup(Context context, String message) {
        return false;
    }

    public static Class<?> getPopupActivityClass(Context context) {
        return null;
    }

    /** The SDK's message screen, which shows the message the notification names. */
    public static Class<?> getNotificationActivityClass(Context context) {
        return jp.quavalor.popinfo.sdk.PopinfoMessageView.class;
    }

    /** Null: the SDK's own builder makes the notification. */
    public static Notification createNotification(Context context, String id, String message, String icon,
            PendingIntent content) {
        return null;
    }
}
