package unnamed;

/**
 * Collects the entries of an {@link ArrayColorTransform}: count state specs with their sources,
 * and the entry used when no spec matches.
 */
public final class ArrayColorTransformBuilder {
    public int count;
    public ColorTransformSource defaultEntry;
    public int[][] stateSpecs = new int[10][];
    public ColorTransformSource[] sources = new ColorTransformSource[10];

    /** Adds an entry for the state spec. */
    public ArrayColorTransformBuilder add(int[] stateSpec, ColorTransformSource source) {
        // The first entry is the default until an empty spec, which matches every state, replaces
        // it; the last empty spec added wins.
        if (count == 0 || stateSpec.length == 0) {
            defaultEntry = source;
        }
        if (count >= stateSpecs.length) {
            // Grows by ten slots at a time; both arrays always keep the same length.
            stateSpecs = java.util.Arrays.copyOf(stateSpecs, count + 10);
            sources = java.util.Arrays.copyOf(sources, count + 10);
        }
        stateSpecs[count] = stateSpec;
        sources[count] = source;
        count++;
        return this;
    }
}
