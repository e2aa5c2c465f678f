package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A named declaration nested in another (class in package, member in class, ...). */
public interface Declaration {
    /**
     * The simple name. The full path comes from walking getParent up to null.
     */
    Name getName();

    /** The enclosing declaration, or null at the top. */
    Declaration getParent();
}
