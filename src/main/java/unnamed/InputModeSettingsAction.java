package unnamed;

import com.selritor.loginputandroid.ui.tab2.InputModeSettings;

/** Runs when a paywall opened from the input-mode page closes; kind 2 shows the rows again. */
public final class InputModeSettingsAction implements ExecutorTask {
    public final InputModeSettings settings;
    public final int kind;

    public InputModeSettingsAction(InputModeSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Only kind 2 has a body; any other kind goes to MultiKeyManager.throwUnknownType, so a
        // new kind needs its own branch.
        if (kind == 2) {
            settings.refreshConfig();
        } else {
            MultiKeyManager.throwUnknownType();
        }
        return kotlin.Unit.INSTANCE;
    }
}
