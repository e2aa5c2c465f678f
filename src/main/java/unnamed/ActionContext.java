package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** What swipe and long-press actions act on: the input session's candidate state. */
public final class ActionContext {
    public final CandidateState state;
    /** Where the actions send their composition events (run at once from the worker thread). */
    public final CandidateEventDispatcher events;
    /** The scope delayed actions are launched on: the service's. */
    public final CoroutineScope scope;

    /**
     * events and scope are taken from state when the context is built. A context built earlier
     * keeps the values it took then.
     */
    public ActionContext(CandidateState state) {
        this.state = state;
        this.events = state.actionDispatcher;
        this.scope = state.service.scope;
    }
}
