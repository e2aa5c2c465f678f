package unnamed;

/**
 * The shared empty read-only list.
 */
public final class ImmutableLists {
    /**
     * An alias of SmallImmutableList.EMPTY: both names refer to one object.
     */
    public static final ImmutableList EMPTY_LIST = SmallImmutableList.EMPTY;

    private ImmutableLists() {
    }
}
