/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): shows a message's icon: the app's icon (downloaded icons need the SDK server).
 */
package jp.quavalor.popinfo.sdk;

import android.content.Context;
import android.widget.ImageView;

final class PopinfoUtils {
    private PopinfoUtils() {
    }

    static void setIcon(Context context, ImageView icon, String url) {
        icon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }
}
