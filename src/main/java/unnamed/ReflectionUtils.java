/*
 * Stateless reflection helpers, chiefly a proxy-based annotation factory. Its proxy answers
 * annotationType, toString, hashCode and equals itself and treats every other call as an element
 * read through valueOf, which takes the map entry by element name or the element's default.
 * valueHash and valueText make array values hash and print by content.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Reflection helpers: scope listings, the metadata version header, annotation instances made up
 * from argument maps.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Collection collectDescriptors(MemberScope scope, ScopeFilters filter, int mode) {
        return scope.getContributedDescriptors(filter);
    }

    /** Reads the version header: a count, then that many version numbers (major, minor, patch). */
    public static VersionInfo readDescriptor(InputStream input) throws IOException {
        DataInputStream data = new DataInputStream(input);
        int count = data.readInt();
        // A negative count reads no numbers; missing parts become 0 and parts past the third are
        // read but dropped, so count 2 followed by 1 and 4 gives 1, 4, 0.
        int[] parts = new int[Math.max(count, 0)];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = data.readInt();
        }
        return new VersionInfo(parts.length > 0 ? parts[0] : 0, parts.length > 1 ? parts[1] : 0, parts.length > 2 ? parts[2] : 0);
    }

    /** A hash map capacity that holds size entries without rehashing. */
    public static int mapCapacity(int size) {
        // Below 3, one spare slot is enough; otherwise size / 0.75 + 1 keeps the load under the
        // default 0.75 factor (12 gives 17), and sizes of 2^30 or more get Integer.MAX_VALUE.
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /**
     * An instance of the annotation class whose elements return the values of the map (by element
     * name), or their defaults; equals, hashCode and toString follow java.lang.annotation.Annotation.
     */
    public static Object newAnnotationInstance(Class annotationClass, Map values) {
        return Proxy.newProxyInstance(annotationClass.getClassLoader(), new Class[]{annotationClass}, (proxy, method, args) -> {
            String name = method.getName();
            // Each special case also checks the parameter count, so only the exact Annotation
            // method signatures are intercepted.
            if (name.equals("annotationType") && method.getParameterCount() == 0) {
                return annotationClass;
            }
            if (name.equals("toString") && method.getParameterCount() == 0) {
                StringBuilder text = new StringBuilder("@").append(annotationClass.getName()).append('(');
                boolean first = true;
                for (Method element : annotationClass.getDeclaredMethods()) {
                    text.append(first ? "" : ", ").append(element.getName()).append('=').append(valueText(valueOf(element, values)));
                    first = false;
                }
                return text.append(')').toString();
            }
            if (name.equals("hashCode") && method.getParameterCount() == 0) {
                int hash = 0;
                for (Method element : annotationClass.getDeclaredMethods()) {
                    // Per element, 127 times the name's hash XOR the value's hash, summed over all
                    // elements, as Annotation.hashCode defines it.
                    hash += (127 * element.getName().hashCode()) ^ valueHash(valueOf(element, values));
                }
                return hash;
            }
            if (name.equals("equals") && method.getParameterCount() == 1) {
                Object other = args[0];
                if (!annotationClass.isInstance(other)) {
                    return false;
                }
                for (Method element : annotationClass.getDeclaredMethods()) {
                    Object mine = valueOf(element, values);
                    // The other annotation is asked through its own element method; wrapping both
                    // values in one-element arrays lets deepEquals compare array values by
                    // content.
                    Object theirs = element.invoke(other);
                    if (!Arrays.deepEquals(new Object[]{mine}, new Object[]{theirs})) {
                        return false;
                    }
                }
                return true;
            }
            return valueOf(method, values);
        });
    }

    private static Object valueOf(Method element, Map values) {
        Object value = values.get(element.getName());
        // A null or absent map entry falls back to the element's default, which is null when none
        // is declared.
        return value != null ? value : element.getDefaultValue();
    }

    private static int valueHash(Object value) {
        if (value == null) {
            return 0;
        }
        // deepHashCode of a one-element array is 31 plus the element's content hash, so
        // subtracting 31 leaves the array's own content hash.
        return value.getClass().isArray() ? Arrays.deepHashCode(new Object[]{value}) - 31 : value.hashCode();
    }

    private static String valueText(Object value) {
        if (value != null && value.getClass().isArray()) {
            // deepToString of the wrapper gives "[[1, 2]]"; dropping the outer brackets leaves
            // "[1, 2]".
            String text = Arrays.deepToString(new Object[]{value});
            return text.substring(1, text.length() - 1);
        }
        return String.valueOf(value);
    }
}
