package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes panel requests of the keyboard (a state to move to) and hands them to its listener. */
public final class PanelEventSink {
    public Object lastEvent;
    public Function1<Object, ?> listener;

    public void send(Object event) {
        // The event is stored even when no listener is set.
        lastEvent = event;
        // The listener is read once, so a change made between the null check and the call cannot
        // cause a null call.
        Function1<Object, ?> l = listener;
        if (l != null) {
            l.invoke(event);
        }
    }
}
