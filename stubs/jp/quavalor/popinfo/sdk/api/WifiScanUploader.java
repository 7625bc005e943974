/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): upload of Wi-Fi scan results; the server can't be reached, so send() fails with an IOException.
 */
package jp.quavalor.popinfo.sdk.api;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;
import java.util.Map;

import jp.quavalor.popinfo.sdk.scan.ScanEntry;

public final class WifiScanUploader {
    public WifiScanUploader(Context context, Map<Integer, ScanEntry> results) {
    }

    public void send() throws IOException, JSONException {
        throw ServerUnreachable.of("WifiScanUploader");
    }
}
