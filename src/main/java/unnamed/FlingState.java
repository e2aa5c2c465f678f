package unnamed;

/**
 * Timing of an auto-scroll: the scroll speeds up over rampUp ms from startTime, and after deadline
 * (when set) slows down over deadlineSlack ms. computeScale gives the 0..1 speed factor.
 */
public final class FlingState {
    public long startTime;
    /**
     * -1 means no deadline is set.
     */
    public long deadline = -1L;
    public long lastTime;
    public float velocityFactor;
    public int deadlineSlack = 500;
    public int rampUp = 500;
    /** Pixels per ms at full speed. */
    public float scaleFactor;

    public float computeScale(long now) {
        if (now < startTime) {
            return 0.0F;
        }
        if (deadline < 0 || now < deadline) {
            // While ramping, the speed stays at most half: 250 ms into a 500 ms rampUp gives 0.25.
            return Math.max(0.0F, Math.min(1.0F, (now - startTime) / (float) rampUp)) * 0.5F;
        }
        float out = Math.max(0.0F, Math.min(1.0F, (now - deadline) / (float) deadlineSlack));
        // Runs from 1 - velocityFactor up to 1. With velocityFactor 0.5, 250 ms past the deadline
        // with slack 500 gives 0.75.
        return (1.0F - velocityFactor) + velocityFactor * out;
    }
}
