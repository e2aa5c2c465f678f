package unnamed;

import java.util.Map;

/**
 * An annotation made up from code (not read from a class file): its class name and its arguments
 * by parameter name.
 */
public final class BuiltAnnotation {
    public final ProjectionSource builtIns;
    public final FqName fqName;
    public final Map allValueArguments;

    public BuiltAnnotation(ProjectionSource builtIns, FqName fqName, Map allValueArguments) {
        this.builtIns = builtIns;
        this.fqName = fqName;
        this.allValueArguments = allValueArguments;
    }

    /**
     * Arguments are kept by parameter name in allValueArguments.
     */
    public FqName getFqName() {
        return fqName;
    }

    @Override
    public String toString() {
        // A map prints as {name=value}, so this gives e.g. "@kotlin.Deprecated{message=x}".
        return "@" + fqName + allValueArguments;
    }
}
