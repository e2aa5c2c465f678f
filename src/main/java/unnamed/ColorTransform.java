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

	/** A transform equal to this one, for a drawable to keep; transforms hold no changing state. */
	default ColorTransform copy() {
		return this;
	}
}
