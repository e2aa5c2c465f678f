/*
 * Immutable value wrapping one EditorEvent; two events are equal when they hold the same constant.
 */
package unnamed;

/** Carries an editor lifecycle event to the engine. */
public final class EditorActionEvent implements CompositionEvent {
    public final EditorEvent action;

    public EditorActionEvent(EditorEvent action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing the actions by identity is enough because EditorEvent is an enum.
        return this == other || (other instanceof EditorActionEvent && action == ((EditorActionEvent) other).action);
    }

    @Override
    public int hashCode() {
        return action.hashCode();
    }

    @Override
    public String toString() {
        return "EditorActionEvent(action=" + action + ")";
    }
}
