/*
 * Models an error type that answers every TypeRefBase and EntitySetContract query with an empty
 * list or null, and serves as its own constructor. Only the message and the nullable flag vary
 * between instances.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An error type: no declaration, no parameters, no supertypes, no arguments; it renders as its
 * message.
 */
public final class ErrorTypeRef extends TypeRefBase implements EntitySetContract {
    public final String message;
    public final boolean nullable;

    public ErrorTypeRef(String message, boolean nullable) {
        this.message = message;
        this.nullable = nullable;
    }

    @Override
    public EntitySetContract getConstructor() {
        // The type is its own constructor, so the declaration, parameter, supertype and classifier
        // queries below answer for both roles.
        return this;
    }

    @Override
    public List getArguments() {
        return Collections.emptyList();
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public TypeRefBase makeNullableAsSpecified(boolean nullable) {
        // Asking for the flag it already has returns this instance; asking for the other flag
        // returns a new one with the same message.
        return nullable == this.nullable ? this : new ErrorTypeRef(message, nullable);
    }

    @Override
    public Declaration getDeclaration() {
        return null;
    }

    @Override
    public List getParameters() {
        return Collections.emptyList();
    }

    @Override
    public Collection getSupertypes() {
        return Collections.emptyList();
    }

    @Override
    public ClassifierDescriptor getClassifier() {
        return null;
    }

    @Override
    public String toString() {
        // For example, message "X" with nullable true renders as "X?".
        return message + (nullable ? "?" : "");
    }
}
