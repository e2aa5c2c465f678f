package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Connection of the app's parts to the running input method service. events carries requests for
 * the service: IMEService collects it (SharedFlowCollector.collectServiceEvents) and runs each
 * request through ServiceEventHandler. Requests sent while no service collects are dropped; up to
 * 16 wait for a busy collector, the oldest dropped first.
 */
public class ServiceConnector {
    /**
     * Replay 0, so late collectors see no old requests; DROP_OLDEST lets tryEmit succeed even when
     * full, losing the oldest of 16.
     */
    public static final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Sends requests through events and hands their results to callbacks. */
    public final ServiceClient client = new ServiceClient();
}
