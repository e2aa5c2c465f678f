package unnamed;

import java.util.function.UnaryOperator;

/**
 * Builder of a key proto message b. e() must be called before each change of b: once b() has
 * handed b out, e() first makes a copy, so a built message never changes.
 */
public final class pn0 {
    public Object b;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public pn0(Object message, UnaryOperator<Object> copier) {
        this.b = message;
        this.copier = copier;
    }

    public void e() {
        if (built) {
            b = copier.apply(b);
            built = false;
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
