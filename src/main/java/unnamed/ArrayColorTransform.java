package unnamed;

import android.util.StateSet;

/**
 * A transform that depends on the view state: the first of its count state specs that matches the
 * state picks the source; defaultEntry when none does.
 */
public final class ArrayColorTransform implements ColorTransform, TransformResult {
    public final int count;
    public final ColorTransformSource defaultEntry;
    public final int[][] stateSpecs;
    public final ColorTransformSource[] sources;

    public ArrayColorTransform(ArrayColorTransformBuilder builder) {
        this.count = builder.count;
        this.defaultEntry = builder.defaultEntry;
        this.stateSpecs = builder.stateSpecs;
        this.sources = builder.sources;
    }

    /** Every entry scaled by the factor. */
    @Override
    public TransformResult scale(float scale) {
        ArrayColorTransformBuilder builder = new ArrayColorTransformBuilder();
        // Only the first count slots hold entries; the arrays may be longer.
        for (int i = 0; i < count; i++) {
            builder.add(stateSpecs[i], (ColorTransformSource) sources[i].scale(scale));
        }
        // The default may be null and is scaled on its own.
        builder.defaultEntry = defaultEntry != null ? (ColorTransformSource) defaultEntry.scale(scale) : null;
        return new ArrayColorTransform(builder);
    }

    /** The entry for the view state given. */
    @Override
    public TransformResult withIndices(int[] state) {
        for (int i = 0; i < count; i++) {
            // The first match wins, so entries must go from most to least specific; an empty spec
            // matches every state.
            if (StateSet.stateSetMatches(stateSpecs[i], state)) {
                return sources[i];
            }
        }
        // Null when nothing matches and there is no default.
        return defaultEntry;
    }

    @Override
    public TransformResult[] getChildren() {
        TransformResult[] children = new TransformResult[count];
        // Only the count live entries are copied, not the spare slots.
        System.arraycopy(sources, 0, children, 0, count);
        return children;
    }

    @Override
    public TransformResult getBase() {
        return defaultEntry;
    }

    /** True when it holds more than one entry, so the state matters. */
    @Override
    public boolean isEmpty() {
        return count <= 1;
    }
}
