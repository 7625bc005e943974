package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

public final class MessageContract implements BaseColumns {
    public static Uri buildMessagesUri(Context context) {
        String contentPrefix = "content://";
        String authority = context.getPackageName() + ".popinfo";
        String path = "/messages";
        String uriString = contentPrefix + authority + path;
        return Uri.parse(uriString);
    }
}
