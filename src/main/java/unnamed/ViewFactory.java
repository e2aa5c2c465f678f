package unnamed;

/** Makes the views of a screen on request. */
public interface ViewFactory {
}
