package unnamed;

import java.util.List;

/**
 * A declaration with type arguments and a kind (declaration, fake override, delegation, synthesized).
 */
public interface TypedDeclaration {
    List arguments();

    /**
     * An int code for one of the kinds listed above.
     */
    int getKind();
}
