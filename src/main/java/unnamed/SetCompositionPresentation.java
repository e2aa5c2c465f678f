/*
 * Immutable event carrying one visibility flag, compared and hashed by that flag.
 */
package unnamed;

public final class SetCompositionPresentation implements CompositionEvent {
    public final boolean visible;

    public SetCompositionPresentation(boolean visible) {
        this.visible = visible;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SetCompositionPresentation) && this.visible == ((SetCompositionPresentation) other).visible;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives, so equal events always hash
        // equally.
        return this.visible ? 1231 : 1237;
    }

    public final String toString() {
        return "SetCompositionPresentation(visible=" + this.visible + ")";
    }
}
