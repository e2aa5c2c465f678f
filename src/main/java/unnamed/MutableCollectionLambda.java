package unnamed;

import java.util.Collections;

/**
 * Builds a part of the mutable counterpart of a collection class: with (class, name) its type
 * parameters (those of the read-only class); with (name, class) its supertypes (the read-only class).
 */
public final class MutableCollectionLambda implements ItemListener {
    public final KotlinClass readOnlyClass;
    public final FqName fqName;
    public final boolean supertypes;

    public MutableCollectionLambda(KotlinClass readOnlyClass, FqName fqName) {
        this.readOnlyClass = readOnlyClass;
        this.fqName = fqName;
        this.supertypes = false;
    }

    /**
     * Supertype form; argument order alone picks between the two forms.
     */
    public MutableCollectionLambda(FqName fqName, KotlinClass readOnlyClass) {
        this.readOnlyClass = readOnlyClass;
        this.fqName = fqName;
        this.supertypes = true;
    }

    @Override
    public Object invoke(Object mutableClass) {
        if (supertypes) {
            return Collections.singletonList(readOnlyClass);
        }
        return readOnlyClass.getTypeParameters();
    }
}
