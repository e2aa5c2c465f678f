package unnamed;

/**
 * Projection with out variance that reports itself as a star projection.
 */
public final class OutProjection extends BaseProjection {
    public final TypeRef projectedType;

    public OutProjection(ProjectionSource source) {
        super();
        this.projectedType = source.getType();
    }

    @Override
    public final Variance variance() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final TypeRefBase type() {
        return this.projectedType;
    }

    @Override
    public final boolean isStarProjection() {
        return true;
    }

    @Override
    public final BaseProjection substitute(TypeSubstitutor substitutor) {
        // Substitution leaves this projection unchanged and returns the same instance.
        return this;
    }
}
