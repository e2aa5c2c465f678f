package unnamed;

/**
 * The visibilities of declarations.
 */
public final class Visibilities {
    /** Seen only inside the declaring block (locals and parameters). */
    public static final Visibility LOCAL = new Visibility("local");

    /**
     * Holds constants only, so it is never instantiated.
     */
    private Visibilities() {
    }
}
