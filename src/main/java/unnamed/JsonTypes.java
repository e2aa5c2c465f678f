package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** Gson target types used by the config core. */
public final class JsonTypes {
    /** A JSON object read as a map of String to plain values. */
    public static final Type mapType = new TypeToken<Map<String, Object>>() {}.getType();

    /**
     * Private so the class only holds its static types.
     */
    private JsonTypes() {
    }
}
