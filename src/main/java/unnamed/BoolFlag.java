/*
 * Immutable holder for one boolean value, set once at construction.
 */
package unnamed;

public final class BoolFlag {
    public final boolean value;
    public BoolFlag(boolean value) {
        super();
        this.value = value;
    }
}
