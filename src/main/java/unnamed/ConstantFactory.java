package unnamed;

/** Hands out the value it was given. */
public final class ConstantFactory implements ValueProvider {
    public final int value;

    public ConstantFactory(int value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        // The int is boxed to an Integer on each call.
        return this.value;
    }
}
