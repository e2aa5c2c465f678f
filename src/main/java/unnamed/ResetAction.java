package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keyboard resets. 0: the full candidate grid closed (the panel state goes back to idle). 2: the
 * accessibility helper's keyboard changed (its virtual views are rebuilt). 3: the one-handed padding
 * animation ended (the height is laid out again).
 */
public final class ResetAction implements Function0<Unit>, Runnable {
    public final KeyboardHolder holder;
    public final int kind;

    public ResetAction(KeyboardHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // The state is reset only while it is still full; a state set in between is left
                // alone.
                if (FullState.INSTANCE.equals(holder.stateMachine.state)) {
                    holder.stateMachine.state = IdleState.INSTANCE;
                }
                break;
            case 2:
                // A null helper means there are no virtual views to rebuild.
                if (holder.accessibilityHelper != null) {
                    holder.accessibilityHelper.invalidateRoot();
                }
                break;
            case 3:
                holder.scheduleHeightUpdate();
                break;
            default:
                // Kinds not listed fail only when the action runs, not when it is constructed.
                throw new IllegalStateException("no reset " + kind);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        // This lets the same reset be posted as a Runnable; the Unit result is dropped.
        invoke();
    }
}
