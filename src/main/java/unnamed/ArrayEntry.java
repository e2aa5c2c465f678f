package unnamed;

/** An entry of AppUtils.emptyArray. */
public final class ArrayEntry {
}
