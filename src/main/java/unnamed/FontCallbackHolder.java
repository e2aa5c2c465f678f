package unnamed;

/** Holds the receiver that a loaded typeface is handed to (null: nobody waits any more). */
public final class FontCallbackHolder {
    /**
     * The field is mutable so it can be cleared to null once nobody waits.
     */
    public Object receiver;

    public FontCallbackHolder(Object receiver) {
        this.receiver = receiver;
    }
}
