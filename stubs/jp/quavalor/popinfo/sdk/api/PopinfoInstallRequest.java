/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): request PopinfoInstallRequest; the server can't be reached, so execute() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

public final class PopinfoInstallRequest {
    public PopinfoInstallRequest(Context context) {
    }

    public void execute() throws IOException, JSONException {
        throw ServerUnreachable.of("PopinfoInstallRequest");
    }
}
