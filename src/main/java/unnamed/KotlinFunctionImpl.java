/*
 * Adapts a Kotlin reflection function to KotlinFunction by wrapping each of its KParameters in a
 * KotlinParameter.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;

/**
 * A function seen through Kotlin reflection.
 */
public final class KotlinFunctionImpl implements KotlinFunction {
    public final KFunction function;

    public KotlinFunctionImpl(KFunction function) {
        this.function = function;
    }

    @Override
    public Iterable getParameters() {
        // A new list is built on each call, in the order the function reports its parameters.
        ArrayList result = new ArrayList();
        for (Object parameter : function.getParameters()) {
            result.add(new KotlinParameter((KParameter) parameter));
        }
        return result;
    }
}
