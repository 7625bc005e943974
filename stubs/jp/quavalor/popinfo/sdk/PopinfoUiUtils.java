/*
 * Stand-in for the popinfo push SDK's screens (the SDK is not served here). Its message screen is in
 * the tree (PopinfoMessageView): a message opens there with the data it was pushed with (the bodies
 * live on the SDK's server, which can't be reached). The list and settings screens are not in the
 * tree: their stand-ins are PopinfoListActivity and PopinfoSettingsActivity, plain views made here.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.exception.InvalidArgumentException;

public final class PopinfoUiUtils {
    private PopinfoUiUtils() {
    }

    public static void showPopinfoList(Context context) {
        Log.i("popinfo", "message list requested");
        context.startActivity(new Intent(context, PopinfoListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void showPopinfoSettings(Context context) {
        Log.i("popinfo", "settings requested");
        context.startActivity(new Intent(context, PopinfoSettingsActivity.class));
    }

    /** A screen of the stand-in: a column under a heading of the app's string of that name. */
    static LinearLayout screen(Activity activity, String titleName) {
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = line(activity, CommonUtils.getString(activity, titleName));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        screen.addView(title);
        return screen;
    }

    /** A line of words, 48dp high at least, as a list row. */
    static TextView line(Activity activity, String text) {
        TextView line = new TextView(activity);
        pad(line);
        line.setText(text);
        return line;
    }

    static void pad(TextView view) {
        float dp = view.getResources().getDisplayMetrics().density;
        view.setMinHeight((int) (48 * dp));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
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
    static void open(Context context, java.util.Map<String, String> message) {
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
