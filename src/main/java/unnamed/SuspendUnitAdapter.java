package unnamed;

public final class SuspendUnitAdapter implements SharedState {

    public final SuspendHandler delegate;

    public SuspendUnitAdapter(SuspendHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        Object mResult = this.delegate.handle(obj, continuation);
        // The suspension marker is passed through so the caller suspends. Any other result becomes
        // Unit.
        return mResult == SuspendMarker.COROUTINE_SUSPENDED ? mResult : UnitValue.INSTANCE;
    }
}
