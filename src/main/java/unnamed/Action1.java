package unnamed;

/**
 * An action on one value.
 */
public interface Action1 {
    Object invoke(Object value);
}
