/*
 * Star projection used in Kotlin reflection types. It reports out variance over the nullable Any
 * type taken from the given built-ins, which is how a star reads as out Any?.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class OutProjection extends TypeProjectionBase {
    public final KotlinType projectedType;

    public OutProjection(KotlinBuiltIns source) {
        super();
        // The type is fixed at construction, and getType returns this same value from then on.
        this.projectedType = source.getNullableAnyType();
    }

    @Override
    public final Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final KotlinType getType() {
        return this.projectedType;
    }

    @Override
    public final boolean isStarProjection() {
        return true;
    }

    @Override
    public final TypeProjection refine(KotlinTypeRefiner substitutor) {
        // Refinement leaves this projection unchanged and returns the same instance.
        return this;
    }
}
