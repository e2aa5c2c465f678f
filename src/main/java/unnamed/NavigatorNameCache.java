package unnamed;

import java.util.LinkedHashMap;

/**
 * Navigator names by navigator class, filled by CommonUtils.getNavigatorName.
 */
public final class NavigatorNameCache {
    /**
     * One name per navigator class; entries keep insertion order.
     */
    public static final LinkedHashMap<Class<?>, String> names = new LinkedHashMap<>();

    private NavigatorNameCache() {
    }
}
