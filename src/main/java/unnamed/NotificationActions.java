/*
 * Holds a helper marking a notification action as usable without device authentication.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
    public static void disableAuthenticationRequirement(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
