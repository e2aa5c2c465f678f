/*
 * Handler for the library's DFS walk over class descriptors, meant to be paired with SUPERTYPES as
 * the neighbor function. The root is always expanded; any other class whose static scope is a
 * LazyJavaStaticScope adds onScope's output to result and stops the descent below it, while other
 * classes are passed through. Output gathers in the shared result set, so result() just returns
 * Unit.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * Walks the supertypes below root depth first. At each supertype whose static scope is a Java one it
 * adds what onScope gives for that scope to result and goes no deeper there.
 */
public final class SupertypeCollector extends DFS.AbstractNodeHandler<ClassDescriptor, Unit> {

    /** The classes a class directly extends or implements. */
    public static final DFS.Neighbors<ClassDescriptor> SUPERTYPES = current -> {
        java.util.ArrayList<ClassDescriptor> classes = new java.util.ArrayList<>();
        for (KotlinType supertype : current.getTypeConstructor().getSupertypes()) {
            ClassifierDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();
            // Only classifiers whose original descriptor is a class are kept; a missing descriptor
            // or a type parameter is skipped.
            if (descriptor != null && descriptor.getOriginal() instanceof ClassDescriptor) {
                classes.add((ClassDescriptor) descriptor.getOriginal());
            }
        }
        return classes;
    };

    public final ClassDescriptor root;
    public final Set result;
    public final Function1<MemberScope, Collection> onScope;

    public SupertypeCollector(ClassDescriptor root, Set result, Function1<MemberScope, Collection> onScope) {
        this.root = root;
        this.result = result;
        this.onScope = onScope;
    }

    @Override
    public boolean beforeChildren(ClassDescriptor current) {
        // The root is matched by identity and always expanded, even when its own static scope is a
        // Java one, so it adds nothing itself.
        if (current == root) {
            return true;
        }
        MemberScope staticScope = current.getStaticScope();
        if (staticScope instanceof LazyJavaStaticScope) {
            result.addAll(onScope.invoke(staticScope));
            return false;
        }
        return true;
    }

    @Override
    public Unit result() {
        return Unit.INSTANCE;
    }
}
