/*
 * Defers a slot write: get reads the holder's slot at call time and stores offset plus one under
 * the key, so offset 3 writes 4, then returns null.
 */
package unnamed;

public final class DeferredSetAction implements ValueSupplier3 {
    public final HolderRef holder;
    public final SlotKey key;
    public final int offset;

    public DeferredSetAction(HolderRef holder, SlotKey key, int offset) {
        this.holder = holder;
        this.key = key;
        this.offset = offset;
    }

    @Override
    public Object get() {
        StateSlot slot = (StateSlot) this.holder.slot;
        SlotKey currentKey = this.key;
        int nextValue = this.offset + 1;
        slot.update(currentKey, nextValue, false);
        return null;
    }
}
