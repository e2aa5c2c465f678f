package unnamed;

/**
 * Marker type for sources of features; AbstractFeature implements it.
 */
public interface FeatureSource {
}
