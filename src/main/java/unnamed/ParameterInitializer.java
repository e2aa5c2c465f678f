package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy initializer of a copied parameter, chosen by kind: 5 gives the value the original
 * parameter computed (so the copy shares it).
 */
public final class ParameterInitializer implements Function0 {
    public final int kind;
    public final ParameterCopy parameter;

    public ParameterInitializer(int kind, ParameterCopy parameter) {
        this.kind = kind;
        this.parameter = parameter;
    }

    @Override
    public Object invoke() {
        // Reads the original's shared holder, so the copy gets the same value instead of computing
        // its own.
        return parameter.annotationsHolder.getValue();
    }
}
