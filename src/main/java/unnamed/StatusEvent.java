package unnamed;

import android.app.PendingIntent;

/** The outcome of connecting to a service: status code 0 is success; an optional resolution and message. */
public final class StatusEvent {
    /**
     * Any code other than 0 is a failure.
     */
    public final int statusCode;
    /**
     * Null when the failure has nothing to resolve.
     */
    public final PendingIntent resolution;
    public final String message;

    public StatusEvent(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        // Used in logs; an absent resolution or message prints as null.
        return "StatusEvent{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
