/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): request ActivateIdRequest; the server can't be reached, so execute() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

public final class ActivateIdRequest {
    public ActivateIdRequest(Context context, String popinfoId) {
    }

    public boolean execute() throws IOException, JSONException {
        throw ServerUnreachable.of("ActivateIdRequest");
    }
}
