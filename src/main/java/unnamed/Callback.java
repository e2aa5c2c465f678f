package unnamed;

/** Waits for a value provided later. */
public interface Callback {
}
