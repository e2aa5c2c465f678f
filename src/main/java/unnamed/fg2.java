package unnamed;

import java.sql.Timestamp;

/**
 * Hands out the {@link gg2} Timestamp adapter for the Timestamp type, over the Date adapter given.
 */
public final class fg2 {
    public final JsonTypeAdapter a(Class<?> type, JsonTypeAdapter dateAdapter) {
        return type == Timestamp.class ? new gg2(dateAdapter) : null;
    }
}
