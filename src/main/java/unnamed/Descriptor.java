package unnamed;

import java.util.List;

/**
 * Describes a structure: its name, its kind and its element descriptors.
 */
public abstract class Descriptor {
    public abstract String getName();

    public abstract TypeKind getKind();

    /** The element descriptors, in order. */
    public abstract List<Descriptor> getElements();
}
