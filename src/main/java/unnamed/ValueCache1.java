package unnamed;

/** The type of AppUtils.cache; nothing reads or writes through it yet. */
public final class ValueCache1 {
}
