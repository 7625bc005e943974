/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's message store on its server, which can't be reached: no message, no value, no unread message.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;

final class MessageStore {
    private MessageStore() {
    }

    static String getMessage(Context context, long messageId) {
        return null;
    }

    static String request(Context context, String key) {
        return null;
    }

    static int getUnreadCount(Context context) {
        return 0;
    }
}
