/*
 * Stand-in for the popinfo push SDK's screens (the SDK is not served here; its message list and
 * settings screens are not part of the stand-in): each call is logged only.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import jp.quavalor.popinfo.sdk.exception.InvalidArgumentException;

public final class PopinfoUiUtils {
    private PopinfoUiUtils() {
    }

    public static void showPopinfoList(Context context) {
        Log.i("popinfo", "message list requested");
    }

    public static void showPopinfoSettings(Context context) {
        Log.i("popinfo", "settings requested");
    }

    /** Opens a message's link in the browser. */
    public static void openUrl(Activity activity, String url, long messageId) throws InvalidArgumentException {
        if (url == null || url.isEmpty()) {
            throw new InvalidArgumentException("no url");
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showMessageView(Activity activity, long messageId) {
        Log.i("popinfo", "message view requested: " + messageId);
    }

    public static void showSegmentSettings(Activity activity) {
        Log.i("popinfo", "segment settings requested");
    }
}
