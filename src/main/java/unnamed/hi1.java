package unnamed;

/**
 * A check on a function descriptor, with the description shown when it fails; b says whether
 * the descriptor passes.
 */
public abstract class hi1 {
    public final String a;
    public final int kind;

    public hi1(String description, int kind) {
        this.a = description;
        this.kind = kind;
    }

    public abstract boolean b(hx0 descriptor);
}
