/*
 * Utility base mixing three concerns: a static writer that emits a property-list XML document,
 * lenient %s formatting that does not fail on a bad toString, and abstract hooks for byte-level
 * string coding, queue-node state and compare-and-set updates that subclasses supply. writePlist
 * builds the whole document in a StringBuilder, asks the root node to append itself, and writes
 * the text as UTF-8 in one call.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PlistWriter {
    
    /**
     * The stream is flushed but not closed, so the caller keeps ownership of it.
     */
    public static void writePlist(PlistNode rootNode, FileOutputStream stream) {
        try {
            // A null root throws NullPointerException with this message, which the catch rethrows
            // unchanged.
            Objects.requireNonNull(rootNode, "The root object is null.");
            OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
            StringBuilder xmlBuilder = new StringBuilder();
            xmlBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            StringUtils.appendAll(xmlBuilder, PlistNode.newline, "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">", PlistNode.newline, "<plist version=\"1.0\">");
            xmlBuilder.append(PlistNode.newline);
            // The root node appends its own XML, starting at level 0.
            rootNode.writeTo(0, xmlBuilder);
            xmlBuilder.append(PlistNode.newline).append("</plist>");
            writer.write(xmlBuilder.toString());
            writer.flush();
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the writer, leaves unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: template "x %s" with args 1, 2, 3 gives "x 1 [2, 3]"; with no args it stays "x %s",
     * since unmatched placeholders are kept literally.
     */
    public static String lenientFormat(String template, Object... args) {
        int placeholderStart;
        int i = 0;

        // Estimate capacity based on template and args
        int builderCapacity = template.length() + (args.length * 16);
        StringBuilder builder = new StringBuilder(builderCapacity);
        int templateStart = 0;

        // Replace each "%s" with corresponding argument
        while (i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[i]));
            // Skips the two characters of %s so the next search starts after it.
            templateStart = placeholderStart + 2;
            i++;
        }

        // Append remaining part of the template
        builder.append(template, templateStart, template.length());

        // Append remaining arguments in square brackets if there are any left
        if (i < args.length) {
            String separator = " [";
            while (i < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[i]));
                i++;
                separator = ", ";
            }
            builder.append(']');
        }

        return builder.toString();
    }

    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }

        try {
            return o.toString();
        } catch (Exception e) {
            String objectInfo = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for ".concat(objectInfo),
                    e
            );
            // Result looks like <ClassName@hex threw ExceptionClassName>, built from the class
            // name and identity hash so that no overridden method of the object is called again.
            return "<" + objectInfo + " threw " + e.getClass().getName() + ">";
        }
    }

    public abstract String decode(byte[] bytes, int index, int limit)
            throws InvalidProtocolBufferException2;

    public abstract int encode(String text, byte[] out, int offset, int length);

    public abstract int encodedLength(byte[] bytes, int index, int limit);

    public abstract void copyState(QueueNode pred, QueueNode node);

    public abstract void setOwnerThread(QueueNode atomicRef, Thread thread);

    public abstract boolean tryAcquire(SyncState sync, ListenerNode expected, ListenerNode update);

    public abstract boolean compareAndSetValue(SyncState atomicRef, Object expectedValue, Object newValue);

    public abstract boolean compareAndSetNode(SyncState atomicRef, QueueNode expectedNode, QueueNode newNode);

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and T is inferred as RuntimeException at the call, so
        // any Throwable, checked or not, is thrown as is; the return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
