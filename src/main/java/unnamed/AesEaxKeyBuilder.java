package unnamed;

/**
 * Builds an AesEaxKeyProto: instance is the message being set up; copyOnWrite makes it private to
 * this builder after a build handed it out.
 */
public final class AesEaxKeyBuilder {
    public AesEaxKeyProto instance;
    private boolean shared;

    public AesEaxKeyBuilder(AesEaxKeyProto instance) {
        this.instance = instance;
    }

    /**
     * Call this before every change. After build() the message is shared with its caller, so it is
     * copied first and the caller's message stays unchanged.
     */
    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public AesEaxKeyProto build() {
        shared = true;
        return instance;
    }
}
