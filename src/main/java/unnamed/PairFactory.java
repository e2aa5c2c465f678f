package unnamed;

import java.lang.reflect.Method;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import java.nio.charset.StandardCharsets;

/** Keys and pairs for the dictionaries. */
public final class PairFactory {
    private PairFactory() {
    }

    /** A stable 64-bit key for the text (FNV-1a over its UTF-8 bytes), used as a table key. */
    public static long hashKey(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /** The JVM signature of method: its name, then its parameter and return descriptors, e.g. "get(I)Ljava/lang/Object;". */
    public static String describe(Method method) {
        StringBuilder sb = new StringBuilder(method.getName()).append('(');
        for (Class<?> parameterType : method.getParameterTypes()) {
            sb.append(ReflectClassUtilKt.getDesc(parameterType));
        }
        return sb.append(')').append(ReflectClassUtilKt.getDesc(method.getReturnType())).toString();
    }
}
