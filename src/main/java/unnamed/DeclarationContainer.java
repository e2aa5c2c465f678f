package unnamed;

import java.lang.reflect.Method;

/**
 * A declaration backed by a Java class, whose members can be found by JVM signature.
 */
public interface DeclarationContainer {
    Class getJavaClass();

    /**
     * The declared method with that name and JVM descriptor (e.g. "(I)V"), or null when there is none.
     */
    default Method findMethodBySignature(String name, String descriptor) {
        // Only methods declared in this class, not inherited ones. The first match found wins.
        for (Method method : getJavaClass().getDeclaredMethods()) {
            // The name alone cannot tell overloads apart. The descriptor does: foo(int) gives
            // "(I)V" and foo(long) gives "(J)V".
            if (method.getName().equals(name) && descriptor.equals(methodDescriptor(method.getParameterTypes(), method.getReturnType()))) {
                return method;
            }
        }
        return null;
    }

    static String methodDescriptor(Class[] parameterTypes, Class returnType) {
        StringBuilder text = new StringBuilder("(");
        for (Class type : parameterTypes) {
            text.append(typeDescriptor(type));
        }
        return text.append(')').append(typeDescriptor(returnType)).toString();
    }

    static String typeDescriptor(Class type) {
        if (type.isArray()) {
            // An array's Class.getName is already a descriptor with dots. "[Ljava.lang.String;"
            // becomes "[Ljava/lang/String;", and int[] stays "[I".
            return type.getName().replace('.', '/');
        }
        if (type == void.class) return "V";
        if (type == boolean.class) return "Z";
        if (type == byte.class) return "B";
        if (type == char.class) return "C";
        if (type == short.class) return "S";
        if (type == int.class) return "I";
        if (type == long.class) return "J";
        if (type == float.class) return "F";
        if (type == double.class) return "D";
        // Nested classes keep the $ of their JVM name, so a.B$C gives "La/B$C;".
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
