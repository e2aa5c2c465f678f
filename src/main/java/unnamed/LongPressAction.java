package unnamed;

/** What a long press on a key does; the touch listener picks one and the input machine runs it. */
public interface LongPressAction {
}
