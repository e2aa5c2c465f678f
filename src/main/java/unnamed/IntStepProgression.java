package unnamed;

/** The ints from start to end inclusive in steps of step, e.g. (2, 10, 1) is 2..10. */
public final class IntStepProgression extends IntProgressionBase {
    public IntStepProgression(int start, int end, int step) {
        // A zero step throws IllegalArgumentException in the base constructor.
        super(start, end, step);
    }
}
