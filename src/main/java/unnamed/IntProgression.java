/*
 * An inclusive int progression described by its two ends and a step; a zero step is rejected.
 */
package unnamed;

/**
 * The ints from first to last (inclusive) by step.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // Emptiness depends on direction: (1, 0, 1) is empty, while (1, 0, -1) holds 1 and 0.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public String toString() {
        // A negative step prints as downTo with its magnitude, e.g. (5, 1, -2) gives "5 downTo 1
        // step 2".
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
