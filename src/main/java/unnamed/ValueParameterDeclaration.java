package unnamed;

import java.util.Collection;

/**
 * A value parameter as a declaration: what a visitor sees, its visibility, the parameters it
 * overrides and its original.
 */
public interface ValueParameterDeclaration extends SubstitutableDescriptor {
    /**
     * Hands this declaration to the visitor along with data; the result is the visitor's.
     */
    Object accept(Visitor visitor, Object data);

    Visibility getVisibility();

    boolean isVar();

    /**
     * A raw collection, so its element type is not fixed here.
     */
    Collection getOverriddenDescriptors();

    SubstitutableDescriptor getOriginalDescriptor();

    ClassDescriptor getContainingClass();

    DeclarationDescriptor getOriginal();

    DeclarationDescriptor getSourceDescriptor();
}
