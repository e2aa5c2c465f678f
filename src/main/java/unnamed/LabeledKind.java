/*
 * Holds a fixed label and integer kind; describe ignores kind and passes this entry and the
 * renderer to CommonUtils.resolveIfAllowed.
 */
package unnamed;

/*
 * Labelled entry; both kinds are described the same way.
 */
public abstract class LabeledKind implements Describable {

    public final int kind;
    public final String label;

    public LabeledKind(
        final String label,
        final int kind
    ) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final String getLabel() { return label; }

    @Override
    public final String describe(final NameRenderer renderer) { return CommonUtils.resolveIfAllowed(this, renderer); }

}
