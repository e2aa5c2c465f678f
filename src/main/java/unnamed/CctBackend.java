package unnamed;

/** The log upload backend: encoderConfig's payload is the EncoderConfig its batches are written with. */
public final class CctBackend {
    /**
     * Held as given; the backend only carries it.
     */
    public final ModuleMap encoderConfig;

    public CctBackend(ModuleMap encoderConfig) {
        this.encoderConfig = encoderConfig;
    }
}
