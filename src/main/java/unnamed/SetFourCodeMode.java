/*
 * An action that carries one integer mode, with value equality so that two actions with the same
 * mode compare and hash alike.
 */
package unnamed;

public final class SetFourCodeMode extends Action {
    public final int mode;

    public SetFourCodeMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof SetFourCodeMode && this.mode == ((SetFourCodeMode) other).mode;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The mode itself is the hash, which agrees with equals because equal actions always share
        // a mode.
        return this.mode;
    }

    @Override
    public final String toString() {
        return "SetFourCodeMode(mode=" + this.mode + ")";
    }
}
