/*
 * Wraps a ReflectedFunction under a JVM name. Annotations, the suspend and varargs flags, and
 * matching are passed through to the wrapped object, while the descriptor and display name come
 * from the name with its package stripped. Type parameters and a second list are computed once in
 * the constructor by two ItemListener callbacks; that second list is returned by both
 * getValueParameters and getElementList. Equality and hash code depend only on the wrapped object,
 * so wrappers with different names around the same object compare equal.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class MutableCollectionKClass implements ReflectedFunction, DeclarationContainer, Classifier {
    public final ReflectedFunction kClass;
    public final String name;
    public final List typeParameters;
    public final List supertypes;

    public MutableCollectionKClass(ReflectedFunction reflectedFunction, String str, ItemListener itemListener, ItemListener itemListener2) {
        // A null function or name fails at once with NullPointerException.
        reflectedFunction.getClass();
        str.getClass();
        this.kClass = reflectedFunction;
        this.name = str;
        // The callback receives this before supertypes is assigned, so supertypes reads as null
        // through the instance during the call.
        this.typeParameters = (List) itemListener.invoke(this);
        this.supertypes = (List) itemListener2.invoke(this);
    }

    @Override
    public final Collection getAnnotations() {
        return this.kClass.getAnnotations();
    }

    @Override
    public final String getDescriptorString() {
        return StringOps.stripPackage(this.name);
    }

    @Override
    public final String getJvmName() {
        return this.name;
    }

    @Override
    public final List getTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final List getValueParameters() {
        return this.supertypes;
    }

    @Override
    public final boolean isSuspend() {
        return this.kClass.isSuspend();
    }

    @Override
    public final boolean isVarargs() {
        return this.kClass.isVarargs();
    }

    @Override
    public final boolean matchesArgument(Object obj) {
        return this.kClass.matchesArgument(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MutableCollectionKClass) && EqualityUtils.isSame(this.kClass, ((MutableCollectionKClass) obj).kClass);
    }

    @Override
    public final int hashCode() {
        return this.kClass.hashCode();
    }

    @Override
    public final String toString() {
        return "MutableCollectionKClass(" + this.kClass + ")";
    }

    @Override
    public final List getElementList() {
        return this.supertypes;
    }

    @Override
    public final String getDisplayName() {
        return StringOps.stripPackage(this.name);
    }

    @Override
    public final boolean matches(Object obj) {
        return this.kClass.matches(obj);
    }

    @Override
    public final Class getJavaClass() {
        // The wrapped class's own Java class when it knows it, else the class of that name.
        if (this.kClass instanceof DeclarationContainer) {
            // Uses the wrapped object's own Java class when it is a DeclarationContainer.
            return ((DeclarationContainer) this.kClass).getJavaClass();
        }
        try {
            // Otherwise loads the class by the wrapped JVM name with Class.forName, using the
            // caller's class loader. A missing class becomes an IllegalStateException naming this
            // wrapper's name.
            return Class.forName(this.kClass.getJvmName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No Java class for " + this.name, e);
        }
    }
}
