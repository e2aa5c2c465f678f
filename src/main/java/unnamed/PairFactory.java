package unnamed;

import java.lang.reflect.Method;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import java.nio.charset.StandardCharsets;

/** Keys and pairs for the dictionaries. */
public final class PairFactory implements ValueProvider {
    /** While set, no blank is put between Latin and CJK text on commit. */
    public static volatile boolean suppressAutoBlank;
    /** Like suppressAutoBlank, for the next commit only. */
    public static volatile boolean suppressAutoBlankOnce;
    /** The text of the last commit to the editor ("" when there is none). */
    public static volatile String lastCommittedText = "";

    /** As a graph node (DictionaryDatabaseInitializer.buildGraph): the inputs and a kind tag. */
    public ValueProvider first;
    public int kind;
    public ValueProvider second;

    private PairFactory() {
    }

    public PairFactory(ValueProvider first, int kind, ValueProvider second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** The list of both inputs' values, in order. */
    @Override
    public Object getValue() {
        // Evaluates first before second. Arrays.asList returns a fixed-size list, so elements
        // cannot be added or removed.
        return java.util.Arrays.asList(this.first.getValue(), this.second.getValue());
    }

    /** A stable 64-bit key for the text (FNV-1a over its UTF-8 bytes), used as a table key. */
    /** The drawable of the resource id, themed by the context (vector drawables included). */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    /** The key with its value, as a map entry for MapBuilder2.build. */
    public static NameValuePair pair(String key, Object value) {
        return new NameValuePair(key, value);
    }

    /** Adds the path commands of the nodes to the path. */
    public static void toPath(androidx.core.graphics.PathParser.PathDataNode[] nodes, android.graphics.Path path) {
        androidx.core.graphics.PathParser.nodesToPath(nodes, path);
    }

    /**
     * Changing the charset, the start value or the multiplier changes every key, so keys already
     * stored would no longer match.
     */
    public static long hashKey(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // The mask feeds bytes above 0x7F in unsigned, as FNV-1a requires, instead of
            // sign-extending them.
            hash ^= (b & 0xff);
            // The long multiply overflows and wraps modulo 2^64, which the hash depends on.
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /** The JVM signature of method: its name, then its parameter and return descriptors, e.g. "get(I)Ljava/lang/Object;". */
    public static String describe(Method method) {
        StringBuilder sb = new StringBuilder(method.getName()).append('(');
        for (Class<?> parameterType : method.getParameterTypes()) {
            sb.append(ReflectClassUtilKt.getDesc(parameterType));
        }
        return sb.append(')').append(ReflectClassUtilKt.getDesc(method.getReturnType())).toString();
    }

    /** The keyboard shell views of an inflated keyboard_layout (or keyboard_layout_floating). */
    public static KeyboardShellViewRefs bind(android.widget.RelativeLayout root) {
        // findViewById gives null for an id the layout lacks, and that null is passed through as
        // it is. touch_layer is passed as a plain View.
        return new KeyboardShellViewRefs(root,
                (android.widget.RelativeLayout) root.findViewById(com.selritor.loginputandroid.R.id.quick_tools_layout),
                (androidx.appcompat.widget.AppCompatImageButton) root.findViewById(com.selritor.loginputandroid.R.id.quick_tools_button),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.selritor.loginputandroid.R.id.candidate_recycler_view),
                (android.widget.RelativeLayout) root.findViewById(com.selritor.loginputandroid.R.id.show_all_candidates_layout),
                (android.widget.Button) root.findViewById(com.selritor.loginputandroid.R.id.show_all_candidates_button),
                (android.widget.FrameLayout) root.findViewById(com.selritor.loginputandroid.R.id.keyboard_frame),
                root.findViewById(com.selritor.loginputandroid.R.id.touch_layer));
    }

    /** Shows a candidate button as pressed. */
    public static void showPressed(android.widget.Button button) {
        button.setPressed(true);
    }

    /** Shows a candidate button as released. */
    public static void clearPressed(android.widget.Button button) {
        button.setPressed(false);
    }

    /** The adapter position of the list item that holds button, or -1. */
    public static int getPosition(android.widget.Button button) {
        android.view.View child = button;
        android.view.ViewParent parent = button.getParent();
        // The climb stops at the first RecyclerView, so child ends up as the item view directly
        // under it, whatever the nesting inside the item.
        while (parent instanceof android.view.View && !(parent instanceof androidx.recyclerview.widget.RecyclerView)) {
            child = (android.view.View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
            // This can also give -1 (RecyclerView.NO_POSITION) when the item has no adapter
            // position, for example while it is being removed.
            return ((androidx.recyclerview.widget.RecyclerView) parent).getChildAdapterPosition(child);
        }
        // The button is not inside any RecyclerView.
        return -1;
    }
}
