/*
 * Builds diagnostic text and merges maps: describe lists a key with its declaration chain,
 * lenientFormat fills %s placeholders without letting a bad toString fail, and mergeMaps copies
 * into a map it may write to.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DebugStrings {
    public static final String describe(EntitySetContract key) {
        StringBuilder sb = new StringBuilder("type: " + key);
        sb.append('\n');
        sb.append("hashCode: " + key.hashCode());
        sb.append('\n');
        sb.append("javaClass: " + key.getClass().getCanonicalName());
        sb.append('\n');
        Declaration key2 = key.getDeclaration();
        // Climbs parent declarations until null, adding an fqName and class line per level.
        while (key2 != null) {
            sb.append("fqName: ".concat(NameRenderer.FULL.render(key2)));
            sb.append('\n');
            sb.append("javaClass: " + key2.getClass().getCanonicalName());
            sb.append('\n');
            key2 = key2.getParent();
        }
        return sb.toString();
    }

    /**
     * Replaces every argument in the caller's array with its string form before formatting, so
     * later steps only append strings.
     */
    public static String lenientFormat(String template, Object... args) {
        int placeholderStart;
        int i = 0;
        while (i < args.length) {
            Object arg = args[i];
            String result = "null";
            if (arg != null) {
                try {
                    result = arg.toString();
                } catch (Exception e) {
                    // A throwing toString is logged and replaced by a marker of class name and hex
                    // identity hash, so formatting never fails on it.
                    Class<?> cls = arg.getClass();
                    String className = cls.getName();
                    result = className + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    String sb2 = "Exception during lenientFormat for ".concat(result);
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", sb2, e);
                    String cls2 = "<" + result + " threw " + e.getClass().getName() + ">";
                    result = cls2;
                }
            }
            args[i] = result;
            i++;
        }
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart2 = 0;
        int i2 = 0;
        // Each %s takes the next argument; with template a%sb and args x, y the result is axb [y],
        // extra arguments going in brackets, while surplus %s stay literal.
        while (i2 < args.length && (placeholderStart = template.indexOf("%s", templateStart2)) != -1) {
            builder.append(template, templateStart2, placeholderStart);
            builder.append(args[i2]);
            i2++;
            templateStart2 = placeholderStart + 2;
        }
        builder.append(template, templateStart2, template.length());
        if (i2 < args.length) {
            builder.append(" [");
            builder.append(args[i2]);
            for (int j = i2 + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static final MergeableMap mergeMaps(Object obj, Object obj2) {
        MergeableMap builder = (MergeableMap) obj;
        MergeableMap other = (MergeableMap) obj2;
        // An empty other returns the first map as is, even when it is unowned.
        if (other.isEmpty()) {
            return builder;
        }
        // An unowned map is copied before writing, or replaced by a new map when empty, so the
        // writes below go to the new map instead.
        if (!builder.owned) {
            if (builder.isEmpty()) {
                builder = new MergeableMap();
            } else {
                builder = new MergeableMap(builder);
                builder.owned = true;
            }
        }
        builder.ensureWritable();
        if (!other.isEmpty()) {
            builder.putAll(other);
        }
        return builder;
    }
}
