package unnamed;

import kotlin.reflect.KParameter;

/**
 * A parameter of a function seen through Kotlin reflection: its name and type.
 */
public final class KotlinParameter {
    public final KParameter parameter;

    public KotlinParameter(KParameter parameter) {
        this.parameter = parameter;
    }

    /**
     * Null for a parameter without a name, such as an instance or extension receiver.
     */
    public String getName() {
        return parameter.getName();
    }

    /**
     * A new wrapper on each call.
     */
    public KotlinType getParameterType() {
        return new KotlinType(parameter.getType());
    }
}
