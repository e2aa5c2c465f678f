/*
 * A stateless composition event, used through its one shared instance, whose toString gives its
 * name.
 */
package unnamed;

/** Switches between Chinese and English. */
public final class ToggleLanguageEvent implements CompositionEvent {
    public static final ToggleLanguageEvent INSTANCE = new ToggleLanguageEvent();

    private ToggleLanguageEvent() {
    }

    @Override
    public String toString() {
        return "ToggleLanguageEvent";
    }
}
