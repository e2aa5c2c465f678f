package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Stands in where a factory instance is needed only as a marker; it must never be asked for an
 * adapter.
 */
public final class PlaceholderFactory implements TypeAdapterFactory {
    /**
     * kind is kept but never read.
     */
    public final int kind;

    public PlaceholderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Throws rather than returning null, so any request to this factory fails at once.
        throw new AssertionError("Factory should not be used");
    }
}
