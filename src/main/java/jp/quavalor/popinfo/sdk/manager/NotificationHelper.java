/*
 * Builds a notification through the compat NotificationBuilder and posts or cancels it under the
 * fixed tag "popinfo". The title feeds the ticker, content title and big text, and a digit-only
 * string becomes the badge number. The large icon, sound, vibration pattern and small icon are
 * loaded from files and resources found by name. Post and cancel IDs are folded to an int by
 * toNotificationId. When multiple notifications are disabled, every ID maps to 0, so each post
 * replaces the one before. The NotificationManager is fetched once and cached in a static field.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;

import compat.BigTextStyle;
import compat.NotificationBuilder;

/**
 * 通知バーに出力するNotificationの生成と、生成したNotificationの発行・キャンセルを担う
 */
public final class NotificationHelper {

    /**
     * Filled by the first call to getNotificationManager and then reused for every later call,
     * whichever Context is passed.
     */
    private static NotificationManager notificationManager;

    /**
     * json is used only as the badge number, and response only as the name of the large-icon file.
     * The content text comes from CommonUtils rather than from any argument. Each text is passed
     * through limitCharSequenceLength before it is set.
     */
    public static Notification buildNotification(Context context, String title, String json,
            PendingIntent intent, String response, String channelId, PendingIntent fullScreenIntent) {
        NotificationBuilder builder;
        builder = new NotificationBuilder(context, channelId);
        builder.notification.tickerText = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(CommonUtils.getNotificationText(context));
        builder.notification.icon = getIconResource(context);

        if (!MetaDataConfig.isLargeIconDisabled(context) && !CommonUtils.isLargeIconUnsupported()) {
            // Use large icon if enabled only.
            builder.setLargeIcon(loadLargeIcon(context, response));
        }

        // Only an all-digit string sets the badge number; an empty string or a digit string too
        // large for int leaves it unset.
        if (json != null && TextUtils.isDigitsOnly(json)) {
            try {
                builder.number = Integer.parseInt(json);
            } catch (NumberFormatException nfe) {
                // leave the badge number unset
            }
        }

        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(title);
        builder.setStyle(bigTextStyle);

        // Sound needs two things: suppression must be off, and the stored flag must be true. A
        // missing flag leaves the sound unset. Vibration below uses the same two-part gate.
        if (!CommonUtils.isSoundAndVibrationSuppressed() &&
                PreferenceStore.getBooleanFlag(context, "popinfo_sound_enabled") == true) {
            String alarmPath = getSoundUri(context);
            builder.setSound(Uri.parse(alarmPath));
        }

        if (!CommonUtils.isSoundAndVibrationSuppressed() &&
                PreferenceStore.getBooleanFlag(context, "popinfo_vibration_enabled") == true) {
            long[] vibrate = getVibrationPattern(context);
            builder.notification.vibrate = vibrate;
        }

        // The timestamp is taken at build time, not at post time.
        long when = System.currentTimeMillis();
        builder.notification.when = when;

        builder.contentIntent = intent;

        // A full-screen intent also turns on FLAG_HIGH_PRIORITY. Without one, neither field is
        // touched.
        if (fullScreenIntent != null) {
            builder.fullScreenIntent = fullScreenIntent;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
        }

        return builder.build();
    }

    /**
     * Notificationの大アイコンをロードします。
     */
    private static Bitmap loadLargeIcon(Context context, String filename_png) {
        // Load large image
        String filename = CommonUtils.getLargeIconFileName(filename_png);
        File file = context.getFileStreamPath(filename);

        // The method returns null when the icon file does not exist, or when BitmapFactory cannot
        // decode it. That null is passed straight to setLargeIcon.
        if (!CommonUtils.hasLargeIconFile(context, filename_png)) {
            return null;
        } else {
            String filePath = file.getPath();
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return null;
            }
            Resources res = context.getResources();
            int largeIconWidth = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            int largeIconHeight = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
            // Both target dimensions come from the platform's large-icon size and are forced with
            // filtering off. A source whose aspect ratio differs from that size is stretched.
            return Bitmap.createScaledBitmap(bitmap, largeIconWidth, largeIconHeight, false);
        }
    }

    /**
     * 既定のNotificationを取り消します。
     */
    public static void cancelDefault(Context context) {
        // ID 0 maps to notification ID 0 whether or not multiple notifications are enabled. This
        // cancels the single slot used when they are disabled.
        cancel(context, 0);
    }

    /**
     * 指定のNotificationを取り消します。
     */
    public static void cancel(Context context, long id) {
        getNotificationManager(context)
                .cancel("popinfo", toNotificationId(context, id));
    }

    /**
     * Notificationを発行します
     */
    public static void post(Context context, Notification notification, String id) {
        getNotificationManager(context)
                .notify("popinfo", toNotificationId(context, id), notification);
    }

    /**
     * Converting to a String lets the long and String IDs share one folding rule, so a message
     * cancelled by long ID matches the one posted by String ID.
     */
    private static int toNotificationId(Context context, long id) {
        return toNotificationId(context, String.valueOf(id));
    }

    /**
     * Only the last five characters are parsed. "1234567" gives "34567", which becomes 34567,
     * while "abc" throws and becomes 0. Distinct IDs can collide: 100001 and 200001 both end in
     * "00001" and map to 1.
     */
    private static int toNotificationId(Context context, String id) {
        if(TextUtils.isEmpty(id) || !isMultipleEnabled(context)) {
            return 0;
        }
        // idをintにキャストできない場合は0が返却されるようにする
        try {
            String shortId = id.length() > 5 ? id.substring(id.length() - 5) : id;
            return Integer.valueOf(shortId);
        } catch(NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Notificationの表示をカスタマイズできるかどうかの設定を返します。
     */
    public static boolean isCustomizeEnabled(Context context) {
        return CommonUtils.isFlagEnabled(context, "popinfo_notification_customize_enabled");
    }

    /**
     * The first call stores the system service, and later calls return the cached instance without
     * using the Context.
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (notificationManager != null) return notificationManager;
        return notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * アイコンリソースを取得します。
     */
    private static int getIconResource(Context context) {
        // getResourceId returning 0 means no drawable named "popinfo_notification_icon" was found,
        // so the default icon is used instead.
        int iconResId = CommonUtils.getResourceId(context, "popinfo_notification_icon", "drawable");
        if (iconResId != 0) return iconResId;
        return CommonUtils.getDefaultIconResource(context);
    }

    /**
     * 既定のサウンドファイルURIを取得します。
     */
    public static String getSoundUri(Context context) {
        int soundId = CommonUtils.getResourceId(context, "popinfo_alarm", "raw");
        return new StringBuilder("android.resource://")
                .append(context.getPackageName()).append("/").append(soundId).toString();
    }

    /**
     * 既定のバイブレーションパターンを取得します。
     */
    public static long[] getVibrationPattern(Context context) {
        // The int array is widened element by element because Notification.vibrate is a long[].
        // Values are in milliseconds. The first is the delay, and the rest alternate vibrate and
        // pause.
        int[] patternInt = context.getResources()
                .getIntArray(CommonUtils.getResourceId(context, "popinfo_vibration_pattern", "array"));
        long[] pattern = new long[patternInt.length];
        for(int i = 0; i < patternInt.length; i++ ) {
            pattern[i] = (long) patternInt[i];
        }

        return pattern;
    }

    /**
     * Notificationを複数件表示できるかどうかの設定を返します。
     */
    public static boolean isMultipleEnabled(Context context) {
        return CommonUtils.isFlagEnabled(context, "popinfo_notification_multiple_enabled");
    }

    /**
     * Returns true if any one of three channels exists: the base channel, the Android 10-or-higher
     * channel, or the legacy channel looked up by ID.
     */
    public static boolean hasNotificationChannels(Context context) {
        return NotificationChannelManager.hasBaseChannel(context)
                || NotificationChannelManager.hasQOrHigherChannel(context)
                || getNotificationManager(context).getNotificationChannel(
                        NotificationChannelManager.getLegacyChannelId(context)) != null;
    }
}
