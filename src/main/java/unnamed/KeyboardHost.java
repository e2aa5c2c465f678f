/*
 * Contract for objects that expose a Keyboard and an InputSource.
 */
package unnamed;

public interface KeyboardHost {
    Keyboard getKeyboard();

    InputSource getInput();
}
