/*
 * Wraps a reflected Method, passing 17 to the RuntimeSupport constructor, and describes it through
 * PairFactory.describe.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodName extends RuntimeSupport {

    public final Method method;

    public MethodName(Method method) {
        super(17);
        this.method = method;
    }

    @Override
    public final String describeMethod() {
        return PairFactory.describe(method);
    }
}
