/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): request ApiVersionRequest (posts the user status); the server can't be reached, so execute() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

import jp.quavalor.popinfo.sdk.common.KeyValue;

public final class ApiVersionRequest {
    public ApiVersionRequest(Context context, List<KeyValue> keyValues) {
    }

    public void execute() throws IOException, JSONException {
        throw ServerUnreachable.of("ApiVersionRequest");
    }
}
