package unnamed;

/**
 * Each method returns a transform result; scale takes a plain float factor.
 */
public interface ColorTransform {

	TransformResult scale(float scale);

	TransformResult withIndices(int[] indices);

	TransformResult[] getChildren();

	TransformResult getBase();

	boolean isEmpty();
}
