package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The keyboard's panel state: moveTo leaves the current state through exitHandler and enters the
 * new one through enterHandler (both get the state concerned); moving to the current state does
 * nothing.
 */
public final class PanelStateMachine {
    public final Function1 enterHandler;
    public final Function1 exitHandler;
    /**
     * Idle is the starting state. It never goes through exitHandler or enterHandler.
     */
    public Object state = IdleState.INSTANCE;

    public PanelStateMachine(Function1 enterHandler, Function1 exitHandler) {
        this.enterHandler = enterHandler;
        this.exitHandler = exitHandler;
    }

    public void moveTo(KeyboardState next) {
        // Uses equals, so an equal state that is a different object also does nothing.
        if (next.equals(state)) {
            return;
        }
        if (state != IdleState.INSTANCE) {
            // The old state is exited before state changes, and the new one is entered only after
            // it is set.
            exitHandler.invoke(state);
        }
        state = next;
        if (next != IdleState.INSTANCE) {
            enterHandler.invoke(next);
        }
    }
}
