package unnamed;

import kotlin.Unit;

/** Stores a committed phrase in the user dictionary (kind 0); pin keeps its own weight. */
public final class TextTask implements Action2 {
    public final int kind;
    public final ActionQueue queue;
    public final CodeTableEntry entry;
    public final boolean pin;

    public TextTask(int kind, ActionQueue queue, CodeTableEntry entry, boolean pin) {
        this.kind = kind;
        this.queue = queue;
        this.entry = entry;
        this.pin = pin;
    }

    @Override
    public Object invoke() {
        // pin goes to the store unchanged; saving is all the task does, and its result is only
        // Unit.
        UserDictStore.save(entry, pin);
        return Unit.INSTANCE;
    }
}
