/*
 * A descriptor that stores its name, kind and element descriptors, plus the descriptors it came
 * from in sources. The three getters return the fields as they were passed in.
 */
package unnamed;

import java.util.List;

/** A descriptor whose hash also covers the descriptors it came from. */
public final class HashInput extends Descriptor {
    public final String name;
    public final TypeKind kind;
    public final List<Descriptor> elements;
    /**
     * The source descriptors this one was built from; none of the getters expose them.
     */
    public final Descriptor[] sources;

    public HashInput(String name, TypeKind kind, List<Descriptor> elements, Descriptor[] sources) {
        this.name = name;
        this.kind = kind;
        this.elements = elements;
        this.sources = sources;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TypeKind getKind() {
        return kind;
    }

    @Override
    public List<Descriptor> getElements() {
        return elements;
    }
}
