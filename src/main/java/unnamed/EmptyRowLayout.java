/*
 * RowLayout subclass that adds nothing to the inherited behaviour.
 */
package unnamed;

public final class EmptyRowLayout extends RowLayout {
}
