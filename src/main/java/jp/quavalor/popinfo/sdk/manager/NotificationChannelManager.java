/*
 * Manages the SDK's Android notification channels under three fixed IDs: a base one, a legacy one
 * used below Android Q, and one for Android Q and higher. New channels are built from the name,
 * description and importance settings read through CommonUtils, plus PreferenceStore flags for
 * sound and vibration. When a channel is already registered in NotificationManager, that
 * registered object is reused, so user changes are kept. Creation and description updates do
 * nothing while NotificationHelper reports customization enabled. getChannelIdForOsVersion tells
 * notification builders which ID to post to.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.text.TextUtils;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;

public final class NotificationChannelManager {
    /**
     * Builds a channel under the Q-or-higher ID without registering it; buildLegacyChannel differs
     * only in the ID it uses. Lock-screen visibility is public and badges are shown.
     */
    private static NotificationChannel buildQOrHigherChannel(Context context) {
        NotificationChannel channel = new NotificationChannel(getQOrHigherChannelId(context), getChannelName(context), getChannelImportance(context));
        if (!TextUtils.isEmpty(getChannelDescription(context))) {
            channel.setDescription(getChannelDescription(context));
        }
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        boolean vibration = PreferenceStore.getBooleanFlag(context, "popinfo_vibration_enabled");
        applyChannelVibration(context, channel, vibration);
        boolean sound = PreferenceStore.getBooleanFlag(context, "popinfo_sound_enabled");
        applyChannelSound(context, channel, sound);
        channel.setShowBadge(true);
        return channel;
    }

    private static NotificationChannel buildLegacyChannel(Context context) {
        NotificationChannel channel = new NotificationChannel(getLegacyChannelId(context), getChannelName(context), getChannelImportance(context));
        if (!TextUtils.isEmpty(getChannelDescription(context))) {
            channel.setDescription(getChannelDescription(context));
        }
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        boolean vibration = PreferenceStore.getBooleanFlag(context, "popinfo_vibration_enabled");
        applyChannelVibration(context, channel, vibration);
        boolean sound = PreferenceStore.getBooleanFlag(context, "popinfo_sound_enabled");
        applyChannelSound(context, channel, sound);
        channel.setShowBadge(true);
        return channel;
    }

    /**
     * Each delete method checks for the channel first, so it does nothing when the channel was
     * never created or is already gone.
     */
    public static void deleteQOrHigherChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(getQOrHigherChannelId(context)) != null) {
            manager.deleteNotificationChannel(getQOrHigherChannelId(context));
        }
    }

    public static void deleteLegacyChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(getLegacyChannelId(context)) != null) {
            manager.deleteNotificationChannel(getLegacyChannelId(context));
        }
    }

    public static void deleteBaseChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(getBaseChannelId(context)) != null) {
            manager.deleteNotificationChannel(getBaseChannelId(context));
        }
    }

    public static void createLegacyChannel(Context context) {
        // When NotificationHelper reports customization enabled, no channel is created or changed;
        // the other create and update methods use the same guard.
        if (NotificationHelper.isCustomizeEnabled(context)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = getOrCreateLegacyChannel(context);
        // For an ID that is already registered, the platform updates only a few fields, such as
        // name and description. Re-registering the fetched channel therefore keeps the user's
        // sound, vibration and importance choices.
        manager.createNotificationChannel(channel);
    }

    public static void createQOrHigherChannel(Context context) {
        if (NotificationHelper.isCustomizeEnabled(context)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = getOrCreateQOrHigherChannel(context);
        manager.createNotificationChannel(channel);
    }

    public static void updateLegacyChannelDescription(Context context) {
        if (NotificationHelper.isCustomizeEnabled(context)) {
            return;
        }
        NotificationChannel channel = getOrCreateLegacyChannel(context);
        // The fetched channel gets the current description setting and is registered again, which
        // is how a changed description reaches an existing channel.
        channel.setDescription(getChannelDescription(context));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    public static void updateQOrHigherChannelDescription(Context context) {
        if (NotificationHelper.isCustomizeEnabled(context)) {
            return;
        }
        NotificationChannel channel = getOrCreateQOrHigherChannel(context);
        channel.setDescription(getChannelDescription(context));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    public static String getLegacyChannelId(Context context) {
        return "popinfo_notification_new";
    }

    public static String getQOrHigherChannelId(Context context) {
        return "popinfo_notification_q_or_higher";
    }

    private static String getChannelDescription(Context context) {
        return CommonUtils.getStringSetting(context, "popinfo_notification_channel_desc");
    }

    public static void refreshNotificationChannels(Context context) {
        // Below Android Q nothing is changed, so the legacy channel stays in place on older
        // devices.
        if (!CommonUtils.isAndroidQOrHigher()) {
            return;
        }
        // The base and legacy channels are removed first, so only the Q channel remains on Q and
        // higher.
        deleteBaseChannel(context);
        deleteLegacyChannel(context);
        // Both branches register the Q channel. When it exists, createQOrHigherChannel
        // re-registers the stored object; when it does not, updateQOrHigherChannelDescription
        // builds one from settings, sets its description and registers it.
        boolean hasQChannel = hasQOrHigherChannel(context);
        if (hasQChannel) {
            createQOrHigherChannel(context);
        } else {
            updateQOrHigherChannelDescription(context);
        }
    }

    private static String getChannelName(Context context) {
        String name = CommonUtils.getStringSetting(context, "popinfo_notification_channel_name");
        String fallback = "Info";
        // An empty name or one over 40 characters falls back to "Info"; for example, a
        // 41-character setting yields "Info".
        if (TextUtils.isEmpty(name) || name.length() > 40) {
            return fallback;
        }
        return CommonUtils.getStringSetting(context, "popinfo_notification_channel_name");
    }

    private static String getImportanceSetting(Context context) {
        // Q and higher read a separate importance key, so the two OS ranges can be given different
        // importance.
        String key = CommonUtils.isAndroidQOrHigher() ? "popinfo_notification_channel_importance_q_or_higher"
                : "popinfo_notification_channel_importance";
        return CommonUtils.getStringSetting(context, key);
    }

    private static int getDefaultImportance(Context context) {
        if (CommonUtils.isAndroidQOrHigher()) {
            return NotificationManager.IMPORTANCE_HIGH;
        }
        return NotificationManager.IMPORTANCE_DEFAULT;
    }

    /**
     * Accepts only integers from 0 to IMPORTANCE_MAX; anything else falls back to the OS-dependent
     * default. Examples: "3" gives 3, while "9" and "high" give the default (IMPORTANCE_HIGH on Q
     * and higher, IMPORTANCE_DEFAULT below).
     */
    private static int getChannelImportance(Context context) {
        if (TextUtils.isEmpty(getImportanceSetting(context))) {
            return getDefaultImportance(context);
        }
        try {
            int importance = Integer.valueOf(getImportanceSetting(context));
            if (importance < 0 || importance > NotificationManager.IMPORTANCE_MAX) {
                return getDefaultImportance(context);
            }
            return importance;
        } catch (NumberFormatException exception) {
            return getDefaultImportance(context);
        }
    }

    public static boolean hasQOrHigherChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.getNotificationChannel(getQOrHigherChannelId(context)) != null;
    }

    public static boolean hasBaseChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.getNotificationChannel(getBaseChannelId(context)) != null;
    }

    public static String getBaseChannelId(Context context) {
        return "popinfo_notification";
    }

    /**
     * Prefers the channel already registered under the ID, so the user's changes carry over; a
     * fresh channel is built from settings only when none exists.
     */
    private static NotificationChannel getOrCreateQOrHigherChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(getQOrHigherChannelId(context));
        if (channel == null) {
            channel = buildQOrHigherChannel(context);
        }
        return channel;
    }

    private static NotificationChannel getOrCreateLegacyChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(getLegacyChannelId(context));
        if (channel == null) {
            channel = buildLegacyChannel(context);
        }
        return channel;
    }

    /**
     * PushMessageManager passes this ID when building its default notification, so it has to match
     * the channel the create methods registered for the same OS version.
     */
    public static String getChannelIdForOsVersion(Context context) {
        if (CommonUtils.isAndroidQOrHigher()) {
            return getQOrHigherChannelId(context);
        }
        return getLegacyChannelId(context);
    }

    private static void applyChannelVibration(Context context, NotificationChannel channel, boolean useVibration) {
        if (useVibration) {
            // The pattern comes from NotificationHelper; when vibration is off, the pattern is
            // cleared as well as disabled.
            channel.enableVibration(true);
            channel.setVibrationPattern(NotificationHelper.getVibrationPattern(context));
        } else {
            channel.enableVibration(false);
            channel.setVibrationPattern(null);
        }
    }

    private static void applyChannelSound(Context context, NotificationChannel channel, boolean useSound) {
        if (useSound) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            // With the alarm-audio flag set, the sound plays with alarm usage, otherwise with
            // notification usage; the content type is sonification in both cases.
            boolean useAlarmUsage = CommonUtils.isFlagSet(context, "popinfo_notification_use_alarm_audio_signal");
            int usage = useAlarmUsage ? AudioAttributes.USAGE_ALARM : AudioAttributes.USAGE_NOTIFICATION;
            builder.setUsage(usage);
            Uri soundUri = Uri.parse(NotificationHelper.getSoundUri(context));
            channel.setSound(soundUri, builder.build());
        } else {
            // No sound URI and no attributes make the channel silent.
            channel.setSound(null, null);
        }
    }

    /** The channel names the SDK's other parts use: "default" is the Q channel, "old" the base one. */
    public static void deleteChannels(Context context) {
        deleteBaseChannel(context);
        deleteLegacyChannel(context);
        deleteQOrHigherChannel(context);
    }

    /**
     * createChannels and updateChannels choose the channel by OS version. createDefaultChannels
     * always targets the Q channel, and updateDefaultChannels runs the full refresh, which does
     * nothing below Q.
     */
    public static void createChannels(Context context) {
        if (CommonUtils.isAndroidQOrHigher()) {
            createQOrHigherChannel(context);
        } else {
            createLegacyChannel(context);
        }
    }

    public static void updateChannels(Context context) {
        if (CommonUtils.isAndroidQOrHigher()) {
            updateQOrHigherChannelDescription(context);
        } else {
            updateLegacyChannelDescription(context);
        }
    }

    public static void createDefaultChannels(Context context) {
        createQOrHigherChannel(context);
    }

    public static void updateDefaultChannels(Context context) {
        refreshNotificationChannels(context);
    }

    public static void createLegacyChannels(Context context) {
        createLegacyChannel(context);
    }

    public static void updateLegacyChannels(Context context) {
        updateLegacyChannelDescription(context);
    }

    /**
     * Reports only the base channel; the legacy channel is not counted here.
     */
    public static boolean hasOldChannels(Context context) {
        return hasBaseChannel(context);
    }
}
