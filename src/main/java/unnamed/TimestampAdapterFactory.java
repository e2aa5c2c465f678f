package unnamed;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Supplies the adapter for {@link Timestamp}, built on the adapter for {@link Date}.
 */
public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter2 create(AdapterContext context, TypeInfo type) {
        Class<?> rawType = type.getRawType();
        if (rawType == Timestamp.class) {
            TypeAdapter2 dateTypeAdapter = context.getAdapter(Date.class);
            return new TimestampTypeAdapter(dateTypeAdapter);
        }
        return null;
    }

}
