/*
 * Value object for a swipe, equal to another exactly when direction and key code both match.
 */
package unnamed;

/** A swipe that started on the key with code key. */
public final class SwipeEvent implements CompositionEvent {
    public final SwipeDirection direction;
    public final int key;

    public SwipeEvent(SwipeDirection direction, int key) {
        this.direction = direction;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SwipeEvent && ((SwipeEvent) other).direction == direction && ((SwipeEvent) other).key == key);
    }

    @Override
    public int hashCode() {
        // A direction hash of 1 and key 4 give 1 * 31 + 4 = 35; int overflow just wraps.
        return direction.hashCode() * 31 + key;
    }

    @Override
    public String toString() {
        return "SwipeEvent(direction=" + direction + ", key=" + key + ")";
    }
}
