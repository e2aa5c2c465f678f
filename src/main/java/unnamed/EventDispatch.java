package unnamed;

/** Sends events to the input dispatcher for one input sequence. */
public final class EventDispatch {
    public final CandidateEventDispatcher dispatcher;
    public final long sequence;

    public EventDispatch(CandidateEventDispatcher dispatcher, long sequence) {
        this.dispatcher = dispatcher;
        this.sequence = sequence;
    }

    public void send(CompositionEvent event) {
        // Each event is dispatched with null and the value 6, whatever the sequence.
        CandidateEventDispatcher.dispatch(dispatcher, event, null, 6);
    }
}
