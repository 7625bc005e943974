/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): request TriggerListRequest; the server can't be reached, so send() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import java.io.IOException;

public final class TriggerListRequest {
    public TriggerListRequest(Context context) {
    }

    public void send() throws IOException {
        throw ServerUnreachable.of("TriggerListRequest");
    }
}
