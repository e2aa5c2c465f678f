package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One value of an XML property list (dict, array, string, integer, real or boolean), written out
 * by {@link PlistWriter#writePlist}.
 */
public final class PlistNode {
    /** The line separator between elements. */
    public static final String newline = "\n";

    /** A String, Long, Double, Boolean, a LinkedHashMap of String to PlistNode, or a List of PlistNode. */
    public final Object value;

    private PlistNode(Object value) {
        this.value = value;
    }

    /** The node of a map: each key (as a string) to the node of its value, in the map's order. */
    public static PlistNode fromMap(Map<?, ?> map) {
        LinkedHashMap<String, PlistNode> dict = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys go through String.valueOf, so a null key becomes "null". Keys with the same
            // text collapse into one entry holding the later value.
            dict.put(String.valueOf(entry.getKey()), from(entry.getValue()));
        }
        return new PlistNode(dict);
    }

    /** The node of a list: the node of each element, in order. */
    public static PlistNode fromList(List<?> list) {
        List<PlistNode> array = new ArrayList<>(list.size());
        for (Object item : list) {
            array.add(from(item));
        }
        return new PlistNode(array);
    }

    /**
     * The node of value: maps become dicts, lists and arrays become arrays, whole numbers integers,
     * other numbers reals, booleans booleans, anything else (null included) its string.
     */
    public static PlistNode from(Object value) {
        // An existing node is reused as is, so one node may appear in several places in a tree.
        if (value instanceof PlistNode) {
            return (PlistNode) value;
        }
        if (value instanceof Map) {
            return fromMap((Map<?, ?>) value);
        }
        if (value instanceof List) {
            return fromList((List<?>) value);
        }
        // Only object arrays match here. A primitive array such as int[] is not an Object[] and
        // ends up as its String.valueOf text.
        if (value instanceof Object[]) {
            return fromList(java.util.Arrays.asList((Object[]) value));
        }
        if (value instanceof Boolean) {
            return new PlistNode(value);
        }
        // Whole-number boxes widen to long. Any other Number, BigInteger included, becomes a
        // double and may lose digits.
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return new PlistNode(((Number) value).longValue());
        }
        if (value instanceof Number) {
            return new PlistNode(((Number) value).doubleValue());
        }
        // Everything else becomes its string; null gives the text "null".
        return new PlistNode(String.valueOf(value));
    }

    /** The whole plist document of value, as {@link PlistWriter#writePlist} writes it. */
    public static String serialize(Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(newline)
                .append("<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">")
                .append(newline).append("<plist version=\"1.0\">").append(newline);
        // The root is written at depth 0, so it has no indent. Each level below it adds one tab.
        from(value).writeTo(0, sb);
        // No newline is written after the closing plist tag.
        sb.append(newline).append("</plist>");
        return sb.toString();
    }

    /** Appends this node's XML, indented by depth tabs. */
    public void writeTo(int depth, StringBuilder sb) {
        // Only the opening tag is indented here. The parent appends the newline after each child.
        indent(depth, sb);
        if (value instanceof Map) {
            Map<?, ?> dict = (Map<?, ?>) value;
            // An empty container is written as one self-closing tag and returns at once, with no
            // inner newline.
            if (dict.isEmpty()) {
                sb.append("<dict/>");
                return;
            }
            sb.append("<dict>").append(newline);
            for (Map.Entry<?, ?> entry : dict.entrySet()) {
                indent(depth + 1, sb);
                // The constructor is private and only fromMap builds dicts, so every key is a
                // String and every value a PlistNode.
                sb.append("<key>").append(escape((String) entry.getKey())).append("</key>").append(newline);
                ((PlistNode) entry.getValue()).writeTo(depth + 1, sb);
                sb.append(newline);
            }
            indent(depth, sb);
            sb.append("</dict>");
        } else if (value instanceof List) {
            List<?> array = (List<?>) value;
            if (array.isEmpty()) {
                sb.append("<array/>");
                return;
            }
            sb.append("<array>").append(newline);
            for (Object item : array) {
                ((PlistNode) item).writeTo(depth + 1, sb);
                sb.append(newline);
            }
            indent(depth, sb);
            sb.append("</array>");
        } else if (value instanceof Boolean) {
            sb.append((Boolean) value ? "<true/>" : "<false/>");
        } else if (value instanceof Long) {
            // Long text is plain decimal, for example -42.
            sb.append("<integer>").append(value).append("</integer>");
        } else if (value instanceof Double) {
            // This is Double.toString text, for example 0.5, or 1.0E10 for large values.
            sb.append("<real>").append(value).append("</real>");
        } else {
            sb.append("<string>").append(escape((String) value)).append("</string>");
        }
    }

    private static void indent(int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) {
            sb.append('\t');
        }
    }

    /**
     * Escapes &, < and >. Text is only written as element content, where quotes need no escaping.
     */
    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
