package unnamed;

import android.view.View;

/**
 * The candidate bar's buttons (0 and 2: quick tools, docked and floating; 1 and 3: show all
 * candidates): each opens its panel, or closes it when it is open.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final KeyboardHolder holder;
    public final int kind;

    public ButtonClickListener(KeyboardHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        KeyboardState target;
        switch (kind) {
            case 0:
            case 2:
                target = KeyboardEvent.INSTANCE;
                break;
            case 1:
            case 3:
                target = FullState.INSTANCE;
                break;
            default:
                // Only kinds 0 to 3 exist. Any other kind fails on the first click, not when the
                // listener is built.
                throw new IllegalStateException("no button " + kind);
        }
        PanelStateMachine machine = holder.stateMachine;
        // Clicking the button of the panel already shown goes back to idle. When the current state
        // is null, equals is false, so the panel opens.
        machine.moveTo(target.equals(machine.state) ? IdleState.INSTANCE : target);
    }
}
