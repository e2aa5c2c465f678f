/*
 * Holds the four int edges of a rectangle: left, top, right and bottom.
 */
package unnamed;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
