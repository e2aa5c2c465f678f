/*
 * Value object naming a class by package and relative name, printed in slash form and compared on
 * both parts.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Names a class: its package and its name within the package.
 */
public final class ClassRef {
    public final FqName packageFqName;
    public final Name relativeClassName;

    public ClassRef(FqName packageFqName, Name relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public String asString() {
        String packageName = packageFqName.toString();
        // Package dots become slashes: package a.b with name C gives "a/b/C", while an empty
        // package gives just "C" with no leading slash.
        return packageName.isEmpty() ? relativeClassName.asString() : packageName.replace('.', '/') + "/" + relativeClassName.asString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && packageFqName.equals(((ClassRef) other).packageFqName)
                && relativeClassName.equals(((ClassRef) other).relativeClassName);
    }

    @Override
    public int hashCode() {
        return packageFqName.hashCode() * 31 + relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
