/*
 * Maps each confirm result, by ordinal, to an input step: switch the module map to mode 0 or 1, or
 * commit text through the candidate state's service; ordinal 0 changes no mode.
 */
package unnamed;

public final class ActionDispatcher {
    public final ModuleMap machine;

    public ActionDispatcher(ModuleMap machine) {
        this.machine = machine;
    }

    public final void applyAction(ConfirmResult action, String emitted) {
        // The payload must be a CandidateState or this cast throws.
        CandidateState cand = (CandidateState) this.machine.payload;
        // Throws on a null string before any branch runs.
        emitted.getClass();
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            // First result needs no action
        } else if (ordinal == 1) {
            this.machine.switchMode(0);
        } else if (ordinal == 2) {
            this.machine.switchMode(1);
        } else if (ordinal == 3) {
            ImeUtils.commitText(cand.service, emitted);
            cand.resetComposition();
        } else {
            WhenErrors.noBranchMatched();
        }
    }

    public final void applyAndFlush(ConfirmResult action, String text) {
        CandidateState cand = (CandidateState) this.machine.payload;
        text.getClass();
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            // First result only flushes the composition
        } else if (ordinal == 1) {
            this.machine.switchMode(0);
        } else if (ordinal == 2) {
            this.machine.switchMode(1);
        } else if (ordinal == 3) {
            ImeUtils.commitText(cand.service, text);
        } else {
            WhenErrors.noBranchMatched();
            return;
        }
        // Every matched ordinal reaches this, so this variant resets the composition even after a
        // mode switch or ordinal 0.
        cand.resetComposition();
    }
}
