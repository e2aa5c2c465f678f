/*
 * Collects a notification's icon, flags, title, text and tap intent, then builds it with the
 * platform Notification.Builder and passes the channel only on versions that support channels.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Builds a notification for a channel: notification holds the icon and flags, the other fields
 * the title, text and tap intent.
 */
public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Becomes the timestamp passed to setWhen in build unless it is changed first.
        this.notification.when = System.currentTimeMillis();
    }

    /** text cut to the length a notification shows. */
    public static CharSequence limitLength(CharSequence text) {
        // Example: a 6000-character text is cut to its first 5120 characters; null or shorter text
        // is returned as it is.
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public Notification build() {
        // The channel constructor exists from API 26; earlier versions take no channel.
        Notification.Builder builder = android.os.Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent);
        Notification built = builder.build();
        // Flags set on notification are added to the flags the builder set, not put in their
        // place.
        built.flags |= notification.flags;
        return built;
    }
}
