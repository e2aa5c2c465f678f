/*
 * Holds immutable inset edges. of returns the shared NONE instance for all-zero edges instead of
 * allocating, so the common empty case reuses one object.
 */
package unnamed;

/**
 * Four inset edges in pixels.
 */
public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues of(int left, int top, int right, int bottom) {
        // The public constructor still makes a new object for zeros, so a value is identical to
        // NONE only when it was built through of or fromPlatform.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new InsetValues(left, top, right, bottom);
    }

    /** The same edges as the platform's insets. */
    public static InsetValues fromPlatform(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
