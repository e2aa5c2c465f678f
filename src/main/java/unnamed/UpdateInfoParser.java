package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the update manifest (android_latest.json): versionCode and url are required, versionName,
 * sha256 and size optional.
 */
public final class UpdateInfoParser {
    public static final Gson format = new Gson();

    private UpdateInfoParser() {
    }

    /** The manifest in text, or null when it is not a JSON object with a version code and url. */
    public static UpdateManifest parse(String text) {
        try {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            JsonElement versionCode = object.get("versionCode");
            JsonElement url = object.get("url");
            // Both required fields must be primitives; an object, array or JSON null in either
            // makes the whole manifest unusable.
            if (versionCode == null || url == null || !versionCode.isJsonPrimitive() || !url.isJsonPrimitive()) {
                return null;
            }
            JsonElement versionName = object.get("versionName");
            JsonElement sha256 = object.get("sha256");
            JsonElement size = object.get("size");
            // A missing versionName falls back to the version code as text (versionCode 57 gives
            // "57"); a missing sha256 gives "" and a missing size gives 0.
            return new UpdateManifest(versionCode.getAsInt(),
                    versionName != null && versionName.isJsonPrimitive() ? versionName.getAsString() : String.valueOf(versionCode.getAsInt()),
                    url.getAsString(),
                    sha256 != null && sha256.isJsonPrimitive() ? sha256.getAsString() : "",
                    size != null && size.isJsonPrimitive() ? size.getAsLong() : 0L);
        } catch (RuntimeException e) {
            // Malformed JSON, a root that is not an object, or a non-numeric version code or size
            // all throw RuntimeException and end here.
            return null;
        }
    }
}
