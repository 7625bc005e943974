/*
 * Stand-in for the popinfo push SDK's screens (the SDK is not served here). Its message screen is in
 * the tree (PopinfoMessageView): a message opens there with the data it was pushed with (the bodies
 * live on the SDK's server, which can't be reached). The list and settings screens are not in the
 * tree: the list shows its newest message, the settings request is logged.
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
        java.util.List<java.util.Map<String, String>> messages = Popinfo.getReceivedMessages();
        if (!messages.isEmpty()) {
            open(context, messages.get(messages.size() - 1));
        }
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
        for (java.util.Map<String, String> message : Popinfo.getReceivedMessages()) {
            if (String.valueOf(messageId).equals(message.get("id"))) {
                open(activity, message);
            }
        }
    }

    /** The SDK's message screen with a received message's data. */
    private static void open(Context context, java.util.Map<String, String> message) {
        Intent intent = new Intent(context, PopinfoMessageView.class);
        for (java.util.Map.Entry<String, String> entry : message.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    public static void showSegmentSettings(Activity activity) {
        Log.i("popinfo", "segment settings requested");
    }
}
