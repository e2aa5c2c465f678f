package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.ArrayList;
import java.util.List;

/** Renders the name of a declaration. */
public abstract class NameRenderer {
    /** The fully qualified name: the names of the enclosing declarations and its own, dot-separated. */
    public static final NameRenderer FULL = new NameRenderer() {
        @Override
        public String render(Declaration declaration) {
            List<String> parts = new ArrayList<>();
            // Walks up to the root and inserts at the front, so the outermost name comes first.
            for (Declaration d = declaration; d != null; d = d.getParent()) {
                Name name = d.getName();
                // Special names such as "<root>" do not appear in a qualified name.
                if (name != null && !name.isSpecial()) {
                    parts.add(0, name.asString());
                }
            }
            // A class B in package a gives "a.B". When every name is special, the result is empty.
            return String.join(".", parts);
        }
    };

    public abstract String render(Declaration declaration);
}
