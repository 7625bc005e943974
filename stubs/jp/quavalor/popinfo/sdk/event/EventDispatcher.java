/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): hands queued SDK events to the screen; there are none to show without the server.
 */
package jp.quavalor.popinfo.sdk.event;

import android.content.Context;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(Context context) {
    }
}
