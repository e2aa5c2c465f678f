package unnamed;

/**
 * Edits a message in place until build; after build, ensureMutable first makes a copy so the
 * built message stays as it was.
 */
public final class Builder {
    public CopyableMessage message;
    public boolean isBuilt;

    public Builder(CopyableMessage message) {
        this.message = message;
    }

    public final void ensureMutable() {
        if (this.isBuilt) {
            // One copy per build: later edits go to the copy, and the message build returned stays
            // unchanged.
            this.message = this.message.copy();
            this.isBuilt = false;
        }
    }

    /**
     * No copy is made here; the next ensureMutable makes it.
     */
    public final CopyableMessage build() {
        this.isBuilt = true;
        return this.message;
    }
}
