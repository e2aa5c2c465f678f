package unnamed;

/** A one-argument function: takes a value, returns a result. */
public interface ItemListener {
    /**
     * Called with one value; the result's type is left to the caller.
     */
    Object invoke(Object value);
}
