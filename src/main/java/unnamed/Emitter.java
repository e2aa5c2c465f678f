package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the enhanced signature of one function: each parameter's type with its qualifiers, and
 * the return type with its qualifiers or a primitive return kind.
 */
public final class Emitter {
    public final List<String> parameterTypes = new ArrayList<>();
    public final List<TypeQualifier[]> parameterQualifiers = new ArrayList<>();
    public String returnType;
    public TypeQualifier[] returnQualifiers;
    public PrimitiveKind returnPrimitive;

    /**
     * With no qualifiers, an empty array is stored, not null.
     */
    public void addParameter(String type, TypeQualifier... qualifiers) {
        parameterTypes.add(type);
        // The two lists grow in step, so index i of each describes parameter i.
        parameterQualifiers.add(qualifiers);
    }

    public void setReturnType(String type, TypeQualifier... qualifiers) {
        this.returnType = type;
        this.returnQualifiers = qualifiers;
        // Clears any primitive kind set before; whichever setter runs last wins.
        this.returnPrimitive = null;
    }

    public void setReturnPrimitive(PrimitiveKind kind) {
        this.returnPrimitive = kind;
        // The primitive's descriptor serves as the return type string, and the qualifiers are
        // dropped.
        this.returnType = kind.descriptor;
        this.returnQualifiers = null;
    }
}
