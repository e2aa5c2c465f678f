package unnamed;

import java.util.ArrayList;

/**
 * A type entry of serialized metadata: its constructor (class, type alias or type parameter),
 * its arguments (TypeProjection), the outer type of an inner class, flag bits and extensions.
 */
public final class ProtoType extends MetadataType {
    /**
     * Null until read; what it points at decides whether this is a class, a type alias or a type
     * parameter.
     */
    public TypeConstructorRef constructor;
    /**
     * TypeProjection entries in declared order.
     */
    public final ArrayList arguments = new ArrayList();
    public ProtoType outerType;
    /**
     * Bit set; which bits mean what is decided by whoever reads it.
     */
    public int flags;
    public final ArrayList extensions = new ArrayList();

    public TypeConstructorRef getConstructor() {
        return constructor;
    }
}
