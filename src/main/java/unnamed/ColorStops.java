package unnamed;

import java.util.List;

/** The colours of a gradient and where each one sits (0..1 along the gradient). */
public final class ColorStops {
    /** An int[] of colours. */
    public final Object colors;
    /** A float[] of offsets, one per colour. */
    public final Object offsets;

    /**
     * Both lists are read by index up to colorList's size; a shorter offsetList throws.
     */
    public ColorStops(List<Integer> colorList, List<Float> offsetList) {
        int size = colorList.size();
        int[] c = new int[size];
        float[] o = new float[size];
        // Each element is unboxed; a null entry throws NullPointerException.
        for (int i = 0; i < size; i++) {
            c[i] = colorList.get(i);
            o[i] = offsetList.get(i);
        }
        this.colors = c;
        this.offsets = o;
    }

    /**
     * Offsets 0 and 1 put the two colours at the two ends.
     */
    public ColorStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.offsets = new float[]{0f, 1f};
    }

    /**
     * The centre colour sits at offset 0.5, halfway along.
     */
    public ColorStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.offsets = new float[]{0f, 0.5f, 1f};
    }
}
