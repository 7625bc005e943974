/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's event log. The server can't be reached, so events are kept on the device (in memory) and never sent.
 */
package jp.quavalor.popinfo.sdk.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;

public final class EventSender {
    /** Events not sent yet, as "name\tparam". */
    private static final List<String> pending = new ArrayList<>();

    private EventSender() {
    }

    public static void addEvent(Context context, String name, String param) {
        synchronized (pending) {
            pending.add(name + "\t" + (param == null ? "" : param));
        }
    }

    public static void sendEvent(Context context, String name, String param) {
        addEvent(context, name, param);
        sendEvents(context, name);
    }

    public static void sendSimpleEvent(Context context, String name) {
        sendEvent(context, name, null);
    }

    public static void sendActivityMode(Context context, String mode) {
        sendEvent(context, "_app.mode", createParam("mode", mode));
    }

    /** The server can't be reached: the events stay queued. */
    public static void sendEvents(Context context, String reason) {
        PLog.d("<EVENT_DBG> events kept, server unreachable: " + reason);
    }

    public static boolean canSendEvents(Context context) {
        return false;
    }

    public static String createParam(String key, String value) {
        return key + "=" + (value == null ? "" : value);
    }

    public static String toItemsString(List<PopinfoEventItem> items) {
        StringBuilder sb = new StringBuilder();
        for (PopinfoEventItem item : items) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(createParam(item.name, item.value));
        }
        return sb.toString();
    }

    public static String serializeItems(List<PopinfoEventItem> items) {
        return toItemsString(items);
    }

    /** Events kept so far, oldest first. */
    public static List<String> getPendingEvents() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }
}
