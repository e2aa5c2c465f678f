package unnamed;

/**
 * The parameters of a key (sizes, variant), without key material.
 */
public abstract class KeyParameters {
    /** True when keys with these parameters carry an id that goes into the output prefix. */
    public abstract boolean hasIdRequirement();
}
