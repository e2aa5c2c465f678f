/*
 * Flow collector that passes each emitted value, with its continuation, to a suspending
 * two-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendUnitAdapter implements FlowCollector {

    public final Function2 delegate;

    public SuspendUnitAdapter(Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object mResult = this.delegate.invoke(obj, continuation);
        // The delegate's own result is dropped: the suspension marker is passed through so the
        // caller suspends, and any completed result becomes Unit.
        return mResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? mResult : Unit.INSTANCE;
    }
}
