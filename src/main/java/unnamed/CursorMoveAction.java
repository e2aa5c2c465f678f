/*
 * A value object asking the editor to move the cursor; two actions are equal when their offsets
 * match.
 */
package unnamed;

/** Moves the editor cursor by offset characters (negative: to the left). */
public final class CursorMoveAction extends Action {
    public final int offset;

    public CursorMoveAction(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CursorMoveAction && ((CursorMoveAction) other).offset == offset);
    }

    @Override
    public int hashCode() {
        // The offset itself is the hash, so equal actions hash alike.
        return offset;
    }

    @Override
    public String toString() {
        return "CursorMoveAction(offset=" + offset + ")";
    }
}
