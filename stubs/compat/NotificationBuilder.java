/*
 * Stand-in for the notification builder that the popinfo push SDK (not served here) bundles under
 * this name: its fields are set by the SDK, build() makes the platform notification from them.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    /** Ticker, icon, vibration and time are set on this one directly. */
    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int number;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    private Bitmap largeIcon;
    private BigTextStyle style;
    private Uri sound;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public void setFlag(int mask, boolean value) {
        flags = value ? (flags | mask) : (flags & ~mask);
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setTicker(notification.tickerText)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setNumber(number)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (notification.vibrate != null) {
            builder.setVibrate(notification.vibrate);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        built.flags |= flags;
        return built;
    }
}
