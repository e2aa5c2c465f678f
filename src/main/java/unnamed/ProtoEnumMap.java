package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A two-way map between proto enum values (protoToValue) and values (valueToProto). */
public final class ProtoEnumMap {
    public final Map<Object, Object> protoToValue = new HashMap<>();
    public final Map<Object, Object> valueToProto = new HashMap<>();

    public ProtoEnumMap add(Object proto, Object value) {
        protoToValue.put(proto, value);
        // A repeated proto or value replaces only its own side. The other map keeps its older
        // entry.
        valueToProto.put(value, proto);
        return this;
    }
}
