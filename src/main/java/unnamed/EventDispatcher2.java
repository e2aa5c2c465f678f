/*
 * Routes a session event to one of two actions chosen by kind, casting target to the type that
 * action needs; the event argument itself is ignored.
 */
package unnamed;

public final class EventDispatcher2 implements SessionListener {
    public final int kind;
    public final Object target;

    public EventDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object event) {
        Object target = this.target;
        // kind 0 needs a CandidateState target and dispatches a config-reload action. Any other
        // kind needs a KeyboardHolder and posts work to its layout view, so that work runs later
        // on the view's thread.
        switch (this.kind) {
            case 0:
                CandidateState candidateState = (CandidateState) target;
                EditorActionEvent configReloadEvent = new EditorActionEvent(EditorEvent.CONFIG_RELOAD);
                CandidateEventDispatcher.dispatch(candidateState.actionDispatcher, configReloadEvent, null, 6);
                return;
            default:
                KeyboardHolder keyboardHolder = (KeyboardHolder) target;
                keyboardHolder.keyboardLayout.post(new PostAction(keyboardHolder, 1));
                return;
        }
    }
}
