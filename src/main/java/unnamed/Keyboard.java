package unnamed;

/**
 * The keyboard a KeyboardHost shows.
 */
public interface Keyboard {
}
