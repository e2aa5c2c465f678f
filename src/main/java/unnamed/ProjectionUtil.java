package unnamed;

/**
 * Type projection helpers.
 */
public final class ProjectionUtil {
    private ProjectionUtil() {
    }

    /** The type as an invariant argument. */
    public static TypeProjection asProjection(KotlinTypeRecord type) {
        // Always invariant; no in or out variance is inferred.
        return new TypeProjection(TypeVariance.INVARIANT, type);
    }
}
