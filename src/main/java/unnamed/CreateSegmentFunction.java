/*
 * Function object standing for SemaphoreSupport.createSegment. Given a segment id and the previous
 * segment, it builds a new PermitSegment, so segment creation can be passed around as a
 * two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed as a Number, and the new segment gets 0 as its third argument.
        long jLongValue = ((Number) id).longValue();
        PermitSegment previousSegment = (PermitSegment) previous;
        int segmentSize = SemaphoreSupport.segmentSize;
        return new PermitSegment(jLongValue, previousSegment, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
