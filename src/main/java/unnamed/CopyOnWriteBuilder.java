package unnamed;

import java.util.function.UnaryOperator;

/**
 * Builder of a key proto message. copyOnWrite() must be called before each change of message: once
 * build() has handed message out, copyOnWrite() first makes a copy, so a built message never changes.
 */
public final class CopyOnWriteBuilder {
    public Object message;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public CopyOnWriteBuilder(Object message, UnaryOperator<Object> copier) {
        this.message = message;
        this.copier = copier;
    }

    public void copyOnWrite() {
        if (built) {
            // Copies only after build, so edits before the first build change message in place;
            // the copy becomes the new unbuilt message.
            message = copier.apply(message);
            built = false;
        }
    }

    public Object build() {
        // The next copyOnWrite copies before any edit; calling build twice without edits returns
        // the same object.
        built = true;
        return message;
    }
}
