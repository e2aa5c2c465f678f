package unnamed;

/**
 * Holds one mode number.
 */
public final class ModeHolder {
    /**
     * Fixed at construction; another mode needs a new holder.
     */
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
