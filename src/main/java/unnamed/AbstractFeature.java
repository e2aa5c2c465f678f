/*
 * Abstract base that implements FeatureSource and adds no members.
 */
package unnamed;

public abstract class AbstractFeature implements FeatureSource {
}
