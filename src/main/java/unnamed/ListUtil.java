package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

/** Small shared helpers: debug log and layout defaults. */
public final class ListUtil {
    private static final String TAG = "Loginput";

    private ListUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /**
     * Default keyboard height in dp: about a third of the screen's longer side, kept within the
     * 100..500 range the keyboard accepts.
     */
    public static float defaultKeyboardHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A zero or negative density counts as 1, so the division below stays finite and positive.
        float density = metrics.density > 0f ? metrics.density : 1f;
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels) / density;
        // A 2400 px long side at density 3 is 800 dp, and 800 × 0.344 gives 275.2 dp. Very small
        // or very large screens clamp to 100 or 500.
        return Math.max(100f, Math.min(500f, longSide * 0.344f));
    }

    /** Throws IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An immutable list holding just the item. */
    public static <T> java.util.List<T> listOf(T item) {
        return java.util.Collections.singletonList(item);
    }

    /** An immutable set holding just the item. */
    public static <T> java.util.Set<T> setOf(T item) {
        return java.util.Collections.singleton(item);
    }
    /** obj as a mutable Set; throws ClassCastException when it is not one. */
    public static java.util.Set asMutableSet(Object obj) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableSet(obj);
    }

    /** An immutable list holding just the item. */
    public static <T> java.util.List<T> singletonList(T item) {
        return java.util.Collections.singletonList(item);
    }

    /** The first element, or null for an empty array. */
    public static <T> T first(T[] items) {
        // Null also when the first element is null.
        return items.length == 0 ? null : items[0];
    }

    /**
     * Writes a text plan as filesDir/AssistCode/name.txt (assist) or filesDir/CodeTable/name.txt
     * (code table): one line per row, columns separated by tabs; the third column only for code
     * tables and only when set.
     */
    public static void writePlan(Context context, String name, PlanType type, java.util.List rows) throws java.io.IOException {
        // Any type other than ASSIST is written as a code table.
        DictionaryResource resource = type == PlanType.ASSIST ? DictionaryResource.ASSIST : DictionaryResource.CODE_TABLE;
        java.io.File file = PlanFileLocator.planFile(context.getFilesDir(), resource, name);
        java.io.File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made, opening the file
            // below throws.
            dir.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : rows) {
            PlanRow row = (PlanRow) item;
            sb.append(row.getFirst()).append('\t').append(row.getSecond());
            // Assist plans never get a third column, and an empty third column is left out.
            // getThird must not return null.
            if (type != PlanType.ASSIST && !row.getThird().isEmpty()) {
                sb.append('\t').append(row.getThird());
            }
            sb.append('\n');
        }
        // Replaces the file rather than appending, writing UTF-8 in one write. The stream is
        // closed even when the write fails.
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            out.write(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** A one-item list holding the value. */
    public static java.util.List copyToList(Object value) {
        return java.util.Collections.singletonList(value);
    }
}
