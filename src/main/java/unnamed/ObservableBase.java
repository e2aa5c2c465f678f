/*
 * An abstract subtype of `CompositionEventHandler` that adds no members.
 */
package unnamed;

public abstract class ObservableBase extends CompositionEventHandler {
}
