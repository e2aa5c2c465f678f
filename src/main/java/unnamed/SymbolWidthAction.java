package unnamed;

/** Sets how symbols are typed: 0 by the symbol map, 1 full width, 2 half width. */
public final class SymbolWidthAction extends Action {
    public final int mode;

    public SymbolWidthAction(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        // Actions with the same mode are equal. hashCode is the mode itself, so it agrees with
        // equals.
        return this == other || (other instanceof SymbolWidthAction && ((SymbolWidthAction) other).mode == mode);
    }

    @Override
    public int hashCode() {
        return mode;
    }

    @Override
    public String toString() {
        return "SymbolWidthAction(mode=" + mode + ")";
    }
}
