package unnamed;

/** Answers whether an entry is in the user dictionary, so that it can be deleted (kind 0). */
public final class KeyLookupTask implements Action2 {
    public final ActionQueue queue;
    public final CodeTableEntry entry;
    public final int kind;

    public KeyLookupTask(ActionQueue queue, CodeTableEntry entry, int kind) {
        this.queue = queue;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The lookup's answer, boxed as an Object for the action interface.
        return UserDictStore.contains(entry);
    }
}
