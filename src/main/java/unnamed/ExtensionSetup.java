package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extension fields known while a message is read, by field number.
 */
public final class ExtensionSetup {
    public final Map<Integer, String> extensions = new LinkedHashMap<>();

    public void add(int fieldNumber, String name) {
        // A repeated field number replaces the name but keeps its first position.
        extensions.put(fieldNumber, name);
    }
}
