package unnamed;

/** A key of the keyboard, by its engine key code (letters 100..125, space 126, digits 200..299). */
public final class KeyCodeEvent implements CompositionEvent {
    public final int keyCode;

    public KeyCodeEvent(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public boolean equals(Object other) {
        // Equal exactly when the key codes match, so events can serve as map keys and set members.
        return this == other || (other instanceof KeyCodeEvent && ((KeyCodeEvent) other).keyCode == keyCode);
    }

    @Override
    public int hashCode() {
        // The key code itself, consistent with equals.
        return keyCode;
    }

    @Override
    public String toString() {
        return "KeyCodeEvent(keyCode=" + keyCode + ")";
    }
}
