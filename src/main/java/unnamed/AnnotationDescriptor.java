package unnamed;

import java.util.Map;

/**
 * An annotation on a declaration: its class name, the type of the annotation, its type arguments
 * and where it was written.
 */
public interface AnnotationDescriptor {
    SourceElement getSource();

    /** The annotation class's name. */
    FqName getContainingDeclaration();

    TypeRefBase getType();

    Map getTypeArguments();

    /** The annotation class's name. */
    default FqName getFqName() {
        // Implementers only need getContainingDeclaration; this default gives the same name.
        return getContainingDeclaration();
    }
}
