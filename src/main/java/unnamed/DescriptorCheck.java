package unnamed;

/**
 * A check on a function descriptor, with the description shown when it fails; check says whether
 * the descriptor passes.
 */
public abstract class DescriptorCheck {
    public final String description;
    public final int kind;

    public DescriptorCheck(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    /**
     * True means the descriptor passes; description is only the text shown on failure.
     */
    public abstract boolean check(CheckedFunctionDescriptor descriptor);
}
