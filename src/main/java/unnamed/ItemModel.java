package unnamed;

/**
 * A row of the custom code-table list: a header, a code row or the empty placeholder.
 */
public abstract class ItemModel {
}
