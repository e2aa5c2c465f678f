/*
 * Marker source element that only prints as NO_SOURCE.
 */
package unnamed;

/**
 * No known source.
 */
public final class EmptySourceElement implements SourceElement {
    @Override
    public String toString() {
        return "NO_SOURCE";
    }
}
