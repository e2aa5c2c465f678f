package unnamed;

import java.sql.Timestamp;

/**
 * Hands out the {@link TimestampJsonAdapter} Timestamp adapter for the Timestamp type, over the
 * Date adapter given.
 */
public final class TimestampJsonAdapterFactory {
    public final JsonTypeAdapter create(Class<?> type, JsonTypeAdapter dateAdapter) {
        // Any other type gives null, so the caller has to find another adapter.
        return type == Timestamp.class ? new TimestampJsonAdapter(dateAdapter) : null;
    }
}
