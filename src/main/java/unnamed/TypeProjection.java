/*
 * Immutable pair of a variance and a type. STAR, with both fields null, is the shared star
 * projection. Equality compares variance by reference and type through SharedUtils.areEqual, and
 * the hash combines both.
 */
package unnamed;

public final class TypeProjection {
    public static final TypeProjection STAR = new TypeProjection(null, null);
    public final TypeVariance variance;
    public final MetadataType type;

    public TypeProjection(TypeVariance variance, MetadataType type) {
        this.variance = variance;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeProjection)) {
            return false;
        }
        TypeProjection typeProjection = (TypeProjection) obj;
        // Two projections built separately with null fields are equal to STAR.
        return variance == typeProjection.variance && SharedUtils.areEqual(type, typeProjection.type);
    }

    @Override
    public int hashCode() {
        TypeVariance currentVariance = variance;
        // Null fields count as 0, so STAR hashes to 0*31 + 0 = 0.
        int iHashCode = (currentVariance == null ? 0 : currentVariance.hashCode()) * 31;
        MetadataType currentType = type;
        return iHashCode + (currentType != null ? currentType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KmTypeProjection(variance=" + variance + ", type=" + type + ")";
    }

    /** The variance of this projection (null for a star projection). */
    public TypeVariance getProjectionKind() {
        return variance;
    }
}
