package unnamed;

/**
 * A declaration that can be rewritten for a type substitution.
 */
public interface SubstitutableDescriptor {
    /**
     * Gives this declaration as seen under substitutor's mapping.
     */
    SubstitutableDescriptor substitute(TypeSubstitutor substitutor);
}
