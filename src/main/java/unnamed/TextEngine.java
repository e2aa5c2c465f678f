package unnamed;

/** Turns a query text into a result text (null when it has none). */
public interface TextEngine {
    /**
     * A null return means no result, which is not the same as an empty one.
     */
    String query(String text);
}
