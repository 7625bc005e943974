/*
 * Processes one incoming push whose Intent extras hold the message fields. It normalizes line
 * breaks, records a receive event, and then checks consent, enablement and message type. It then
 * refreshes the message list, drops ids seen recently, and lets EventTracker accept or veto the
 * message. It may open a popup activity, then builds a notification, either EventTracker's own or
 * a default from NotificationHelper. A tap on it goes through PopinfoNotificationDispatcher or
 * PopinfoService, and it is posted under the message id.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import jp.quavalor.popinfo.sdk.PopinfoService;
import jp.quavalor.popinfo.sdk.PopinfoSettingUtils;
import jp.quavalor.popinfo.sdk.baseui.PopinfoNotificationDispatcher;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.EventTracker;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.event.EventSender;

public final class PushMessageManager {
    private static final String UPDATE_LIST_ACTION = "jp.quavalor.popinfo.sdk.intent.UPDATE_LIST";
    private static final String UPDATE_WIDGET_ACTION = "jp.quavalor.popinfo.sdk.intent.UPDATE_WIDGET";
    private static final String START_ACTIVITY_ACTION = "jp.quavalor.popinfo.sdk.intent.START_ACTIVITY";

    public static void handlePushMessage(Context context, Intent payload) {
        PLog.i("<PMessagingManager> onMessage()");
        if (PLog.isDebugSdk(context)) {
            for (String key : payload.getExtras().keySet()) {
                PLog.v(key + ": " + payload.getExtras().get(key));
            }
        }
        // getExtras returns a copy, so writing the normalized strings back with putExtra does not
        // disturb this loop; every CRLF in a string value becomes LF.
        BaseBundle extras = payload.getExtras();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                payload.putExtra(key, ((String) value).replace("\r\n", "\n"));
            }
        }
        String id = payload.getStringExtra("id");
        // A push without an id is dropped before any event is sent.
        if (payload.getStringExtra("id") == null) {
            return;
        }
        EventSender.sendEvent(context, "_push.receive", EventSender.createParam("id", id));
        String hasDetailString = payload.getStringExtra("has_detail");
        // Boolean.valueOf is true only for "true" in any letter case; a missing has_detail reads
        // as false.
        boolean hasDetail = Boolean.valueOf(hasDetailString);
        // Push-only configurations accept every message; otherwise only messages with detail go
        // on.
        if (PreferenceStore.isAgreed(context) && PreferenceStore.isEnabled(context) &&
                (MetaDataConfig.usesPushOnly(context) || hasDetail)) {
            // The received flag is reset and the list refresh is broadcast before the duplicate
            // check, so a repeated id still triggers a refresh.
            PreferenceStore.setMessagesReceived(context, false);
            Intent updateIntent = new Intent(UPDATE_LIST_ACTION);
            updateIntent.setPackage(context.getPackageName());
            context.sendBroadcast(updateIntent);
            String cacheKey = "popinfo_recent_messages";
            String cache = PreferenceStore.getString(context, cacheKey, "\t");
            // The cache is a tab-separated list that starts as one tab, so matching tab, id, tab
            // finds whole ids only. For example, with cache tab 12 tab, id 1 misses and the new
            // cache becomes tab 1 tab 12 tab.
            if (cache.indexOf("\t" + id + "\t") >= 0) {
                PLog.w("Ignoring duplicate message (id: " + id + ")");
                return;
            }
            PLog.toast(context, "message received");
            // Recently received ids, newest first, capped at 1024 characters
            StringBuilder nextCache = new StringBuilder();
            nextCache.append("\t").append(id).append(cache);
            // Cutting at 1024 characters drops the oldest ids; an entry that is cut loses its
            // closing tab, so it no longer matches.
            String finalCache = nextCache.length() > 1024 ? nextCache.substring(0, 1024) : nextCache.toString();
            PreferenceStore.putString(context, cacheKey, finalCache);
            if (hasDetail) {
                Intent widgetIntent = new Intent();
                widgetIntent.setAction(UPDATE_WIDGET_ACTION);
                widgetIntent.putExtras(payload.getExtras());
                CommonUtils.dispatchIntent(context, widgetIntent);
            }
            Notification notification = null;
            String message = CommonUtils.normalizeMessage(payload.getStringExtra("message"));
            // A veto from EventTracker still leaves the id in the cache, so the same message is
            // treated as a duplicate later.
            if (!EventTracker.acceptMessage(context, id, message, payload.getStringExtra("icon"), payload)) {
                return;
            }
            Intent popupIntent = null;
            if (MetaDataConfig.usesPopup(context) &&
                    PreferenceStore.getBooleanFlag(context, "popinfo_popup_enabled") &&
                    EventTracker.canShowPopup(context, message)) {
                Class<?> popupClass = EventTracker.getPopupActivityClass(context);
                if (popupClass != null) {
                    popupIntent = new Intent(context, popupClass);
                    popupIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    popupIntent.putExtras(payload.getExtras());
                    // When the device is locked the popup is not started now; the same intent may
                    // be used below as the full-screen intent.
                    if (!CommonUtils.isDeviceLocked(context)) {
                        context.startActivity(popupIntent);
                    }
                }
            }
            Class<?> notificationActivity = EventTracker.getNotificationActivityClass(context);
            Intent activityIntent = new Intent(context, notificationActivity);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.putExtra("id", id);
            activityIntent.putExtra("src", "_notification");
            Intent serviceIntent = new Intent(context, PopinfoService.class);
            serviceIntent.setAction(START_ACTIVITY_ACTION);
            serviceIntent.addCategory("_notification");
            serviceIntent.putExtra("activity", activityIntent);
            serviceIntent.putExtra("payload", payload);
            // The request code comes from the last five characters of the id: "1234567" gives
            // 34567 and "42" gives 42. Different messages therefore get separate PendingIntents
            // under FLAG_CANCEL_CURRENT, and a non-numeric id makes parseInt throw.
            int requestSuffix = id.length() > 5 ? Integer.parseInt(id.substring(id.length() - 5)) : Integer.parseInt(id);
            PendingIntent content;
            if (CommonUtils.usesActivityDispatch(context)) {
                Intent dispatcher = new Intent(context, PopinfoNotificationDispatcher.class);
                dispatcher.putExtra("payload", payload);
                dispatcher.putExtra("activity", activityIntent);
                int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                content = PendingIntent.getActivity(context, requestSuffix, dispatcher, flags);
            } else {
                int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                content = PendingIntent.getService(context, requestSuffix, serviceIntent, flags);
            }
            notification = EventTracker.createNotification(context, id, message, payload.getStringExtra("icon"), content);
            // When EventTracker supplies no notification, a default one is built. A full-screen
            // intent is attached only when the device is locked and a popup is pending, or on Q
            // and higher with heads-up persistence, where an empty Intent is used.
            if (notification == null) {
                PendingIntent fullScreen = null;
                if (popupIntent != null && CommonUtils.isDeviceLocked(context)) {
                    fullScreen = PendingIntent.getActivity(context, 0, popupIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else if (CommonUtils.isAndroidQOrHigher() && PopinfoSettingUtils.isHeadsUpPersistenceEnabled(context)) {
                    Intent dummy = new Intent();
                    fullScreen = PendingIntent.getActivity(context, 0, dummy, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                notification = NotificationHelper.buildNotification(context, message, payload.getStringExtra("badge"), content, payload.getStringExtra("icon"), NotificationChannelManager.getChannelIdForOsVersion(context), fullScreen);
            }
            NotificationHelper.post(context, notification, id);
            EventTracker.trackMessage(context, payload);
        }
    }
}
