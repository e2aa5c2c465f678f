package unnamed;

import java.util.LinkedHashMap;

/**
 * A JSON object: its members by name, in the order they were added.
 */
public final class JsonObject extends JsonElement {
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    /** The member called name, or null when there is none. */
    public JsonElement n(String name) {
        // Null both for an absent member and for one stored with a null value.
        return this.members.get(name);
    }
}
