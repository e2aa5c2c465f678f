package unnamed;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.JvmInline;

/**
 * What inline (value) classes need for reflective calls: the class of an inline-class type and its
 * unbox method.
 */
public final class TypeCache {
    private TypeCache() {
    }

    /** The unbox methods of a multi-field value class type; none are known here, so null. */
    public static List unboxMethodsOf(TypeRef type) {
        // Always null, so callers must cope with no unbox methods.
        return null;
    }

    /** The Java class of the type when it is an inline (value) class, else null. */
    public static Class inlineClassOf(TypeRef type) {
        // Only element types name a class; anything else is not an inline class.
        if (!(type instanceof ElementType)) {
            return null;
        }
        Classifier classifier = ((ElementType) type).getTypeConstructor().getClassifier();
        if (!(classifier instanceof ClassDeclaration)) {
            return null;
        }
        Class javaClass = ((ClassDeclaration) classifier).getJavaClass();
        // The JvmInline annotation marks a value class; other classes give null.
        return javaClass.isAnnotationPresent(JvmInline.class) ? javaClass : null;
    }

    /** The method that gives the underlying value of an inline class. */
    public static Method unboxMethodOf(Class inlineClass, ReflectionContext descriptor) {
        try {
            // Looked up by its exact name, unbox-impl, among declared methods only.
            return inlineClass.getDeclaredMethod("unbox-impl");
        } catch (NoSuchMethodException e) {
            // descriptor only adds context to the message.
            throw new IllegalStateException("No unbox method found in inline class: " + inlineClass + " (calling " + descriptor + ")", e);
        }
    }
}
