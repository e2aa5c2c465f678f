/*
 * Four plain constants with no fields or behaviour of their own.
 */
package unnamed;

public enum RangeEdge {
    NONE,
    START,
    END,
    BOTH;
}
