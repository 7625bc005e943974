/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): request RequestNewIdRequest; the server can't be reached, so execute() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import java.io.IOException;

public final class RequestNewIdRequest {
    public RequestNewIdRequest(Context context) {
    }

    public String execute() throws IOException {
        throw ServerUnreachable.of("RequestNewIdRequest");
    }
}
