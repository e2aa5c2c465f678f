package unnamed;

/**
 * A factory chosen by kind, working on its target.
 */
public final class Factory {
    /**
     * kind selects the behaviour, and target is what it works on.
     */
    public final int kind;
    public final Object target;

    public Factory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
