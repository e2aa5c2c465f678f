package unnamed;

import com.selritor.loginputandroid.ui.tab1.FunctionSettings;

/**
 * Runs when the paywall a page opened is dismissed; kind 1 shows the function settings rows
 * again from the config.
 */
public final class GuardPromptAction implements ExecutorTask {
    /**
     * Selects the action: 1 applies the function settings selection on target.
     */
    public final int kind;
    public final Object target;

    public GuardPromptAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object run() {
        // Only kind 1 is known; any other kind goes to throwUnknownType.
        if (kind == 1) {
            ((FunctionSettings) target).applySelection();
        } else {
            MultiKeyManager.throwUnknownType();
        }
        return kotlin.Unit.INSTANCE;
    }
}
