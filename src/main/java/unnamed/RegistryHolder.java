/*
 * Lazily resolves one shared RegistryHolder with double-checked locking: the volatile instance is
 * read without a lock, and only when it is null is it resolved and stored under the class lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RegistryHolder {
    public static volatile RegistryHolder instance;
    public static final RegistryHolder EMPTY;

    static {
        RegistryHolder empty = new RegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = empty;
    }

    public static RegistryHolder getInstance() {
        Class<?> cls = ClassRefs.registryClass;
        RegistryHolder holder = instance;
        // Fast path: once resolved, the instance is returned without taking the lock.
        if (holder != null) {
            return holder;
        }
        synchronized (RegistryHolder.class) {
            if (instance == null) {
                Class<?> loaderClass = RegistryLoader.loaderClass;
                RegistryHolder loaded = null;
                if (loaderClass != null) {
                    try {
                        // Reflectively calls the static getEmptyRegistry of
                        // RegistryLoader.loaderClass; any Exception, or a null loader class, falls
                        // back to EMPTY.
                        loaded = (RegistryHolder) loaderClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                    } catch (Exception ignored) {
                    }
                }
                RegistryHolder result = loaded == null ? EMPTY : loaded;
                // Once stored, this result is returned by every later call and never resolved
                // again.
                instance = result;
                return result;
            }
            return instance;
        }
    }
}
