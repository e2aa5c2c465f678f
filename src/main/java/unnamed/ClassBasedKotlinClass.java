/*
 * Wraps one Java class and answers KotlinClass and DeclarationContainer queries straight from Java
 * reflection, except getConstructors, which goes through Kotlin reflection. Identity rests on the
 * wrapped class alone, so two wrappers of the same class are equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KFunction;

/**
 * A class seen through reflection, backed by its Java class; its constructors come from Kotlin
 * reflection.
 */
public final class ClassBasedKotlinClass implements KotlinClass, DeclarationContainer {
    public final Class jClass;

    public ClassBasedKotlinClass(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJClass() {
        return jClass;
    }

    @Override
    public Class getJavaClass() {
        return jClass;
    }

    @Override
    public List getConstructors() {
        // A fresh list on each call; each Kotlin constructor is wrapped in KotlinFunctionImpl, so
        // callers get the program's function type rather than a bare KFunction.
        ArrayList result = new ArrayList();
        for (Object constructor : JvmClassMappingKt.getKotlinClass(jClass).getConstructors()) {
            result.add(new KotlinFunctionImpl((KFunction) constructor));
        }
        return result;
    }

    @Override
    public List getElementList() {
        // Only methods declared on this class itself, not inherited ones, since getDeclaredMethods
        // is used.
        return Arrays.asList(jClass.getDeclaredMethods());
    }

    @Override
    public List getTypeParameters() {
        return Arrays.asList(jClass.getTypeParameters());
    }

    @Override
    public String getDisplayName() {
        return jClass.getSimpleName();
    }

    @Override
    public Collection getAnnotations() {
        return Arrays.asList(jClass.getAnnotations());
    }

    @Override
    public boolean isSuspend() {
        // A class is never treated as a suspend or varargs callable, so both flags are fixed at
        // false.
        return false;
    }

    @Override
    public boolean matches(Object value) {
        return jClass.isInstance(value);
    }

    @Override
    public boolean isVarargs() {
        return false;
    }

    @Override
    public String getDescriptorString() {
        return DeclarationContainer.typeDescriptor(jClass);
    }

    @Override
    public String getJvmName() {
        return jClass.getName();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped classes with ==, and hashCode uses the same class, keeping equal
        // wrappers in the same hash bucket.
        return other instanceof ClassBasedKotlinClass && ((ClassBasedKotlinClass) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + jClass.getName();
    }
}
