/*
 * Gson factory consulted once per requested type; it answers only for java.sql.Timestamp and
 * declines every other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Supplies the adapter for {@link Timestamp}, built on the adapter for {@link Date}.
 */
public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson context, TypeToken type) {
        Class<?> rawType = type.getRawType();
        // Compares the exact raw class, so subclasses of Timestamp do not match.
        if (rawType == Timestamp.class) {
            TypeAdapter dateTypeAdapter = context.getAdapter(Date.class);
            return new TimestampTypeAdapter(dateTypeAdapter);
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson keeps
        // looking.
        return null;
    }

}
