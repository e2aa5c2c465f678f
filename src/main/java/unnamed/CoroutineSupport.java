package unnamed;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared helpers. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /**
     * Reads an XML property list whose root is a dict: first from the app's files dir (plans
     * the user saved), else from the bundled assets, at the given relative path. Strings,
     * integers (Long), reals (Double), booleans, arrays (List) and dicts (Map) are read. A
     * missing or unreadable file gives an empty map.
     */
    public static Map<String, Object> loadPlist(Context context, String path) {
        // Parse errors, a missing file and a non-dict root all give a new, modifiable
        // LinkedHashMap, never null.
        return asMap(readRoot(context, path), path);
    }

    /** The dict plist at the given path, looked up as loadPlist does. */
    public static Map<String, Object> loadMap(Context context, String path) {
        return loadPlist(context, path);
    }

    /** The plist at the given path whose root is an array; empty when missing or unreadable. */
    public static List<Object> loadList(Context context, String path) {
        Object root = readRoot(context, path);
        // A dict root, a missing file and an unreadable file all give a new empty list rather than
        // null.
        if (root instanceof List) {
            return (List<Object>) root;
        }
        return new ArrayList<>();
    }

    /** The dict plist bundled in the assets at the given path; empty when missing or unreadable. */
    public static Map<String, Object> readAsset(Context context, String path) {
        // Reads only the assets, never the files-dir copy that loadPlist prefers.
        try (InputStream in = context.getAssets().open(path)) {
            return asMap(parse(in), path);
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            ListUtil.log("readAsset " + path + " failed: " + e);
            return new LinkedHashMap<>();
        }
    }

    /** The dict plist in the given file; empty when missing or unreadable. */
    public static Map<String, Object> readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return asMap(parse(in), file.getPath());
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            ListUtil.log("readFile " + file + " failed: " + e);
            return new LinkedHashMap<>();
        }
    }

    /** Returns the radix when it is a valid one (2..36), else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36, so 10 and 16 pass while 1 or 37 throws.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Root value of the plist at path, from the files dir if there, else from the assets; null if unreadable. */
    private static Object readRoot(Context context, String path) {
        // A saved copy in the files dir shadows the asset with the same relative path. isFile
        // skips a directory of that name.
        File file = new File(context.getFilesDir(), path);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(path)) {
            return parse(in);
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            // RuntimeException is caught as well, so a non-numeric integer or real element gives
            // null instead of a crash.
            ListUtil.log("loadPlist " + path + " failed: " + e);
            return null;
        }
    }

    private static Map<String, Object> asMap(Object root, String path) {
        // Dicts come only from readDict, so their keys are always strings.
        if (root instanceof Map) {
            return (Map<String, Object>) root;
        }
        // A null root (unreadable file, or no value element) was already logged or is expected, so
        // it is not logged here.
        if (root != null) {
            ListUtil.log("plist " + path + " is not a dict");
        }
        return new LinkedHashMap<>();
    }

    /** The first value inside the plist element (dict, array or a single value); null if none. */
    private static Object parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Decoded as UTF-8, the encoding saveList writes.
        parser.setInput(in, "UTF-8");
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT) {
            // Skips the plist wrapper and returns at the first other element. Anything after that
            // root value is ignored.
            if (event == XmlPullParser.START_TAG && !"plist".equals(parser.getName())) {
                return readValue(parser);
            }
            event = parser.next();
        }
        return null;
    }

    /** Parser on a dict start tag; returns after its end tag. */
    private static Map<String, Object> readDict(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<String, Object> map = new LinkedHashMap<>();
        String key = null;
        int event;
        // Nested dicts consume their own end tags in readValue, so the first dict end tag met here
        // closes this dict.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && "dict".equals(parser.getName())) {
                break;
            }
            // Text and whitespace between elements are skipped.
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("key".equals(parser.getName())) {
                // nextText leaves the parser on the key's end tag.
                key = parser.nextText();
            } else {
                Object value = readValue(parser);
                // A value with no key before it is still read, which keeps the parser in step, but
                // it is dropped. A repeated key keeps its last value.
                if (key != null) {
                    map.put(key, value);
                    key = null;
                }
            }
        }
        return map;
    }

    private static List<Object> readArray(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Object> list = new ArrayList<>();
        int event;
        // Nested arrays consume their own end tags, so the first array end tag met here closes
        // this array.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && "array".equals(parser.getName())) {
                break;
            }
            if (event == XmlPullParser.START_TAG) {
                list.add(readValue(parser));
            }
        }
        return list;
    }

    /** Parser on a value's start tag; returns after that value's end tag. */
    private static Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tag = parser.getName();
        switch (tag) {
            case "dict":
                return readDict(parser);
            case "array":
                return readArray(parser);
            case "true":
                // Moves onto the end tag of the empty element, so the caller carries on after it.
                parser.next();
                return Boolean.TRUE;
            case "false":
                parser.next();
                return Boolean.FALSE;
            case "integer":
                // Surrounding whitespace is trimmed. A non-numeric or out-of-range value throws
                // NumberFormatException, which the readers catch.
                return Long.parseLong(parser.nextText().trim());
            case "real":
                return Double.parseDouble(parser.nextText().trim());
            default:
                // string, date, data: kept as their text.
                return parser.nextText();
        }
    }

    /** Throws IllegalArgumentException: argument number index of a checked call was null. */
    public static void throwNullArgument(int index) {
        throw new IllegalArgumentException("Argument " + index + " must not be null.");
    }

    /**
     * Writes items (as strings) as a plist whose root is an array to the files dir at path, where
     * loadList reads it first. Returns false when the file cannot be written.
     */
    public static boolean saveList(Context context, String path, List<?> items) {
        // Writes where readRoot looks first, so the next loadList returns this list instead of the
        // asset.
        File file = new File(context.getFilesDir(), path);
        try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), java.nio.charset.StandardCharsets.UTF_8)) {
            org.xmlpull.v1.XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out);
            xml.startDocument("UTF-8", null);
            xml.startTag(null, "plist");
            xml.attribute(null, "version", "1.0");
            xml.startTag(null, "array");
            // Each item becomes a string element. String.valueOf writes a null item as "null", so
            // numbers and nulls come back as strings.
            for (Object item : items) {
                xml.startTag(null, "string");
                xml.text(String.valueOf(item));
                xml.endTag(null, "string");
            }
            xml.endTag(null, "array");
            xml.endTag(null, "plist");
            xml.endDocument();
            // A failure while the writer is closed and flushed also reaches the catch, and then
            // the method gives false.
            return true;
        } catch (IOException | RuntimeException e) {
            ListUtil.log("saveList " + path + " failed: " + e);
            return false;
        }
    }

    /**
     * Moves every value of the holder into the collector (into its resolved values once it has
     * them, else into its pending ones); with consume set the holder is emptied. It never suspends,
     * so a resumption (null collector and holder) has nothing left to do.
     */
    public static Object emitAll(Collector collector, FlowHolder flow, boolean consume, kotlin.coroutines.Continuation continuation) {
        // A null collector or holder is the resumption path: there is nothing left to do.
        if (collector == null || flow == null) {
            return kotlin.Unit.INSTANCE;
        }
        // Iteration and clearing happen under one lock on flow.values, so code that locks the same
        // list cannot add a value between them.
        synchronized (flow.values) {
            for (Object value : flow.values) {
                // Checked for each value: a non-null resolvedValues decides where the value goes.
                if (collector.resolvedValues != null) {
                    collector.resolvedValues.add(value);
                } else {
                    collector.pendingValues.add(value);
                }
            }
            if (consume) {
                flow.values.clear();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
