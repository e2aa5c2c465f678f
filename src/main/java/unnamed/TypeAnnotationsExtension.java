/*
 * Collects a metadata type's annotations in an untyped list, identified by one shared
 * ExtensionTypeKey that getType returns.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The annotations (AnnotationData) on a metadata type.
 */
public final class TypeAnnotationsExtension implements Extension {
    public static final ExtensionTypeKey TYPE = new ExtensionTypeKey("JvmTypeExtension");

    public final ArrayList annotations = new ArrayList();

    @Override
    public ExtensionTypeKey getType() {
        return TYPE;
    }
}
