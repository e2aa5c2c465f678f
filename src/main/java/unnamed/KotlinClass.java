package unnamed;

import java.util.List;

/**
 * A class seen through reflection, with its constructors.
 */
public interface KotlinClass extends KotlinClassifier, ReflectedFunction {
    /**
     * Raw List; this interface does not fix the element type.
     */
    List getConstructors();
}
