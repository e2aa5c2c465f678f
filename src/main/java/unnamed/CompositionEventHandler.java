/*
 * Abstract base whose subclasses implement handle() to return a boolean result.
 */
package unnamed;

public abstract class CompositionEventHandler {
    public abstract boolean handle();
}
