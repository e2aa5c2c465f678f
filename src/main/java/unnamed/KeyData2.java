package unnamed;

/**
 * Key data a PrimitiveGetter makes a primitive from.
 */
public final class KeyData2 {
}
