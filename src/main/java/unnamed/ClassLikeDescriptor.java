package unnamed;

import java.util.List;

/** Visibility, modality and type parameters of a class-like declaration. */
public interface ClassLikeDescriptor {
    DescriptorVisibility getVisibility();

    Modality getModality();

    /**
     * A raw List, so callers cast the elements.
     */
    List getTypeParameters();
}
